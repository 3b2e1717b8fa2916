// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

/**
 * Lacks Bukkit's hatching settings: whether the egg hatches, how many, and what creature type.
 */
public record PlayerEggThrowEvent(Player getPlayer, Egg getEgg) {
}

// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public record Egg(World getWorld, Location getLocation) {
}

// Bukkit stand-in.
package org.bukkit.event;

import org.bukkit.event.player.PlayerEggThrowEvent;

public interface Listener {
	/**
	 * Bukkit's Listener is an empty marker; here it requires this handler.
	 */
	void onEggThrow(PlayerEggThrowEvent event);
}

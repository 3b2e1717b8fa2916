// Bukkit stand-in.
package org.bukkit;

import java.util.List;

public record World(List<String> explosions) {
	/**
	 * Only records the blast and always returns true; Bukkit returns false if the explosion is
	 * cancelled.
	 */
	public boolean createExplosion(Location at, float power) {
		return explosions.add(power + " at " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
	}
}

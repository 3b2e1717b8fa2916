// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;

/**
 * Only the listed permissions count, unlike Bukkit, where permission defaults and operator status
 * also apply.
 */
public record Player(String getName, String... permissions) {
	public boolean hasPermission(String permission) {
		return List.of(permissions).contains(permission);
	}
}

// Vault stand-in.
package net.milkbowl.vault.economy;

import java.util.Map;
import org.bukkit.entity.Player;

/**
 * Missing players count as a zero balance here; in Vault, the registered economy plugin decides.
 */
public record Economy(Map<String, Double> balances) {
	public EconomyResponse withdrawPlayer(Player player, double amount) {
		double left = balances.getOrDefault(player.getName(), 0.0) - amount;
		if (left >= 0) {
			balances.put(player.getName(), left);
		}
		return new EconomyResponse(left >= 0);
	}
}

// Vault stand-in.
package net.milkbowl.vault.economy;

/**
 * Only the success flag is kept, while Vault's response also has amount, balance, type and error
 * message.
 */
public record EconomyResponse(boolean transactionSuccess) {
}

// Stand-in for Vault's Chat service type; no provider is registered.
package net.milkbowl.vault.chat;

public abstract class Chat { }

// Stand-in for org.bukkit.GameMode.
package org.bukkit;

/**
 * Bukkit also has ADVENTURE and SPECTATOR; valueOf rejects them here.
 */
public enum GameMode { SURVIVAL, CREATIVE }

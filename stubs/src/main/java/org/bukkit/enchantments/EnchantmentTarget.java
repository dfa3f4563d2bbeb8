// Stand-in for org.bukkit.enchantments.EnchantmentTarget.
package org.bukkit.enchantments;

public enum EnchantmentTarget { ALL, TOOL, WEAPON }

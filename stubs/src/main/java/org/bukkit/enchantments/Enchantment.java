// Stand-in for org.bukkit.enchantments.Enchantment: an enchantment and the server's registry of them, which
// refuses a taken id or name, and any registration once the server stopped accepting new ones.
package org.bukkit.enchantments;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    private static HashMap<Integer, Enchantment> byId = new HashMap<>();
    private static HashMap<String, Enchantment> byName = new HashMap<>();
    private static boolean acceptingNew = true;

    public static final Enchantment DAMAGE_ALL = new Vanilla(16, "DAMAGE_ALL", 5, EnchantmentTarget.WEAPON);
    public static final Enchantment DIG_SPEED = new Vanilla(32, "DIG_SPEED", 5, EnchantmentTarget.TOOL);
    public static final Enchantment DURABILITY = new Vanilla(34, "DURABILITY", 3, EnchantmentTarget.ALL);

    private final int id;

    public Enchantment(int id) { this.id = id; }

    public int getId() { return id; }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract EnchantmentTarget getItemTarget();

    public abstract boolean isTreasure();

    public abstract boolean isCursed();

    public abstract boolean conflictsWith(Enchantment other);

    public abstract boolean canEnchantItem(ItemStack item);

    public static void registerEnchantment(Enchantment enchantment) {
        if (byId.containsKey(enchantment.getId()) || byName.containsKey(enchantment.getName())) {
            throw new IllegalArgumentException("Cannot set already-set enchantment");
        }
        if (!acceptingNew) {
            throw new IllegalStateException("No longer accepting new enchantments (can only be done by the server implementation)");
        }
        byId.put(enchantment.getId(), enchantment);
        byName.put(enchantment.getName(), enchantment);
    }

    public static void stopAcceptingRegistrations() { acceptingNew = false; }

    @Override
    public String toString() { return getName() + "(" + getId() + ")"; }

    private static class Vanilla extends Enchantment {
        private final String name;
        private final int maxLevel;
        private final EnchantmentTarget target;

        Vanilla(int id, String name, int maxLevel, EnchantmentTarget target) {
            super(id);
            this.name = name;
            this.maxLevel = maxLevel;
            this.target = target;
            registerEnchantment(this);
        }

        public String getName() { return name; }

        public int getMaxLevel() { return maxLevel; }

        public int getStartLevel() { return 1; }

        public EnchantmentTarget getItemTarget() { return target; }

        public boolean isTreasure() { return false; }

        public boolean isCursed() { return false; }

        /**
         * Every enchantment here reports no conflicts and fits every item, unlike Bukkit, where
         * DAMAGE_ALL conflicts with DAMAGE_UNDEAD and canEnchantItem checks the item against the
         * target.
         */
        public boolean conflictsWith(Enchantment other) { return false; }

        public boolean canEnchantItem(ItemStack item) { return true; }
    }
}

// Stand-in for org.bukkit.inventory.ItemStack: a material, an amount, a durability and a meta that holds the
// name, lore and enchantments (handed out and taken in as copies).
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public short getDurability() { return durability; }

    public void setDurability(short durability) { this.durability = durability; }

    /**
     * Returns a meta even for AIR here, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() { return meta.clone(); }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? new ItemMeta() : itemMeta.clone();
        return true;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        // Unlike Bukkit, canEnchantItem is not checked, so any item takes any enchantment within
        // its level bounds.
        if (level < enchantment.getStartLevel() || level > enchantment.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
                    + ", bounds are " + enchantment.getStartLevel() + " to " + enchantment.getMaxLevel() + ")");
        }
        addUnsafeEnchantment(enchantment, level);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) { meta.addEnchant(enchantment, level, true); }

    public boolean containsEnchantment(Enchantment enchantment) { return meta.getEnchants().containsKey(enchantment); }

    public int getEnchantmentLevel(Enchantment enchantment) {
        Integer level = meta.getEnchants().get(enchantment);
        return level == null ? 0 : level;
    }

    /** Same material, durability and meta; the amount may differ. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && durability == other.durability && meta.equals(other.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta.clone();
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(type + " x" + amount);
        if (durability != 0) {
            text.append(" (durability ").append(durability).append(")");
        }
        text.append(" ").append(meta.getDisplayName() == null ? "" : meta.getDisplayName());
        text.append(" | ").append(meta.getLore() == null ? "" : String.join(" / ", meta.getLore())).append(" |");
        for (Map.Entry<Enchantment, Integer> enchant : meta.getEnchants().entrySet()) {
            text.append(" ").append(enchant.getKey().getName()).append(" ").append(enchant.getValue());
        }
        return text.toString();
    }
}

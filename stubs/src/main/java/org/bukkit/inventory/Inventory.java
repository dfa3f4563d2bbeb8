// Stand-in for org.bukkit.inventory.Inventory: named slots holding item stacks; compared by identity.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final String name;
    private final ItemStack[] items;

    public Inventory(String name, int size) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() { return name; }

    public int getSize() { return items.length; }

    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) { items[index] = item; }

    public ItemStack[] getContents() { return items.clone(); }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Fills similar stacks up to 64, then empty slots; returns what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < stacks.length; n++) {
            int amount = stacks[n].getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(stacks[n]) && items[i].getAmount() < 64) {
                    // Every material stacks to 64 here; Bukkit uses each item's own max stack
                    // size, so swords stay at 1 and ender pearls at 16.
                    int moved = Math.min(amount, 64 - items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int i = firstEmpty(); i >= 0 && amount > 0; i = firstEmpty()) {
                items[i] = stacks[n].clone();
                items[i].setAmount(Math.min(amount, 64));
                amount -= items[i].getAmount();
            }
            if (amount > 0) {
                ItemStack rest = stacks[n].clone();
                rest.setAmount(amount);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }

    /** Removes as many similar items as each stack holds, from the first slots on; returns what was missing. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < stacks.length; n++) {
            ItemStack wanted = stacks[n];
            int amount = wanted.getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(wanted)) {
                    int taken = Math.min(amount, items[i].getAmount());
                    if (taken == items[i].getAmount()) {
                        items[i] = null;
                    } else {
                        items[i].setAmount(items[i].getAmount() - taken);
                    }
                    amount -= taken;
                }
            }
            if (amount > 0) {
                ItemStack rest = wanted.clone();
                rest.setAmount(amount);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }
}

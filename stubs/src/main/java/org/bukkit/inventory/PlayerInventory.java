// Stand-in for org.bukkit.inventory.PlayerInventory: 36 slots, the held hotbar slot being the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() { super("container.inventory", 36); }

    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInMainHand(ItemStack item) { setItem(heldSlot, item); }

    /**
     * Any index is taken here, while Bukkit throws unless it is 0 to 8.
     */
    public void setHeldItemSlot(int slot) { heldSlot = slot; }
}

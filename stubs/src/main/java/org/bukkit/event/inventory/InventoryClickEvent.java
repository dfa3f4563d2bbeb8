// Stand-in for org.bukkit.event.inventory.InventoryClickEvent: a click on one slot of the view a player has open, or outside it.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Lacks Bukkit's setCurrentItem, cursor and raw slot; the current item is read live from the
 * clicked inventory.
 */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final Inventory clicked;
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(InventoryView view, Inventory clicked, int slot, ClickType click) {
        this.view = view;
        this.clicked = clicked;
        this.slot = slot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    public Inventory getInventory() { return view.getTopInventory(); }

    public Inventory getClickedInventory() { return clicked; }

    public ItemStack getCurrentItem() {
        if (clicked == null) {
            return null;
        }
        ItemStack item = clicked.getItem(slot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public int getSlot() { return slot; }

    public ClickType getClick() { return click; }

    public boolean isShiftClick() { return click == ClickType.SHIFT_LEFT; }
}

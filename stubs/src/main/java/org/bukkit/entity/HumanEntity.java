// Stand-in for org.bukkit.entity.HumanEntity: a name, an inventory and the open inventory view.
package org.bukkit.entity;

import org.bukkit.Console;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory crafting = new Inventory("container.crafting", 5);
    private InventoryView view;

    public HumanEntity(String name) {
        this.name = name;
        closeInventory();
    }

    public String getName() { return name; }

    public PlayerInventory getInventory() { return inventory; }

    public InventoryView getOpenInventory() { return view; }

    /**
     * Unlike Bukkit, no InventoryOpenEvent is fired; the view is just replaced and printed.
     */
    public InventoryView openInventory(Inventory top) {
        view = new InventoryView(top, inventory, this);
        Console.print("[" + name + " opens] " + top.getName() + " (" + top.getSize() + ")");
        Console.printSlots(top);
        return view;
    }

    public void closeInventory() { view = new InventoryView(crafting, inventory, this); }
}

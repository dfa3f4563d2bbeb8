/*
 * Runs a repair menu tied to one Citizens NPC: right-clicking the NPC with id 57 opens a 45-slot
 * chest with an info pane in the middle and filler panes in every other slot. The click listener
 * recognizes that menu by its title alone and cancels clicks while it is open. A click on a
 * durable item in the player's own inventory is treated as a repair request costing 2000 from the
 * economy held in Main.
 */
package me.sky.prison.blacksmith;

import java.util.ArrayList;
import java.util.List;

import me.sky.prison.main.Main;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Blacksmith implements Listener
{
    /**
     * Citizens NPC id whose right-click opens the menu; right-clicks on any other NPC are ignored.
     */
    private int nID = 57;
    /**
     * Slot of the info pane; in a 45-slot (5 by 9) chest, slot 22 is the centre of the third row.
     */
    private int mainItem = 22;

    @EventHandler
    public void npcClick(NPCRightClickEvent event)
    {
        if(event.getNPC().getId() == this.nID)
        {
            this.openInv(event.getClicker());
        }
    }

    private void openInv(Player player)
    {
        Inventory inv = Bukkit.createInventory(null, 45, "§8§lKovács");
        inv.setItem(this.mainItem, this.getMainItem());

        // Runs after the info pane is placed, so slot 22 is skipped and each of the other 44 slots
        // gets its own new filler pane.
        for(int i = 0; i < inv.getSize(); i++)
        {
            if(inv.getItem(i) == null)
            {
                inv.setItem(i, this.getBlankItem());
            }
        }

        player.openInventory(inv);
    }

    private ItemStack getMainItem()
    {
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)5);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§aTárgy Javítás");
        List<String> lore = new ArrayList<>();
        lore.add("§8Kovács");
        lore.add("");
        lore.add("§7Megjavíthatom bármelyik tárgyad,");
        lore.add("§7de csak ha fizetni tudsz §a$");
        lore.add("");
        lore.add("§aÁr: 2000$");
        lore.add("§a▶ Nyomj rá arra a tárgyra az eszközeidben,");
        lore.add(" §aamelyet megszeretnéd javítani!");
        meta.setLore(lore);

        item.setItemMeta(meta);
        return item;
    }

    private ItemStack getBlankItem()
    {
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§8");
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void fixItem(InventoryClickEvent event)
    {
        Inventory inv = event.getClickedInventory();
        Player player = (Player) event.getWhoClicked();

        // The title check is what ties this listener to the menu; clicks anywhere except the
        // player's own inventory, including on the panes, are cancelled so nothing can be taken
        // out.
        if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§8§lKovács") && !player.getOpenInventory().getBottomInventory().equals(event.getClickedInventory()))
        {
            event.setCancelled(true);
            return;
        }
        else if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§8§lKovács") && event.getClickedInventory().equals(player.getOpenInventory().getBottomInventory()))
        {
            // Cancelled here too, so the clicked item stays in its slot while its durability is
            // changed.
            event.setCancelled(true);

            // Only items whose type has a max durability above zero, such as tools and armour, go
            // on; empty slots and stackable items are ignored with no message and no charge.
            if(event.getCurrentItem() == null || event.getCurrentItem().getType().getMaxDurability() == 0)
            {
                return;
            }

            if(Main.economy.getBalance(player) < 2000)
            {
                player.sendMessage(Main.prefix + "§cSajnos, nincs elég pénzed hogy megjavítsd ezt a tárgyat!");
                return;
            }

            // Money is withdrawn only after the balance check; a player holding exactly 2000
            // passes and ends at 0.
            Main.economy.withdrawPlayer(player, 2000);
            player.sendMessage(Main.prefix + "§aSikeressen megjavítottad ezt a tárgyat!");
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_USE, 1, 2);
            event.getCurrentItem().setDurability((short) -1);
        }
    }
}

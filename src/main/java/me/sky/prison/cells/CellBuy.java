/*
 * Sells prison cells through a 45-slot chest menu. The cells config, keyed by player name, maps
 * each owner to a cell ID that is also a menu slot. openInv marks owned slots with red blocks and
 * fills the rest of slots 0 to 41 with green ones. A click on a green block runs checks for rank,
 * existing ownership, a taken slot and balance, then charges 20000, saves the owner's ID and makes
 * the player owner of the WorldGuard region named after that slot in the PrisonMap world. The
 * command and Cell both open this same menu.
 */
package me.sky.prison.cells;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.ArrayList;
import java.util.List;

import me.sky.prison.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CellBuy implements CommandExecutor, Listener
{
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings)
    {
        if(!(commandSender instanceof Player))
        {
            return false;
        }

        Player player = (Player) commandSender;
        this.openInv(player);
        return false;
    }

    public void openInv(Player player)
    {
        Inventory inv = Bukkit.createInventory(null, 45, "Cellák:");

        // Taken slots are placed first so the fill loop below leaves them alone; getKeys(false)
        // gives only the top-level keys, which are the owners' names.
        for(String path : Main.cells.getConfig().getKeys(false))
        {
            int i = Main.cells.getConfig().getInt(path + ".ID");
            inv.setItem(i, this.notAvailableItem(i, path));
        }

        // Only slots 0 to 41 get cells; slots 42 to 44 stay empty.
        for(int j = 0; j < 42; j++)
        {
            if(inv.getItem(j) == null)
            {
                inv.setItem(j, this.availableItem(j));
            }
        }

        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event)
    {
        Player player = (Player) event.getWhoClicked();

        // The menu is recognized by title alone; getInventory() is the top inventory of the view,
        // so clicks in the player's own inventory while this menu is open are cancelled too.
        if(!event.getInventory().getName().equalsIgnoreCase("Cellák:"))
        {
            return;
        }

        event.setCancelled(true);

        if(event.getClickedInventory() != null && event.getClickedInventory().getName().equalsIgnoreCase("Cellák:") && !event.getCurrentItem().getType().equals(Material.AIR))
        {
            if(event.getCurrentItem().getType().equals(Material.EMERALD_BLOCK))
            {
                // Players whose primary group is Szint1 through Szint4 are turned away; any other
                // group may buy.
                if("Szint1".equals(Main.permission.getPrimaryGroup(player)) || "Szint2".equals(Main.permission.getPrimaryGroup(player)) || "Szint3".equals(Main.permission.getPrimaryGroup(player)) || "Szint4".equals(Main.permission.getPrimaryGroup(player)))
                {
                    player.sendMessage(Main.prefix + "§cA Cellák csak 5. Szinttől elérhetők!");
                    return;
                }

                if(Main.cells.getConfig().contains(player.getName()))
                {
                    player.sendMessage(Main.prefix + "§cNeked van már egy cellád!");
                    return;
                }

                // The green block already marks a free slot, but the config is checked again,
                // which catches a slot bought by someone else after this menu was opened.
                for(String path : Main.cells.getConfig().getKeys(false))
                {
                    if(Main.cells.getConfig().getInt(path + ".ID") == event.getSlot())
                    {
                        player.sendMessage(Main.prefix + "§cEz a cella már foglalt!");
                        return;
                    }
                }

                if(Main.economy.getBalance(player) < 20000)
                {
                    player.sendMessage(Main.prefix + "§cNincs elég pénzed erre!");
                    return;
                }

                // The charge and the saved ID come before the region update, and saveConfig writes
                // the file at once. Example: clicking slot 4 stores ID 4, which Cell reads as
                // CellLocs.4, and grants region Cell-4.
                Main.economy.withdrawPlayer(player, 20000);
                Main.cells.getConfig().set(player.getName() + ".ID", event.getSlot());
                Main.cells.saveConfig();
                player.closeInventory();
                player.sendMessage(Main.prefix + "§aSikeressen megvetted a cellát!");

                // The region's owners are replaced by a domain holding only this player's name.
                WorldGuardPlugin plugin = (WorldGuardPlugin) Main.plugin.getServer().getPluginManager().getPlugin("WorldGuard");
                RegionManager manager = plugin.getRegionManager(Bukkit.getWorld("PrisonMap"));
                DefaultDomain domain = new DefaultDomain();
                domain.addPlayer(player.getName());
                manager.getRegion("Cell-" + event.getSlot()).setOwners(domain);
            }
        }
    }

    /**
     * Builds the green buyable entry; the shown name is one-based, so ID 0 reads as cell 1.
     */
    public ItemStack availableItem(int id)
    {
        ItemStack item = new ItemStack(Material.EMERALD_BLOCK, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§a§lCella " + (id + 1));
        List<String> lore = new ArrayList<String>();
        lore.add("§7ID: §e" + id);
        lore.add("§7Név: §eCella " + (id + 1));
        lore.add("§7Foglalt: §cNem");
        lore.add("§7Ár: §a20.000$");
        lore.add("§7§m------------------");
        lore.add("§a▶ Vásárlás §8(§aKlikk Ide§8)");
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Builds the red taken entry for slot id, showing the owner's name passed as the second
     * argument.
     */
    public ItemStack notAvailableItem(int id, String player)
    {
        ItemStack item = new ItemStack(Material.REDSTONE_BLOCK, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§c§lCella " + (id + 1));
        List<String> lore = new ArrayList<String>();
        lore.add("§7ID: §e" + id);
        lore.add("§7Név: §eCella " + (id +1));
        lore.add("§7Foglalt: §aIgen");
        lore.add("§7Tulaj: §e" + player);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}

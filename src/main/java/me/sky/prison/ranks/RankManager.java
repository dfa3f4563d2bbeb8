/*
 * Shows a 54-slot rank menu and sells the next rank from it. openInv finds the player's current
 * rank from their primary permission group, then fills one slot per rank: owned ranks as emerald
 * blocks, the immediately following rank as a redstone block with its price, and later ranks as
 * bedrock. click recognises the menu by its title and accepts only plain clicks on a redstone
 * block. It maps the slot back to a rank, charges the player, sets their group through the pex
 * console command and teleports them to the rank's Essentials warp.
 */
package me.sky.prison.ranks;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.commands.WarpNotFoundException;

import java.util.ArrayList;
import java.util.List;

import me.sky.prison.main.Main;

import net.ess3.api.InvalidWorldException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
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

public class RankManager implements CommandExecutor, Listener {


    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        // The sender is cast to Player, so the command expects to be run by a player.
        openInv((Player) commandSender);
        return false;
    }

    public void openInv(Player player) {

        Inventory inv = Bukkit.createInventory(null, 6 * 9, "Rangok:");

        Rank mainRank = null;
        // The loop keeps the last rank whose group name matches case-insensitively; a player in a
        // group with no matching rank gets no menu.
        for(Rank rank : Rank.values()) {
            if(rank.getRank().equalsIgnoreCase(Main.permission.getPrimaryGroup(player))) mainRank = rank;
        }
        if(mainRank == null) return;

        for(Rank rank : Rank.values()) {

            ItemStack item = null;

            // Has Rank
            if(mainRank.getID() >= rank.getID()) {
                item = hasMineConstructor(rank.getID(), player);
            }

            // Doesn't have rank
            else if(mainRank.getID() < rank.getID()) {

                // Rank to buy
                if(mainRank.ordinal() + 1 == rank.ordinal()) {
                    item = doesntHasMineConstructor(rank.getID(), rank.getPrice());
                }

                // Locked design
                else {

                    item = lockedConstructor(rank.getID());

                }
            }

            // The slot is the ID minus one, so SZINT_1 lands in slot 0 and SZABAD, with ID 45, in
            // slot 44; IDs above 45 would be skipped.
            if(rank.getID() - 1 <= 44) {
                inv.setItem(rank.getID() - 1, item);
            }

        }

        player.openInventory(inv);

    }

    private ItemStack hasMineConstructor(int id, Player player) {

        // The stack size equals the rank ID, so the item count shows the level.
        ItemStack item = new ItemStack(Material.EMERALD_BLOCK, id);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName("§a§lSzint "+id+" §8(§aMegvásárolva§8)");

        List<String> lore = new ArrayList<>();
        lore.add("§8Szint " + id);
        lore.add("§f");
        meta.setLore(lore);

        item.setItemMeta(meta);

        return item;

    }

    private ItemStack doesntHasMineConstructor(int id, int price) {

        ItemStack item = new ItemStack(Material.REDSTONE_BLOCK, id);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName("§c§lSzint "+id+" §8(§cNem Elérhető§8)");

        List<String> lore = new ArrayList<>();
        lore.add("§8Szint " + id);
        lore.add("§f");
        lore.add("§aÁr: §2" + price + "$");
        lore.add("§a§l▶ §aVásárlás §8(§aKlikk Rám§8)");
        meta.setLore(lore);

        item.setItemMeta(meta);

        return item;

    }

    private ItemStack lockedConstructor(int id) {

        ItemStack item = new ItemStack(Material.BEDROCK, id);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName("§7§lZárva");

        List<String> lore = new ArrayList<>();
        lore.add("§f");
        lore.add("§cA Rang feloldásához,");
        lore.add("§caz előző rang megvétele szükséges!");
        meta.setLore(lore);

        item.setItemMeta(meta);

        return item;
    }

    @EventHandler
    public void click(InventoryClickEvent e) {

        Player player = (Player) e.getWhoClicked();

        // Every click while the menu is open is cancelled, including clicks in the player's own
        // inventory, so no item can be moved in or out.
        if(!e.getInventory().getName().equalsIgnoreCase("Rangok:")) return;
        e.setCancelled(true);

        if(e.getClickedInventory() == null || !e.getClickedInventory().getName().equalsIgnoreCase("Rangok:")) return;
        if(e.isShiftClick()) return;
        // Only the redstone block, which marks the one next rank, can be bought; owned and locked
        // slots do nothing.
        if(!e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) return;


        int i = e.getSlot();
        Rank newRank = null;

        // Reverses the slot mapping used by openInv: slot 3 matches the rank with ID 4.
        for(Rank rank : Rank.values()) {
            if(rank.getID() - 1 == i) {
                newRank = rank;
            }
        }

        if(newRank == null) {
            player.sendMessage(Main.prefix + "§c§lHiba §7» §cHiba akadt fel, kérem próbáld meg később!");
            return;
        }

        if(Main.economy.getBalance(player) < newRank.getPrice()) {
            player.sendMessage(Main.prefix + "§cNincs elég pénzed hogy megvásárold ezt a rangot!");
            return;
        }

        // Money is withdrawn before the group change and the warp lookup, so a missing warp still
        // leaves the purchase done but skips the teleport.
        Main.economy.withdrawPlayer(player, newRank.getPrice());
        Main.plugin.getServer().dispatchCommand(Main.plugin.getServer().getConsoleSender(), "pex user " + player.getName() + " group set " + newRank.getRank());
        player.sendMessage(Main.prefix + "§aSikeressen megvetted a rangot!");
        player.closeInventory();
        Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
        Location loc = null;
        try {
            loc = ess.getWarps().getWarp(newRank.getWarp());
        } catch (WarpNotFoundException e1) {
            e1.printStackTrace();
        } catch (InvalidWorldException e1) {
            e1.printStackTrace();
        }
        if(loc == null) return;

        player.teleport(loc);
        player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F,2.0F);

    }

}

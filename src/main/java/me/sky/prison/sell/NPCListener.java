/*
 * Opens a sell menu when a player right-clicks a Citizens NPC listed in NPCEnum, and pays for
 * items sold through it. openInv builds the menu and records it, together with its NPC, in two
 * maps keyed by player UUID. clickEvent reads those maps to tell its menu apart from other
 * inventories and to look up the material and price for the clicked slot. A left click sells one
 * item and a right click sells one full stack of 64, with the payout doubled or tripled while a
 * money booster of the matching type is active.
 */
package me.sky.prison.sell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.sky.prison.main.Main;
import me.sky.prison.special.booster.Booster;
import me.sky.prison.special.booster.BoosterManager;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NPCListener implements Listener {

    /**
     * Both maps are written together in openInv and read together in clickEvent; a new menu for
     * the same player replaces the previous entries.
     */
    private final Map<UUID, Inventory> openMenus = new HashMap<>();
    private final Map<UUID, NPCEnum> openMenuNpcs = new HashMap<>();

    @EventHandler
    public void onRightClick(NPCRightClickEvent e) {

        int id = e.getNPC().getId();

        // The first NPCEnum whose ID equals the NPC's ID is used; clicking any other NPC opens
        // nothing.
        for(NPCEnum npc : NPCEnum.values()) {

            if(npc.getID() == id) {
                openInv(e.getClicker(), npc);
                break;
            }
        }

    }

    private void openInv(Player player, NPCEnum npc) {
        Inventory inv = Bukkit.createInventory(null, 9, "§5§lEladás:");
        for(int i = 0; i < npc.getItems().length; i++) {
            // Slot i holds the material at index i, which is how clickEvent maps a clicked slot
            // back to its price.
            inv.setItem(i, createItem(i, npc));
        }
        openMenus.put(player.getUniqueId(), inv);
        openMenuNpcs.put(player.getUniqueId(), npc);
        player.openInventory(inv);
    }

    private ItemStack createItem(int index, NPCEnum npc) {
        Material mat = npc.getItems()[index];
        float price = npc.getPrices()[index];
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName("§a" + mat.toString());
        List<String> lore = new ArrayList<>();
        lore.add("");
        lore.add("§a▶ Ár:");
        lore.add("    §71 Darab = " + price + "$");
        // The lore shows the base price only, without any booster; 7.5 per coal becomes 480.0 for
        // 64.
        lore.add("    §764 Darab = " + price * 64 + "$");
        lore.add("");
        lore.add("§a▶ Eladás:");
        lore.add("  §71 Darab = Bal klikk");
        lore.add("  §764 Darab = Jobb klikk");

        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }


    @EventHandler
    public void place(BlockPlaceEvent event) {
        if (!event.getPlayer().isOp()) {
            if (event.getBlock().getType().equals(Material.ANVIL)) {

            }
        }
    }


    @EventHandler
    public void clickEvent(InventoryClickEvent event) {

        Player player = (Player) event.getWhoClicked();

        Inventory menu = openMenus.get(player.getUniqueId());
        NPCEnum npc = openMenuNpcs.get(player.getUniqueId());

        // The check compares against the top inventory of the open view, so a player's other open
        // inventories are ignored.
        if (menu == null || npc == null || !menu.equals(event.getInventory())) {
            return;
        }
        // Every click in the view is cancelled, including the player's own inventory, so the menu
        // icons cannot be taken.
        event.setCancelled(true);

        if (menu.equals(event.getClickedInventory())) {

            if (event.getCurrentItem() == null) {
                return;
            }

            int slot = event.getSlot();
            // The slot must index both arrays, and the clicked icon must still be that slot's
            // material, before anything is sold.
            if (slot < 0 || slot >= npc.getItems().length || slot >= npc.getPrices().length
                    || !event.getCurrentItem().getType().equals(npc.getItems()[slot])) {
                return;
            }

            if (event.getClick().equals(ClickType.LEFT)) {
                // The single-item price is looked up from the NPC's price list
                float price = npc.getPrices()[slot];

                if (BoosterManager.getInstance().containsMoneyBooster()) {
                    Booster booster = BoosterManager.getInstance().getMoneyBooster();

                    // Other booster types leave the price unchanged; with MONEY_2X a coal priced
                    // 7.5 pays 15.0.
                    switch (booster.getType()) {
                        case MONEY_2X: {
                            price *= 2;
                            break;
                        }
                        case MONEY_3X:
                            price *= 3;
                            break;
                    }
                }

                // Takes one item from the first stack of the clicked material found in the
                // player's inventory contents, pays and stops; if no such stack exists, the loop
                // ends and the warning below is sent.
                for (ItemStack item : player.getInventory().getContents()) {
                    if (item != null) {
                        if (item.getType().equals(event.getCurrentItem().getType())) {

                            if (item.getAmount() >= 1) {

                                if (item.getAmount() == 1) {
                                    // A stack of one is removed whole instead of being set to
                                    // zero.
                                    player.getInventory().removeItem(item);

                                } else {
                                    item.setAmount(item.getAmount() - 1);
                                }

                                player.updateInventory();

                                Main.economy.depositPlayer(player, price);


                                player.sendMessage("§a+" + price + "$");
                                return;
                            }

                        }
                    }
                }
                player.sendMessage(Main.prefix + "§cNincs elég tárgyad hogy el tudd adni!");

            } else if (event.getClick().equals(ClickType.RIGHT)) {
                // The stack price is the unit price times 64 before the booster; coal at 7.5 gives
                // 480.0, or 1440.0 under MONEY_3X.
                float price = npc.getPrices()[slot] * 64;

                if (BoosterManager.getInstance().containsMoneyBooster()) {
                    Booster booster = BoosterManager.getInstance().getMoneyBooster();

                    switch (booster.getType()) {
                        case MONEY_2X: {
                            price *= 2;
                            break;
                        }
                        case MONEY_3X:
                            price *= 3;
                            break;
                    }
                }

                // Only a full stack of 64 can be sold at once
                for (ItemStack item : player.getInventory().getContents()) {

                    if (item != null) {
                        if (item.getType().equals(event.getCurrentItem().getType())) {
                            // Two stacks of 32 do not qualify, since each stack is checked on its
                            // own.
                            if (item.getAmount() == 64) {

                                player.getInventory().removeItem(item);


                                player.updateInventory();

                                Main.economy.depositPlayer(player, price);

                                player.sendMessage("§a+" + price + "$");
                                return;
                            }

                        }
                    }
                }
                player.sendMessage(Main.prefix + "§cNincs elég tárgyad hogy el tudd adni!");
            }

        }

    }
}

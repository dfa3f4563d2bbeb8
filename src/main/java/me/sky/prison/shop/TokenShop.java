/*
 * Builds a set of nine-slot chest menus for a server shop and handles clicks in them. A hub menu
 * opens an item shop, a money shop or a booster shop, and each shop charges the clicking player
 * through the shared Main.economy. Every menu is recognised only by its title string: each click
 * handler compares the open inventory's title, cancels the click so no item can be taken, and acts
 * on the slot only if the click landed in the menu itself. Item and money prices are read back
 * from the second lore line written by the item builders, while booster prices come straight from
 * BoosterType.
 */
package me.sky.prison.shop;

import java.util.ArrayList;
import java.util.List;

import me.sky.prison.main.Main;
import me.sky.prison.special.bomb.MineBomb;
import me.sky.prison.special.booster.Booster;
import me.sky.prison.special.booster.BoosterManager;
import me.sky.prison.special.booster.BoosterType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TokenShop implements Listener {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same object.
     */
    private static TokenShop instance = new TokenShop();

    public static TokenShop getInstance() { return instance; }

    public Inventory shopHub() {
        // The title is the only key onHubClick uses to recognise this menu, so it must stay equal,
        // ignoring letter case, to the string compared there. The null holder means no block or
        // entity owns the inventory.
        Inventory inv = Bukkit.createInventory(null, 9, "§8§lPrémium Bolt");

        // INVENTORY FILL
        inv.setItem(0, getHubItem(Material.FIREWORK, "§f§l• §eItemek §f§l•"));
        inv.setItem(2, getHubItem(Material.EMERALD, "§f§l• §eJátékpénz §f§l•"));
        inv.setItem(4, getHubItem(Material.EXP_BOTTLE, "§f§l• §eÁldások §f§l•"));
        inv.setItem(6, getHubItem(Material.GOLDEN_APPLE, "§f§l• §eJogok §f§l•"));
        inv.setItem(8, getHubItem(Material.IRON_FENCE, "§f§l• §ePrémium Cellák §f§l•"));

        return inv;
    }

    /**
     * Sets only the display name and no lore, so hub items carry no price and nothing ever parses
     * them.
     */
    public ItemStack getHubItem(Material mat, String name) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();

        // ITEM META
        meta.setDisplayName(name);

        // ITEM SET META
        item.setItemMeta(meta);

        // RETURN ITEM
        return item;
    }

    /**
     * Runs for every inventory click on the server, so the title test below is what limits it to
     * the hub. getInventory is the top inventory of the open view, so the cancel also blocks
     * clicks in the player's own inventory while the hub is open. The second test, on
     * getClickedInventory, makes sure getSlot, which counts within the clicked inventory, refers
     * to a hub slot.
     */
    @EventHandler
    public void onHubClick(InventoryClickEvent event) {
        // CHECK INVENTORY NAME
        if(event.getInventory().getName().equalsIgnoreCase("§8§lPrémium Bolt")) {
            // CANCEL EVENT
            event.setCancelled(true);

            // CHECK IF PLAYER CLICKED ON HUB
            if(event.getClickedInventory() != null && event.getClickedInventory().getName().equalsIgnoreCase("§8§lPrémium Bolt")) {

                // Click Function
                switch (event.getSlot()) {

                    // Slot numbers match the positions set in shopHub: 0 for the item shop, 2 for
                    // the money shop and 4 for the booster shop. A fresh inventory is built on
                    // every click.
                    case 0:
                        // ITEM SHOP OPENER
                        event.getWhoClicked().openInventory(itemShop());
                        break;

                    case 2:
                        // MONEY SHOP OPENER
                        event.getWhoClicked().openInventory(moneyShop());
                        break;

                    case 4:
                        // BOOSTER SHOP OPENER
                        event.getWhoClicked().openInventory(boosterShop());
                        break;
                }

            }
        }
    }

    public Inventory itemShop() {
        // Must match the title string tested in onItemsClick.
        Inventory inv = Bukkit.createInventory(null, 9, "§8§lItem Bolt");

        // INVENTORY FILL
        inv.setItem(0, getItemsItem(Material.FIREWORK_CHARGE, "§f§lBánya Bomba", 1000));

        return inv;
    }

    /**
     * Lore index 1 holds the price line that onItemsClick parses back into the charge, so the
     * prefix and trailing dollar sign on that line must stay in step with the replace calls there.
     */
    public ItemStack getItemsItem(Material mat, String name, int price) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();

        // ITEM META
        meta.setDisplayName(name);

        List<String> lore = new ArrayList<>();

        lore.add("");
        // With price 1000 this line becomes the prefix followed by 1000$. Stripping the prefix and
        // the $ leaves "1000", which Integer.valueOf turns into 1000.
        lore.add("§aÁr: §a" + price + "$");
        lore.add("");
        lore.add("§a§l▶ §aVásárlás §8(§aKlikk§8)");

        // ITEM SET LORE
        meta.setLore(lore);

        // ITEM SET META
        item.setItemMeta(meta);

        // RETURN ITEM
        return item;
    }

    @EventHandler
    public void onItemsClick(InventoryClickEvent event) {
        // CHECK INVENTORY NAME
        if(event.getInventory().getName().equalsIgnoreCase("§8§lItem Bolt")) {
            event.setCancelled(true);

            if(event.getClickedInventory() != null && event.getClickedInventory().getName().equalsIgnoreCase("§8§lItem Bolt")) {

                // CAST HUMAN ENTITY TO PLAYER
                Player player = (Player) event.getWhoClicked();

                switch (event.getSlot()) {

                    case 0:
                        // The price comes from the clicked item's second lore line rather than
                        // from a constant, so the charge follows whatever getItemsItem wrote. The
                        // bomb is added only when buyItem returns true, which is after the money
                        // has been withdrawn.
                        if(buyItem(player, Integer.valueOf(event.getInventory().getItem(event.getSlot()).getItemMeta().getLore().get(1).replace("§aÁr: §a", "").replace("$", "")))) {
                            player.getInventory().addItem(MineBomb.getInstance().getMineBomb());
                            player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1.0F, 2.0F);
                            player.sendMessage("§7§l§m»§r §aSikeress vásárlás! §a§l+1 Bánya Bomba");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns false and plays a failure sound when the balance is below the price. Otherwise it
     * withdraws the price and returns true, leaving the reward to the caller. A balance equal to
     * the price passes: a balance of 100 and a price of 100 leaves 0.
     */
    public boolean buyItem(Player player, int price) {
        if(Main.economy.getBalance(player) < price) {
            player.sendMessage("§cNincs elég pénzed hogy megvásárold ezt!");
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1.0F, 1.0F);
            return false;
        } else {
            Main.economy.withdrawPlayer(player, price);
            return true;
        }
    }

    public Inventory moneyShop() {
        // Must match the title string tested in onMoneyClick.
        Inventory inv = Bukkit.createInventory(null, 9, "§8§lPénz Bolt");

        // INVENTORY FILL
        inv.setItem(0, getMoneyItem(Material.DOUBLE_PLANT, "§a§l1000$", 1, 50));
        // The third argument sets the stack size, 1 to 5, which only changes how many items show.
        // The second argument is the display name and the fourth is the price written to lore.
        // Slot 1, for example, shows two items named 2500$ that cost 100.
        inv.setItem(1, getMoneyItem(Material.DOUBLE_PLANT, "§a§l2500$", 2, 100));
        inv.setItem(2, getMoneyItem(Material.DOUBLE_PLANT, "§a§l5000$", 3, 150));
        inv.setItem(3, getMoneyItem(Material.DOUBLE_PLANT, "§a§l8000$", 4, 200));
        inv.setItem(4, getMoneyItem(Material.DOUBLE_PLANT, "§a§l15000$", 5, 300));

        return inv;
    }

    /**
     * Uses the same lore layout as getItemsItem, with the price at index 1, because onMoneyClick
     * parses it the same way.
     */
    public ItemStack getMoneyItem(Material mat, String name, int amount, int price) {
        ItemStack item = new ItemStack(mat, amount);
        ItemMeta meta = item.getItemMeta();

        // ITEM META
        meta.setDisplayName(name);

        List<String> lore = new ArrayList<>();

        lore.add("");
        lore.add("§aÁr: §a" + price + "$");
        lore.add("");
        lore.add("§a§l▶ §aVásárlás §8(§aKlikk§8)");

        // ITEM SET LORE
        meta.setLore(lore);

        // ITEM SET META
        item.setItemMeta(meta);

        // RETURN ITEM
        return item;
    }

    @EventHandler
    public void onMoneyClick(InventoryClickEvent event) {
        if(event.getInventory().getName().equalsIgnoreCase("§8§lPénz Bolt")) {
            event.setCancelled(true);

            if(event.getClickedInventory() != null && event.getClickedInventory().getName().equalsIgnoreCase("§8§lPénz Bolt")) {
                Player player = (Player) event.getWhoClicked();

                // SLOT CLICKS
                switch (event.getSlot()) {

                    case 0:
                        // Each case charges the price parsed from lore but deposits a hard-coded
                        // amount. The sum paid out therefore lives here, and separately in the
                        // display name in moneyShop. Slot 0 charges 50 and deposits 1000, a net
                        // gain of 950.
                        if(buyItem(player, Integer.valueOf(event.getInventory().getItem(event.getSlot()).getItemMeta().getLore().get(1).replace("§aÁr: §a", "").replace("$", "")))) {
                            Main.economy.depositPlayer(player, 1000);
                            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 2.0F);
                            player.sendMessage("§7§l§m»§r §aSikeress vásárlás! §a§l+1000$");
                        }
                        break;

                    case 1:
                        if(buyItem(player, Integer.valueOf(event.getInventory().getItem(event.getSlot()).getItemMeta().getLore().get(1).replace("§aÁr: §a", "").replace("$", "")))) {
                            Main.economy.depositPlayer(player, 2500);
                            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 2.0F);
                            player.sendMessage("§7§l§m»§r §aSikeress vásárlás! §a§l+2500$");
                        }
                        break;

                    case 2:
                        if(buyItem(player, Integer.valueOf(event.getInventory().getItem(event.getSlot()).getItemMeta().getLore().get(1).replace("§aÁr: §a", "").replace("$", "")))) {
                            Main.economy.depositPlayer(player, 5000);
                            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 2.0F);
                            player.sendMessage("§7§l§m»§r §aSikeress vásárlás! §a§l+5000$");
                        }
                        break;

                    case 3:
                        if(buyItem(player, Integer.valueOf(event.getInventory().getItem(event.getSlot()).getItemMeta().getLore().get(1).replace("§aÁr: §a", "").replace("$", "")))) {
                            Main.economy.depositPlayer(player, 8000);
                            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 2.0F);
                            player.sendMessage("§7§l§m»§r §aSikeress vásárlás! §a§l+8000$");
                        }
                        break;

                    case 4:
                        if(buyItem(player, Integer.valueOf(event.getInventory().getItem(event.getSlot()).getItemMeta().getLore().get(1).replace("§aÁr: §a", "").replace("$", "")))) {
                            // Slot 4 charges 300 and deposits 15000; changing either side means
                            // editing moneyShop and this case together.
                            Main.economy.depositPlayer(player, 15000);
                            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 2.0F);
                            player.sendMessage("§7§l§m»§r §aSikeress vásárlás! §a§l+15000$");
                        }
                        break;
                }
            }
        }
    }

    public Inventory boosterShop() {
        // Must match the title string tested in onBoosterClick.
        Inventory inv = Bukkit.createInventory(null, 9, "§8§lÁldás Bolt");

        // INVENTORY FILL
        inv.setItem(0, getBoosterItem(Material.EMERALD, BoosterType.MONEY_2X.getName(), BoosterType.MONEY_2X.getDescription(), 1, BoosterType.MONEY_2X.getPrice(), false));
        // Only MONEY_3X is passed true, so only that item shows the enchantment glint.
        inv.setItem(1, getBoosterItem(Material.EMERALD, BoosterType.MONEY_3X.getName(), BoosterType.MONEY_3X.getDescription(), 1, BoosterType.MONEY_3X.getPrice(), true));

        return inv;
    }

    /**
     * Here the price sits at lore index 5, not index 1, and onBoosterClick takes the price from
     * BoosterType rather than from lore. The duration line is fixed text and is not read from
     * BoosterType.
     */
    public ItemStack getBoosterItem(Material mat, String name, String description, int amount, int price, boolean enchanted) {
        ItemStack item = new ItemStack(mat, amount);
        ItemMeta meta = item.getItemMeta();

        // ITEM META
        meta.setDisplayName(name);

        List<String> lore = new ArrayList<>();

        lore.add("");
        lore.add(description);
        lore.add("");
        lore.add("§aIdő: §e10 Perc");
        lore.add("");
        lore.add("§aÁr: §a" + price + "$");
        lore.add("");
        lore.add("§a§l▶ §aAktiválás §8(§aKlikk§8)");

        if(enchanted) {
            // Adds Unbreaking at level 1. The false argument keeps the level within the
            // enchantment's normal limit, which 1 satisfies.
            meta.addEnchant(Enchantment.DURABILITY, 1, false);
        }

        // ITEM SET LORE
        meta.setLore(lore);

        // ITEM SET META
        item.setItemMeta(meta);

        // RETURN ITEM
        return item;
    }

    /**
     * Uses the same title and clicked-inventory checks as the other handlers. It then refuses any
     * purchase while BoosterManager holds at least one booster, so only one booster can run at a
     * time across the server. This check comes before the slot is examined, so a click on an empty
     * slot also gets the message while a booster is active.
     */
    @EventHandler
    public void onBoosterClick(InventoryClickEvent event) {
        // CHECK INVENTORY NAME
        if(event.getInventory().getName().equalsIgnoreCase("§8§lÁldás Bolt")) {
            event.setCancelled(true);

            if(event.getClickedInventory() != null && event.getClickedInventory().getName().equalsIgnoreCase("§8§lÁldás Bolt")) {
                Player player = (Player) event.getWhoClicked();

                if(BoosterManager.getInstance().getBoosters().size() > 0) {
                    player.sendMessage("§cÖsszesen csak egy Áldás lehet aktív!");
                    return;
                }

                switch (event.getSlot()) {

                    case 0:
                        // Check if player has enough money
                        if(Main.economy.getBalance(player) < BoosterType.MONEY_2X.getPrice()) {
                            player.sendMessage(Main.prefix + "§cNincs elég pénzed erre!");
                            return;
                        }

                        // PLAY BOOST ACTIVATED SOUND
                        for(Player p : Bukkit.getOnlinePlayers()) {
                            // The balance check has already returned if funds are short. After it
                            // passes, every online player hears these sounds, and only then is the
                            // price withdrawn, the activation broadcast and the booster
                            // registered.
                            p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 1.0F, 2.0F);
                            p.playSound(p.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1.0F, 2.0F);
                        }

                        // GET MONEY FROM PLAYER
                        Main.economy.withdrawPlayer(player, BoosterType.MONEY_2X.getPrice());

                        // BROADCAST BOOSTER ACTIVATED
                        Bukkit.broadcastMessage("§c§l" + player.getName() + " §a§laktiválta a 2x Pénz Áldást!");
                        player.sendMessage("§7§l§m»§r §aÁldás aktiválva!");

                        // ACTIVATE BOOST
                        Booster booster = new Booster(player.getName(), BoosterType.MONEY_2X);
                        // The Booster records the buyer's name and type. Adding it to
                        // BoosterManager makes the size check above refuse further purchases.
                        BoosterManager.getInstance().addBooster(booster);
                        break;

                    case 1:
                        // Check if player has enough money
                        if(Main.economy.getBalance(player) < BoosterType.MONEY_3X.getPrice()) {
                            player.sendMessage(Main.prefix + "§cNincs elég pénzed erre!");
                            return;
                        }

                        // PLAY BOOST ACTIVATED SOUND
                        for(Player p : Bukkit.getOnlinePlayers()) {
                            // Follows the same steps as slot 0 with MONEY_3X values. The variable
                            // is named booster1 because both cases share one switch scope, where a
                            // second declaration named booster would not compile.
                            p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 1.0F, 2.0F);
                            p.playSound(p.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1.0F, 2.0F);
                        }

                        // GET MONEY FROM PLAYER
                        Main.economy.withdrawPlayer(player, BoosterType.MONEY_3X.getPrice());

                        // BROADCAST BOOSTER ACTIVATED
                        Bukkit.broadcastMessage("§c§l" + player.getName() + " §a§laktiválta a 3x Pénz Áldást!");
                        player.sendMessage("§7§l§m»§r §aÁldás aktiválva!");

                        // ACTIVATE BOOST
                        Booster booster1 = new Booster(player.getName(), BoosterType.MONEY_3X);
                        BoosterManager.getInstance().addBooster(booster1);
                        break;

                }
            }
        }
    }

}

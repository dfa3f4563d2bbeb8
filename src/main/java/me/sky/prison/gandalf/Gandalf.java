/*
 * Runs a chest-menu enchant shop that opens when a player right-clicks one Citizens NPC.
 * Right-clicking opens a main menu. Clicking a book there opens a level menu titled with the
 * enchant name, which is taken from the book's first lore line. Clicking a level opens a purchase
 * menu with one pane in slot 22 whose lore carries the name, level and price. Clicking a tool in
 * the player's own inventory then charges Main.economy and enchants that tool. Menus are
 * recognised only by their titles, and data passes between steps only through lore, so titles,
 * lore line order and slots must stay in step.
 */
package me.sky.prison.gandalf;

import java.util.ArrayList;
import java.util.List;

import me.sky.prison.enchants.Items;
import me.sky.prison.main.Main;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no per-player state: every step rebuilds its menu from scratch and reads what it needs
 * back from the clicked item's lore or from the open menu's slot 22.
 */
public class Gandalf implements Listener{

	/**
	 * Citizens NPC id that opens the shop; only a right-click on the NPC with exactly this id
	 * reaches openInv.
	 */
	private int nID = 59;
	
	/**
	 * Fires for right-clicks on every Citizens NPC, so the id test is what limits the shop to one
	 * NPC.
	 */
	@EventHandler
	public void npcClick(NPCRightClickEvent e) {
		
		// Gandalf NPC Click
		if(e.getNPC().getId() == nID)
			openInv(e.getClicker());
	}
	
	/**
	 * Builds the 45-slot main menu (five rows of nine) whose title selectEnchant compares against,
	 * so the two strings must match apart from case.
	 */
	private void openInv(Player player) {
		
		Inventory inv = Bukkit.createInventory(null, 45, "§5§lGandalf");
		
		// These slots must match the slot tests in selectEnchant, which assign 3, 10, 5 and 3
		// levels to slots 21, 22, 23 and 31.
		inv.setItem(21, Items.getCrazyMinerEnchant());
		inv.setItem(22, Items.getSharpnessEnchant());
		inv.setItem(23, Items.getEfficiencyEnchant());
		inv.setItem(31, Items.getDurabilityEnchant());
		
		// Fills every slot left empty with a filler pane, so the whole top menu is covered and the
		// only distinct items are the ones placed above.
		for(int i = 0; i<inv.getSize(); i++) {
			if(inv.getItem(i) == null)
				inv.setItem(i, getBlankItem());
		}
		player.openInventory(inv);
	}
	
	/**
	 * Filler pane used by all three menu builders; a fresh stack is made on each call, so callers
	 * can place it in many slots.
	 */
	private ItemStack getBlankItem() {
		
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§8");
		item.setItemMeta(meta);
		
		return item;
	}
	
	/**
	 * Builds a level menu for an enchant. name arrives as the raw first lore line of the clicked
	 * book and is stripped here. For example, "§8CrazyMiner" becomes "CrazyMiner" and the title
	 * becomes "§d§lCrazyMiner", which is one of the titles buyEnchantInv accepts.
	 */
	private void openEnchant(Player player, String name, int levels) {
		
		String enchantName = ChatColor.stripColor(name);
		
		Inventory inv = Bukkit.createInventory(null, 45, "§d§l"+enchantName);
		
		// Slot layouts per level count: 3 levels use slots 21–23 in the middle row, 5 use 20–24,
		// and 10 use 11–15 and 29–33. Any other count leaves only filler. buyEnchantInv hard-codes
		// these same slots per title.
		switch(levels) {
		
		case 3:
			inv.setItem(21, getEnchantPower(enchantName, 1));
			inv.setItem(22, getEnchantPower(enchantName, 2));
			inv.setItem(23, getEnchantPower(enchantName, 3));
			break;
			
		case 5:
			inv.setItem(20, getEnchantPower(enchantName, 1));
			inv.setItem(21, getEnchantPower(enchantName, 2));
			inv.setItem(22, getEnchantPower(enchantName, 3));
			inv.setItem(23, getEnchantPower(enchantName, 4));
			inv.setItem(24, getEnchantPower(enchantName, 5));
			break;
			
		case 10:
			
			inv.setItem(11, getEnchantPower(enchantName, 1));
			inv.setItem(12, getEnchantPower(enchantName, 2));
			inv.setItem(13, getEnchantPower(enchantName, 3));
			inv.setItem(14, getEnchantPower(enchantName, 4));
			inv.setItem(15, getEnchantPower(enchantName, 5));
			inv.setItem(29, getEnchantPower(enchantName, 6));
			inv.setItem(30, getEnchantPower(enchantName, 7));
			inv.setItem(31, getEnchantPower(enchantName, 8));
			inv.setItem(32, getEnchantPower(enchantName, 9));
			inv.setItem(33, getEnchantPower(enchantName, 10));
			break;
			default: break;
		}
		for(int i = 0; i<inv.getSize(); i++) {
			if(inv.getItem(i) == null)
				inv.setItem(i, getBlankItem());
		}
		player.openInventory(inv);
	}
	
	/**
	 * Maps a level 1–10 to its icon and price. The prices 5000, 10000, 15000, 25000, 50000 and
	 * 60000–100000 are repeated as literals in buyEnchantInv, so both places must change together.
	 */
	private ItemStack getEnchantPower(String enchant, int power) {
		
		ItemStack item;
		
		switch(power) {
		
		case 1: 
			item = new ItemStack(Material.SLIME_BALL);
			return constructEnchant(enchant, item, 1, 5000);
			
		case 2:
			item = new ItemStack(Material.MAGMA_CREAM);
			return constructEnchant(enchant, item, 2, 10000);
			
		case 3:
			item = new ItemStack(Material.FIREBALL);
			return constructEnchant(enchant, item, 3, 15000);
			
		case 4:
			item = new ItemStack(Material.REDSTONE);
			return constructEnchant(enchant, item, 4, 25000);
			
		case 5:
			item = new ItemStack(Material.GOLDEN_APPLE);
			return constructEnchant(enchant, item, 5, 50000);
			
		case 6:
			item = new ItemStack(Material.BLAZE_POWDER);
			return constructEnchant(enchant, item, 6, 60000);
			
		case 7:
			item = new ItemStack(Material.FERMENTED_SPIDER_EYE);
			return constructEnchant(enchant, item, 7, 70000);
			
		case 8:
			item = new ItemStack(Material.GHAST_TEAR);
			return constructEnchant(enchant, item, 8, 80000);
			
		case 9:
			item = new ItemStack(Material.SPECKLED_MELON);
			return constructEnchant(enchant, item, 9, 90000);
			
		case 10:
			item = new ItemStack(Material.BEACON);
			return constructEnchant(enchant, item, 10, 100000);
			
			default: return null;
		}
	}
	
	private ItemStack constructEnchant(String enchant, ItemStack item, int power, int price) {
		
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName("§d§l"+enchant+" §f"+power);
		
		List<String> lore = new ArrayList<>();
		
		lore.add("§8"+enchant);
		lore.add("");
		lore.add("§aErő: §f"+power);
		lore.add("");
		// The price shown here is display only; the price used for payment comes from the literals
		// in buyEnchantInv.
		lore.add("§aÁr: §f" + price);
		lore.add("§a▶ Vásárlás §8(§aKlikk rám§8)");
		
		meta.setLore(lore);
		
		item.setItemMeta(meta);
		
		return item;
	}
	
	/**
	 * Opens the purchase menu. The enchant name still carries its "§8" prefix, and stripping it
	 * gives a title such as "§d§lCrazyMiner Enchant Vásárlás", which the purchase handler matches
	 * exactly apart from case. The unstripped name is passed on, and getBuyItem strips it again.
	 */
	private void buyEnchant(String enchant, int power, int price, Player player){
	
		String realEnchant = ChatColor.stripColor(enchant);
		Inventory inv = Bukkit.createInventory(null, 45, "§d§l"+realEnchant+" Enchant Vásárlás");
		
		// Slot 22 is where the purchase handler reads the name, level and price back from, so the
		// pane must stay in that slot.
		inv.setItem(22, getBuyItem(enchant, power, price));
		
		for(int i = 0; i<inv.getSize(); i++) {
			if(inv.getItem(i) == null)
				inv.setItem(i, getBlankItem());
		}
		player.openInventory(inv);
	}
	
	private ItemStack getBuyItem(String enchant, int power, int price) {
		
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)5);
		
		ItemMeta meta = item.getItemMeta();
		
		String realEnchant = ChatColor.stripColor(enchant);
		meta.setDisplayName("§d§l"+realEnchant+" §f"+power);
		
		List<String> lore = new ArrayList<>();
		
		lore.add("§8"+realEnchant);
		lore.add("");
		lore.add("§aEnchant: §e"+realEnchant);
		lore.add("§aErő: §e"+power);
		lore.add("");
		lore.add("§aÁr: "+price+"$");
		lore.add("§a▶ Nyomj rá arra a tárgyra az eszközeidben,");
		lore.add(" §aamelyet megszeretnél enchantolni!");
		
		meta.setLore(lore);
		
		item.setItemMeta(meta);
		
		return item;
	}
	
	/**
	 * Handles clicks while the main menu is open; e.getInventory() is the top menu, so its title
	 * decides whether this handler applies.
	 */
	@EventHandler
	public void selectEnchant(InventoryClickEvent e) {
		
		if(!e.getInventory().getName().equalsIgnoreCase("§5§lGandalf"))
			return;
		
		// Cancels every click while the menu is open, including clicks in the player's own
		// inventory, so nothing can be moved in or out.
		e.setCancelled(true);
		// Only clicks inside the menu itself open a level menu; a click outside the window has a
		// null clicked inventory and stops here.
		if(e.getClickedInventory() != null && e.getClickedInventory().getName().equalsIgnoreCase("§5§lGandalf")) {
			
			// Passes the book's first lore line as the enchant name, together with that slot's
			// level count. The count must equal the number of levels buyEnchantInv expects for the
			// resulting title.
			if(e.getCurrentItem().getType().equals(Material.ENCHANTED_BOOK) && e.getSlot() == 21)
				openEnchant((Player)e.getWhoClicked(), e.getCurrentItem().getItemMeta().getLore().toArray()[0].toString(), 3);
			
			else if(e.getCurrentItem().getType().equals(Material.ENCHANTED_BOOK) && e.getSlot() == 23)
				openEnchant((Player)e.getWhoClicked(), e.getCurrentItem().getItemMeta().getLore().toArray()[0].toString(), 5);
			
			else if(e.getCurrentItem().getType().equals(Material.ENCHANTED_BOOK) && e.getSlot() == 22)
				openEnchant((Player)e.getWhoClicked(), e.getCurrentItem().getItemMeta().getLore().toArray()[0].toString(), 10);
			
			else if(e.getCurrentItem().getType().equals(Material.ENCHANTED_BOOK) && e.getSlot() == 31)
				openEnchant((Player)e.getWhoClicked(), e.getCurrentItem().getItemMeta().getLore().toArray()[0].toString(), 3);
			
			// A click on filler or any other slot does nothing beyond the cancel above.
			return;
		}
	}
	/**
	 * Handles clicks in the four level menus. It only proceeds when the top menu's title is one of
	 * the four stripped enchant names.
	 */
	@EventHandler
	public void buyEnchantInv(InventoryClickEvent e) {
		
		if(!e.getInventory().getName().equalsIgnoreCase("§d§lCrazyMiner") && !e.getInventory().getName().equalsIgnoreCase("§d§lHatékonyság") && !e.getInventory().getName().equalsIgnoreCase("§d§lÉlesség") && !e.getInventory().getName().equalsIgnoreCase("§d§lTörhetetlenség"))
			return;
		
		// Cancels every click while a level menu is open, so the level icons can't be taken.
		e.setCancelled(true);
		if(e.getClickedInventory() == null)
			return;
		
		if(e.getClickedInventory().getName().equalsIgnoreCase("§d§lCrazyMiner")) {
			
			// Slot 21 is the first of the three middle slots, so it buys level 1 at the level-1
			// price from getEnchantPower.
			if(e.getSlot() == 21)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 1, 5000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 22)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 2, 10000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 23)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 3, 15000, (Player)e.getWhoClicked());
		}
		
		else if(e.getClickedInventory().getName().equalsIgnoreCase("§d§lTörhetetlenség")) {
			
			if(e.getSlot() == 21)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 1, 5000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 22)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 2, 10000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 23)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 3, 15000, (Player)e.getWhoClicked());
		}
		
		else if(e.getClickedInventory().getName().equalsIgnoreCase("§d§lHatékonyság")) {
			
			// Hatékonyság uses the five-slot layout, so slots 20 to 24 map to levels 1 to 5.
			if(e.getSlot() == 20)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 1, 5000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 21)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 2, 10000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 22)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 3, 15000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 23)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 4, 25000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 24)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 5, 50000, (Player)e.getWhoClicked());
		}
		
		else if(e.getClickedInventory().getName().equalsIgnoreCase("§d§lÉlesség")) {
			
			// Élesség uses the ten-slot layout: slots 11 to 15 are levels 1 to 5 and slots 29 to
			// 33 are levels 6 to 10.
			if(e.getSlot() == 11)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 1, 5000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 12)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 2, 10000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 13)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 3, 15000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 14)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 4, 25000, (Player)e.getWhoClicked());

			else if(e.getSlot() == 15)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 5, 50000, (Player)e.getWhoClicked());

			else if(e.getSlot() == 29)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 6, 60000, (Player)e.getWhoClicked());
	
			else if(e.getSlot() == 30)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 7, 70000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 31)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 8, 80000, (Player)e.getWhoClicked());
			
			else if(e.getSlot() == 32)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 9, 90000, (Player)e.getWhoClicked());
				
			else if(e.getSlot() == 33)
				buyEnchant(e.getClickedInventory().getItem(e.getSlot()).getItemMeta().getLore().toArray()[0].toString(), 10, 100000, (Player)e.getWhoClicked());
		}
	}
	
	/**
	 * Runs on every inventory click on the server; the title checks below decide whether the click
	 * belongs to a purchase menu.
	 */
	@EventHandler
	public void buyEnchant(InventoryClickEvent e) {
		
		// The top inventory of the player's open view is the purchase menu when one is open; the
		// bottom inventory is the player's own.
		Player player = (Player)e.getWhoClicked();
		
		// Clicks in the top part of a purchase menu are blocked
		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lCrazyMiner Enchant Vásárlás") && !player.getOpenInventory().getBottomInventory().equals(e.getClickedInventory())) {
			
			// A click in the purchase menu itself, or outside the window, is cancelled and ends
			// here. Only clicks on the player's own items fall through to the enchanting steps.
			e.setCancelled(true);
			return;
		}
		
		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lHatékonyság Enchant Vásárlás") && !player.getOpenInventory().getBottomInventory().equals(e.getClickedInventory())) {
			
			e.setCancelled(true);
			return;
		}
		
		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lÉlesség Enchant Vásárlás") && !player.getOpenInventory().getBottomInventory().equals(e.getClickedInventory())) {
			
			e.setCancelled(true);
			return;
		}

		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lTörhetetlenség Enchant Vásárlás") && !player.getOpenInventory().getBottomInventory().equals(e.getClickedInventory())) {
			
			e.setCancelled(true);
			return;
		}
		
		// Reaching this point with this title means the click was in the player's own inventory.
		// The click is cancelled so the item stays in place while it is enchanted.
		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lCrazyMiner Enchant Vásárlás") && e.getClickedInventory().equals(player.getOpenInventory().getBottomInventory())) {
			
			e.setCancelled(true);
			
			// Checks the pane's first lore line again, so the enchant applied always matches the
			// pane in slot 22. Any other name falls to the default case and does nothing.
			switch(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[0].toString())) {
			
			case "CrazyMiner": 
			{
				// A type name containing "pickaxe" also contains "axe", so every type whose name
				// contains "axe" passes this test.
				if(e.getCurrentItem().getType().toString().toLowerCase().contains("pickaxe") || e.getCurrentItem().getType().toString().toLowerCase().contains("axe")) {
					
					if(Main.economy.getBalance(player) < Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", "")))) {
						player.sendMessage(Main.prefix+"Sajnos, nincs elég pénzed hogy megtudd ezt a tárgyad enchantolni!");
						// Leaves the switch before withdrawing, so a refused purchase costs
						// nothing and the menu stays open.
						break;
					}
					// Money is taken before the enchant is added.
					Main.economy.withdrawPlayer(player, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", ""))));
					
					e.getCurrentItem().addUnsafeEnchantment(Main.crazyMiner, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[3].toString().replace("§aErő: ", ""))));
					
					ItemStack item = e.getCurrentItem();
					ItemMeta meta = item.getItemMeta();
					
					List<String> lore = null;
					if(meta.getLore() != null) {
						lore = meta.getLore();
						
						boolean didFind = false;
						// Rewrites any existing "§7CrazyMiner" line with the new level. Using
						// set() does not change the list's size, so the loop continues safely;
						// indexOf targets the first equal line.
						for(String s : lore) {
							if(s.contains("§7CrazyMiner")) {
								
								lore.set(lore.indexOf(s), "§7CrazyMiner "+Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[3].toString().replace("§aErő: ", ""))));
								didFind = true;
							}
						}
						
						// Appends the lore line only when the item has lore but no "§7CrazyMiner"
						// line yet.
						if(!didFind)
							lore.add("§7CrazyMiner "+Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[3].toString().replace("§aErő: ", ""))));
					}
					else {
						
						// An item with no lore gets a new list that holds just the enchant line.
						lore = new ArrayList<String>();
						lore.add("§7CrazyMiner "+Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[3].toString().replace("§aErő: ", ""))));
					}
					
					// The lore is written back through setItemMeta so the changes reach the
					// clicked stack.
					meta.setLore(lore);
					
					item.setItemMeta(meta);
					
					player.sendMessage(Main.prefix+"Sikeressen megenchantoltad ezt a tárgyat!");
					// Closing the view ends the purchase, so each further enchant needs another
					// pass through the menus.
					player.closeInventory();						
				}
				else
					player.sendMessage(Main.prefix+"Ezt a tárgyat nem tudod megenchantolni!");
				break;
			}
		default: break;
		}
	}	
		// Same flow for the Hatékonyság purchase menu, which applies DIG_SPEED at the pane's level
		// after the same item filter and price check.
		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lHatékonyság Enchant Vásárlás") && e.getClickedInventory().equals(player.getOpenInventory().getBottomInventory())) {
			
			e.setCancelled(true);
			
			switch(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[0].toString())) {
			
			case "Hatékonyság": 
			{
				if(e.getCurrentItem().getType().toString().toLowerCase().contains("pickaxe") || e.getCurrentItem().getType().toString().toLowerCase().contains("axe")) {
					
					if(Main.economy.getBalance(player) < Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", "")))) {
						player.sendMessage(Main.prefix+"Sajnos, nincs elég pénzed hogy megtudd ezt a tárgyad enchantolni!");
						break;
					}
					Main.economy.withdrawPlayer(player, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", ""))));
					
					// Unlike the other branches, this uses addEnchantment, which in Bukkit throws
					// IllegalArgumentException when the level is above the enchant's maximum or
					// the item can't take it. The level menu offers levels 1 to 5.
					e.getCurrentItem().addEnchantment(Enchantment.DIG_SPEED, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[3].toString().replace("§aErő: ", ""))));
					
					ItemStack item = e.getCurrentItem();
					ItemMeta meta = item.getItemMeta();
					
					item.setItemMeta(meta);
					
					player.sendMessage(Main.prefix+"Sikeressen megenchantoltad ezt a tárgyat!");
					player.closeInventory();						
				}
				else
					player.sendMessage(Main.prefix+"Ezt a tárgyat nem tudod megenchantolni!");
				break;
			}
		default: break;
		}
	}	

		// Same flow for the Élesség purchase menu, which applies DAMAGE_ALL at levels 1 to 10.
		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lÉlesség Enchant Vásárlás") && e.getClickedInventory().equals(player.getOpenInventory().getBottomInventory())) {
			
			e.setCancelled(true);
			
			switch(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[0].toString())) {
			
			case "Élesség": 
			{
				// The filter here accepts types whose names contain "sword" or "axe".
				if(e.getCurrentItem().getType().toString().toLowerCase().contains("sword") || e.getCurrentItem().getType().toString().toLowerCase().contains("axe")) {
					
					if(Main.economy.getBalance(player) < Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", "")))) {
						player.sendMessage(Main.prefix+"Sajnos, nincs elég pénzed hogy megtudd ezt a tárgyad enchantolni!");
						break;
					}
					Main.economy.withdrawPlayer(player, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", ""))));
					
					// The unsafe variant allows levels above the vanilla maximum, which the
					// ten-level menu can reach.
					e.getCurrentItem().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[3].toString().replace("§aErő: ", ""))));
					
					ItemStack item = e.getCurrentItem();
					ItemMeta meta = item.getItemMeta();
					
					item.setItemMeta(meta);
					
					player.sendMessage(Main.prefix+"Sikeressen megenchantoltad ezt a tárgyat!");
					player.closeInventory();						
				}
				else
					player.sendMessage(Main.prefix+"Ezt a tárgyat nem tudod megenchantolni!");
				break;
			}
		default: break;
		}
	}	
		// Same flow for the Törhetetlenség purchase menu, which applies DURABILITY with the same
		// "axe" filter as CrazyMiner.
		if(player.getOpenInventory().getTopInventory().getName().equalsIgnoreCase("§d§lTörhetetlenség Enchant Vásárlás") && e.getClickedInventory().equals(player.getOpenInventory().getBottomInventory())) {
			
			e.setCancelled(true);
			
			switch(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[0].toString())) {
			
			case "Törhetetlenség": 
			{
				if(e.getCurrentItem().getType().toString().toLowerCase().contains("pickaxe") || e.getCurrentItem().getType().toString().toLowerCase().contains("axe")) {
					
					if(Main.economy.getBalance(player) < Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", "")))) {
						player.sendMessage(Main.prefix+"Sajnos, nincs elég pénzed hogy megtudd ezt a tárgyad enchantolni!");
						break;
					}
					Main.economy.withdrawPlayer(player, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[5].toString().replace("§aÁr: ", "").replace("$", ""))));
					
					e.getCurrentItem().addUnsafeEnchantment(Enchantment.DURABILITY, Integer.parseInt(ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(22).getItemMeta().getLore().toArray()[3].toString().replace("§aErő: ", ""))));
					
					ItemStack item = e.getCurrentItem();
					ItemMeta meta = item.getItemMeta();
					
					item.setItemMeta(meta);
					
					player.sendMessage(Main.prefix+"Sikeressen megenchantoltad ezt a tárgyat!");
					player.closeInventory();						
				}
				else
					player.sendMessage(Main.prefix+"Ezt a tárgyat nem tudod megenchantolni!");
				break;
			}
		default: break;
		}
	}

	}
}

/*
 * Builds the enchanted-book items shown for the four custom enchants, each as a fresh single book
 * with a display name and a seven-line lore. The first lore line equals the matching
 * CustomEnchants label (for example "§8CrazyMiner" for CRAZYMINER), blank lines separate the
 * description, a line stating a number and a purchase line. Each call returns a new stack, so
 * callers can change it without affecting other calls.
 */
package me.sky.prison.enchants;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

	@SuppressWarnings("deprecation")
	public static ItemStack getCrazyMinerEnchant() {
		
		// Same layout as the other three methods; only the name, the description and the number
		// differ.
		ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§dCrazyMiner Enchant");
		List<String> lore = new ArrayList<String>();
		lore.add("§8CrazyMiner");
		lore.add("");
		lore.add("§7Több block bányászása egy ütésből!");
		lore.add("");
		// The number 3 here matches CrazyMiner's getMaxLevel of 3.
		lore.add("§7Ez az Enchant 3 erőből áll össze!");
		lore.add("");
		lore.add("§a▶ Vásárlás §8(§7Tovább§8)");
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		return item;
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack getDurabilityEnchant() {
		
		ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§dTörhetetlenség Enchant");
		List<String> lore = new ArrayList<String>();
		lore.add("§8Törhetetlenség");
		lore.add("");
		lore.add("§7Lassabban tör el a csákányod!");
		lore.add("");
		lore.add("§7Ez az Enchant 3 erőből áll össze!");
		lore.add("");
		lore.add("§a▶ Vásárlás §8(§7Tovább§8)");
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		return item;
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack getEfficiencyEnchant() {
		
		ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§dHatékonyság Enchant");
		List<String> lore = new ArrayList<String>();
		lore.add("§8Hatékonyság");
		lore.add("");
		lore.add("§7Gyorsabb bányászás!");
		lore.add("");
		// States 5 for this book, against 3 for CrazyMiner and durability and 10 for sharpness.
		lore.add("§7Ez az Enchant 5 erőből áll össze!");
		lore.add("");
		lore.add("§a▶ Vásárlás §8(§7Tovább§8)");
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		return item;	
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack getSharpnessEnchant() {
		
		ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§dÉlesség Enchant");
		List<String> lore = new ArrayList<String>();
		lore.add("§8Élesség");
		lore.add("");
		lore.add("§7Több sebzés!");
		lore.add("");
		lore.add("§7Ez az Enchant 10 erőből áll össze!");
		lore.add("");
		lore.add("§a▶ Vásárlás §8(§7Tovább§8)");
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		return item;
	}
}

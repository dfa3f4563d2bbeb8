/*
 * A custom enchantment that doubles as a block-break listener. When WorldGuard lets the player
 * build at the broken block, a survival or adventure player gets the drops straight into their
 * inventory (ink sacks become lapis blocks) and the block is set to air. If the main-hand item
 * carries this enchantment, neighbouring blocks in the faces chosen by its level are also emptied
 * into the inventory, but only when they lie in a region named in regions and the player can build
 * there. The region list is filled in the constructor.
 */
package me.sky.prison.enchants;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

import me.sky.prison.main.Main;
import me.sky.prison.ranks.Rank;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class CrazyMiner extends Enchantment implements Listener {
	
	public CrazyMiner(int id) {
		// Instance field initializers run after super(id) and before the rest of this body, so
		// regions is already an empty list here even though it is declared below.
		super(id);
		regions.add("banya-szint-1-fa");
		regions.add("banya-szint-2-melon");
		regions.add("banya-szint-3-nether");
		// Adds one name per Rank constant after the three fixed ones; with five ranks this adds
		// "banya-szint-1" to "banya-szint-5".
		for(int i = 0; i < Rank.values().length; i++) {
			regions.add("banya-szint-" + (i+1));
		}
	}

	/**
	 * Matched against WorldGuard region ids in onbreak; a neighbour outside every listed region is
	 * never broken.
	 */
	public List<String> regions = new ArrayList<String>();

	/**
	 * Level 1 reaches the four horizontal neighbours, level 2 adds up, down and the four diagonals
	 * (10 faces), and level 3 adds the eight in-between compass faces (18 faces).
	 */
	public BlockFace[] level_1 = new BlockFace[] { BlockFace.EAST, BlockFace.WEST, BlockFace.NORTH, BlockFace.SOUTH };
	public BlockFace[] level_2 = new BlockFace[] { BlockFace.EAST, BlockFace.WEST, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.UP, BlockFace.DOWN,
													BlockFace.NORTH_EAST, BlockFace.NORTH_WEST, BlockFace.SOUTH_EAST, BlockFace.SOUTH_WEST };
	public BlockFace[] level_3 = new BlockFace[] { BlockFace.EAST, BlockFace.WEST, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.UP, BlockFace.DOWN,
													BlockFace.NORTH_EAST, BlockFace.NORTH_WEST, BlockFace.SOUTH_EAST, BlockFace.SOUTH_WEST, BlockFace.EAST_NORTH_EAST,
									BlockFace.EAST_SOUTH_EAST, BlockFace.NORTH_NORTH_EAST, BlockFace.WEST_NORTH_WEST, BlockFace.WEST_SOUTH_WEST, BlockFace.SOUTH_SOUTH_EAST, 
									BlockFace.SOUTH_SOUTH_WEST, BlockFace.NORTH_NORTH_WEST };

	@Override
	public int getId() {
		// Must equal the id passed to the constructor in Main (101), because Main's onDisable
		// removes registry entries by this value.
		return 101;
	}

	@Override
	public String getName() {
		return "CrazyMiner";
	}

	@Override
	public int getMaxLevel() {
		return 3;
	}

	@Override
	public int getStartLevel() {
		return 1;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.ALL;
	}

	@Override
	public boolean isTreasure() {
		return false;
	}

	@Override
	public boolean isCursed() {
		return false;
	}

	@Override
	public boolean conflictsWith(Enchantment enchantment) {
		return false;
	}

	@Override
	public boolean canEnchantItem(ItemStack itemStack) {
		// Returns false for every item, whatever getMaxLevel (3) says.
		return false;
	}

		@EventHandler
		public void onbreak(BlockBreakEvent event) {
			
			Player p = event.getPlayer();
			// The cast assumes a plugin named WorldGuard is loaded.
			WorldGuardPlugin guardPlugin = (WorldGuardPlugin) Main.plugin.getServer().getPluginManager().getPlugin("WorldGuard");
			// Copy of the drops in which every ink sack is replaced by one lapis block; this list,
			// not getDrops(), is what the player receives below.
			List<ItemStack> items = new ArrayList<ItemStack>();
			for(ItemStack item : event.getBlock().getDrops()) {
				if(item.getType().equals(Material.INK_SACK)) {
					items.add(new ItemStack(Material.LAPIS_BLOCK));
				} else {
					items.add(item);
				}
			}
			event.getBlock().getDrops().clear();
			event.getBlock().getDrops().addAll(items);
			if(guardPlugin.canBuild(p, event.getBlock())) {
				
				// Creative players skip the inventory transfer and the manual removal.
				if(!p.getGameMode().equals(GameMode.CREATIVE)) {
					for(ItemStack item : items) {
						// firstEmpty() is -1 when no slot is fully empty, so an item is refused
						// even if it could stack onto a partly filled slot, and the message is
						// sent once per refused item.
						if(event.getPlayer().getInventory().firstEmpty() == -1) {
							event.getPlayer().sendMessage(Main.prefix + "§c§lAz Inventory-d tele van! Üresítsd ki!");
						} else {
							event.getPlayer().getInventory().addItem(item);
						}
					}
					event.getBlock().getDrops().clear();
					event.getBlock().setType(Material.AIR);
				}
							
				if(event.getPlayer().getInventory().getItemInMainHand().containsEnchantment(this)) {
					RegionManager wgCurrWorldRM = guardPlugin.getRegionManager(p.getWorld());
					// The enchantment level picks the face array: level 2 selects the 10-face
					// level_2.
					BlockFace[] select = null;
					if(event.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(this) == 1) {
						select = level_1;
					} else if(event.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(this) == 2) {
						select = level_2;
					} else if(event.getPlayer().getInventory().getItemInMainHand().getEnchantmentLevel(this) == 3) {
						select = level_3;
					}
					for(BlockFace face : select) {
						// Regions are looked up at the neighbour's own location, not at the broken
						// block.
						ApplicableRegionSet arSet = wgCurrWorldRM.getApplicableRegions(event.getBlock().getRelative(face).getLocation());
						for(ProtectedRegion region : arSet.getRegions()) {
							if(regions.contains(region.getId()) && guardPlugin.canBuild(event.getPlayer(), event.getBlock().getRelative(face))) {
								// A neighbour inside two listed regions is visited once per
								// region; this air check makes the second visit do nothing, so its
								// drops are not given twice.
								if(!event.getBlock().getRelative(face).getType().equals(Material.AIR)) {
								for(ItemStack item : event.getBlock().getRelative(face).getDrops()) {
									if(event.getPlayer().getInventory().firstEmpty() == -1) {
										event.getPlayer().sendMessage(Main.prefix + "§c§lAz Inventory-d tele van! Üresítsd ki!");
									} else {
										event.getPlayer().getInventory().addItem(item);
									}
								}
								event.getBlock().getRelative(face).getDrops().clear();
								// setType fires no BlockBreakEvent, so broken neighbours do not
								// re-enter this handler.
								event.getBlock().getRelative(face).setType(Material.AIR);
								}
							}
						}
					
					}
				}
			}
		}
}

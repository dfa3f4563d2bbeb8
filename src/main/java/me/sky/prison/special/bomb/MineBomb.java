/*
 * Supplies the mine bomb item and arms a bomb on the block a player right-clicks while holding one
 * in the main hand. A repeating task started by effect raises each armed bomb's fuse by 10 ticks
 * per run. At 60 it mines the non-air blocks in a 5x5x5 cube around the bomb into the owner's
 * inventory. A block is mined only if it lies in one of the regions listed in crazyMiner.regions
 * and the owner may build there. The bombs and fuses maps are filled in onUse and emptied together
 * by the timer, and bombs never go off until effect has been called once.
 */
package me.sky.prison.special.bomb;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.sky.prison.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MineBomb implements Listener {

    /**
     * There is one shared instance because the timer only reads this object's maps. The registered
     * listener and the caller of effect must be this same object for armed bombs to explode.
     */
    private static MineBomb instance = new MineBomb();

    public static MineBomb getInstance() { return instance; }

    // Élesített bombák: blokk -> használó, blokk -> eltelt tickek
    private LinkedHashMap<Block, Player> bombs = new LinkedHashMap<>();
    /**
     * This map must hold exactly the keys of bombs, because the timer unboxes fuses.get(block) for
     * every armed bomb.
     */
    private HashMap<Block, Integer> fuses = new HashMap<>();

    /**
     * A fresh item is built on each call. onUse matches the held stack against it with isSimilar,
     * which ignores the amount but needs the material, name and lore to stay identical.
     */
    public ItemStack getMineBomb() {
        ItemStack item = new ItemStack(Material.FIREWORK_CHARGE, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§f§lBánya Bomba");

        List<String> lore = new ArrayList<>();
        lore.add("§7Jobb klikk egy blokkra a bányában,");
        lore.add("§7és 3 másodperc múlva felrobban!");
        meta.setLore(lore);

        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onUse(PlayerInteractEvent event) {
        // PlayerInteractEvent fires once per hand. Keeping only the main-hand right-click on a
        // block stops one click from arming two bombs.
        if(!event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getHand() != EquipmentSlot.HAND) return;

        Player player = event.getPlayer();
        ItemStack hand = player.getInventory().getItemInMainHand();
        if(!hand.isSimilar(getMineBomb())) return;

        event.setCancelled(true);
        // This takes one bomb from the stack, so 3 becomes 2. The last bomb clears the slot
        // instead of leaving a stack of zero.
        if(hand.getAmount() > 1) {
            hand.setAmount(hand.getAmount() - 1);
        } else {
            player.getInventory().setItemInMainHand(null);
        }

        // Arming a block that already holds a bomb replaces its owner and resets its fuse to 0, so
        // only one explosion happens there.
        bombs.put(event.getClickedBlock(), player);
        fuses.put(event.getClickedBlock(), 0);
        player.sendMessage(Main.prefix + "§eA Bánya Bomba élesítve! §7Robbanás 3 másodperc múlva...");
    }

    // 10 tickenként: részecskék, 3 másodperc után robbanás
    public void effect() {
        // The first delay and the period are both 10 ticks, so a bomb goes off on its sixth run
        // (10, 20, …, 60), between 50 and 60 ticks after arming.
        Bukkit.getScheduler().runTaskTimer(Main.plugin, () -> {
            // The loop walks a copy of the keys because bombs.remove runs inside it.
            for(Block block : new ArrayList<>(bombs.keySet())) {
                block.getWorld().spawnParticle(Particle.SMOKE_LARGE, block.getLocation(), 10);
                fuses.put(block, fuses.get(block) + 10);

                // Both maps drop the block before explode runs, so the owner is taken from the
                // removal itself.
                if(fuses.get(block) >= 60) {
                    fuses.remove(block);
                    explode(block, bombs.remove(block));
                }
            }
        }, 10L, 10L);
    }

    /**
     * Visits the 125 positions at offsets -2 to 2 on each axis, skipping air. A block is mined
     * when any region covering it passes both checks: its drops go straight to the owner's
     * inventory and it becomes air.
     */
    private void explode(Block center, Player player) {
        // This needs the WorldGuard plugin to be loaded, and it is looked up again on every
        // explosion.
        WorldGuardPlugin guardPlugin = (WorldGuardPlugin) Main.plugin.getServer().getPluginManager().getPlugin("WorldGuard");
        RegionManager manager = guardPlugin.getRegionManager(center.getWorld());
        // This is set when any block is skipped, so the warning goes out at most once per
        // explosion, however many blocks stay.
        boolean full = false;

        for(int x = -2; x <= 2; x++) {
            for(int y = -2; y <= 2; y++) {
                for(int z = -2; z <= 2; z++) {
                    Block block = center.getRelative(x, y, z);
                    if(block.getType().equals(Material.AIR)) continue;

                    // The first region that qualifies decides the block. Both breaks leave only
                    // this region loop, so the cube loops go on to the next block.
                    for(ProtectedRegion region : manager.getApplicableRegions(block.getLocation()).getRegions()) {
                        if(Main.crazyMiner.regions.contains(region.getId()) && guardPlugin.canBuild(player, block)) {
                            // Tele inventory: a blokk a helyén marad
                            if(player.getInventory().firstEmpty() == -1) {
                                // firstEmpty gives -1 only when no slot is empty, so a partly
                                // filled stack that could take the drop does not count as space.
                                full = true;
                                break;
                            }
                            for(ItemStack item : block.getDrops()) {
                                player.getInventory().addItem(item);
                            }
                            // The block becomes air only after its drops are read, since getDrops
                            // depends on the current block type.
                            block.setType(Material.AIR);
                            break;
                        }
                    }
                }
            }
        }
        if(full) {
            player.sendMessage(Main.prefix + "§c§lAz Inventory-d tele van! Üresítsd ki!");
        }
        // The sound plays to the owner alone, at the bomb block, even when nothing was mined.
        player.playSound(center.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1.0F, 1.0F);
    }
}

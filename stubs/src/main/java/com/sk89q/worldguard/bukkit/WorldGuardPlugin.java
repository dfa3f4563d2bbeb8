// Stand-in for the WorldGuard 6 plugin: region managers per world, the build check, and the console's
// `rg define ID X1 Y1 Z1 X2 Y2 Z2 [open]` (in the first world).
package com.sk89q.worldguard.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WorldGuardPlugin implements Plugin, CommandExecutor {
    private final Map<World, RegionManager> managers = new HashMap<>();

    public RegionManager getRegionManager(World world) {
        RegionManager manager = managers.get(world);
        if (manager == null) {
            manager = new RegionManager();
            managers.put(world, manager);
        }
        return manager;
    }

    /** True where no region covers the block, or a covering region is open or owned by the player. */
    public boolean canBuild(Player player, Block block) {
        Set<ProtectedRegion> regions = getRegionManager(block.getWorld()).getApplicableRegions(block.getLocation()).getRegions();
        for (ProtectedRegion region : regions) {
            if (region.isOpen() || region.getOwners().contains(player.getName())) {
                return true;
            }
        }
        return regions.isEmpty();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length < 8 || !args[0].equalsIgnoreCase("define")) {
            sender.sendMessage("Usage: rg define ID X1 Y1 Z1 X2 Y2 Z2 [open]");
            return false;
        }
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) {
            c[i] = Integer.parseInt(args[i + 2]);
        }
        boolean open = args.length > 8 && args[8].equalsIgnoreCase("open");
        getRegionManager(Bukkit.getServer().getWorlds().get(0)).addRegion(
                new ProtectedRegion(args[1], new int[] { c[0], c[1], c[2] }, new int[] { c[3], c[4], c[5] }, open));
        sender.sendMessage("Region " + args[1] + " defined" + (open ? " (open)" : ""));
        return true;
    }
}

// Stand-in for the Essentials plugin: its warps, and the console's `setwarp NAME X Y Z [WORLD]`.
package com.earth2me.essentials;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Essentials implements Plugin, CommandExecutor {
    private final Warps warps = new Warps();

    public Warps getWarps() { return warps; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 4 && args.length != 5) {
            sender.sendMessage("Usage: setwarp NAME X Y Z [WORLD]");
            return false;
        }
        Location location = new Location(args.length == 5 ? Bukkit.getWorld(args[4]) : Bukkit.getServer().getWorlds().get(0),
                Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
        warps.setWarp(args[0], location);
        sender.sendMessage("Warp " + args[0] + " set at " + location);
        return true;
    }
}

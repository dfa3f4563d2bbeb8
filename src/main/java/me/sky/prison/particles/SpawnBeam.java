/*
 * For operators only, spawns an invulnerable ender crystal in the PrisonMap world whose beam
 * points at a spot ten blocks straight above it; other senders get nothing.
 */
package me.sky.prison.particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderCrystal;

public class SpawnBeam implements CommandExecutor {

    /**
     * Both locations are built when the executor is created, so Bukkit.getWorld resolves the world
     * at that moment.
     */
    private Location helperLoc = new Location(Bukkit.getWorld("PrisonMap"), 217.5, 60, 285.5);
    private Location loc = new Location(Bukkit.getWorld("PrisonMap"), 217.5, 50, 285.5);

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (commandSender.isOp()) {
            EnderCrystal signal = loc.getWorld().spawn(loc, EnderCrystal.class);
            signal.setBeamTarget(helperLoc);
            signal.setInvulnerable(true);
            return false;
        }
        return false;
    }
}

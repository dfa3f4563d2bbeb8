// Stand-in for org.bukkit.entity.Player: an online player of the stand-in server; what it sees is printed.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Console;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
    private final UUID uuid = UUID.randomUUID();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;

    public Player(String name, Location location) {
        super(name);
        this.location = location;
    }

    public UUID getUniqueId() { return uuid; }

    public void sendMessage(String message) { Console.print("[" + getName() + "] " + message); }

    public boolean isOp() { return op; }

    public void setOp(boolean value) { op = value; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) { gameMode = mode; }

    public World getWorld() { return location.getWorld(); }

    public Location getLocation() { return location; }

    /**
     * Unlike Bukkit, no PlayerTeleportEvent is fired, so the move can't be cancelled and always
     * returns true.
     */
    public boolean teleport(Location target) {
        location = target;
        Console.print("[" + getName() + " teleported] " + target);
        return true;
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        Console.print("[" + getName() + " hears] " + sound);
    }

    public void updateInventory() { }
}

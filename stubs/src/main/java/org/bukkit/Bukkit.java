// Stand-in for Bukkit's static facade (org.bukkit.Bukkit) over the one running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    public static void setServer(Server server) { Bukkit.server = server; }

    /**
     * Ignores the holder and never checks the size, unlike Bukkit, which keeps the holder and
     * needs a multiple of 9.
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(title, size); }

    public static World getWorld(String name) { return server.getWorld(name); }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static void broadcastMessage(String message) { server.broadcastMessage(message); }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static BossBar createBossBar(String title, BarColor color, BarStyle style) { return server.createBossBar(title, color, style); }
}

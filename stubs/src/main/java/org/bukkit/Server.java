// Stand-in for the Spigot server (org.bukkit.Server): worlds, players, plugins, services, commands, scheduler, boss bars.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<BossBar> bossBars = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { Console.print("[console] " + message); }
        public boolean isOp() { return true; }
        public String getName() { return "CONSOLE"; }
    };

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public CommandSender getConsoleSender() { return console; }

    /**
     * Looks up the exact name only, unlike Spigot, which finds worlds whatever the case.
     */
    public World getWorld(String name) { return worlds.get(name); }

    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

    public void addWorld(World world) { worlds.put(world.getName(), world); }

    /**
     * Exact, case-sensitive name only, unlike Spigot, which also matches a name case-insensitively
     * and by its start.
     */
    public Player getPlayer(String name) { return players.get(name); }

    public void addPlayer(Player player) { players.put(player.getName(), player); }

    public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }

    public void broadcastMessage(String message) { Console.print("[broadcast] " + message); }

    public BossBar createBossBar(String title, BarColor color, BarStyle style) {
        BossBar bar = new BossBar(title, color, style);
        bossBars.add(bar);
        return bar;
    }

    public List<BossBar> getBossBars() { return bossBars; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    public void addCommand(String name, CommandExecutor executor) {
        PluginCommand command = new PluginCommand(name);
        command.setExecutor(executor);
        commands.put(name.toLowerCase(), command);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            Console.print("[error] unknown command: " + words[0]);
            return false;
        }
        // No permission check and no usage message when the executor returns false, unlike
        // Spigot's PluginCommand.
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}

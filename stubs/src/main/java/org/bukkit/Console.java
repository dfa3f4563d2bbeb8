// Stand-in for the host's part of a Spigot server: starts the stand-in server with its worlds, the other plugins'
// stand-ins and the plugin of plugin.yml, then runs one console action a line (see README) and prints what players see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.earth2me.essentials.Essentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.boss.BossBar;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private static List<String> printed = new ArrayList<>();

    private final Server server = new Server();
    private final Economy economy = new Economy();
    private final Permission permission = new Permission();
    private JavaPlugin plugin;
    private Player actor;
    private boolean running = true;

    public static void main(String[] args) throws Exception {
        Console console = start(args.length == 0 ? new String[] { "PrisonMap" } : args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (console.running && (line = in.readLine()) != null) {
            console.run(line);
        }
        if (console.running) {
            console.run("stop");
        }
    }

    /** Starts a server with these worlds (players join the first) and enables the plugin named by plugin.yml. */
    @SuppressWarnings("unchecked")
    public static Console start(String... worlds) throws Exception {
        Console console = new Console();
        Server server = console.server;
        Bukkit.setServer(server);
        for (String world : worlds) {
            server.addWorld(new World(world));
        }
        Essentials essentials = new Essentials();
        WorldGuardPlugin worldGuard = new WorldGuardPlugin();
        server.getServicesManager().register(Economy.class, console.economy);
        server.getServicesManager().register(Permission.class, console.permission);
        server.getPluginManager().addPlugin("Essentials", essentials);
        server.getPluginManager().addPlugin("WorldGuard", worldGuard);
        server.addCommand("eco", console.economy);
        server.addCommand("pex", console.permission);
        server.addCommand("setwarp", essentials);
        server.addCommand("rg", worldGuard);
        Enchantment.stopAcceptingRegistrations();

        Map<String, Object> description;
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        console.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        server.getPluginManager().addPlugin((String) description.get("name"), console.plugin);
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            // No executor is set, so until the plugin sets one these commands do nothing and
            // return false; Spigot instead falls back to the plugin's own onCommand.
            server.addCommand(command, null);
        }
        // Only onEnable is called; a Spigot server calls onLoad before it.
        console.plugin.onEnable();
        print("[server] " + description.get("name") + " enabled");
        return console;
    }

    public static void print(String line) {
        System.out.println(line);
        printed.add(line);
    }

    public static void printSlots(Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                print("  " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    /** Runs one console line and returns what it printed. */
    public List<String> run(String line) {
        printed = new ArrayList<>();
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "":
                    break;
                case "join":
                    // No PlayerJoinEvent is fired here, unlike Spigot.
                    actor = new Player(a[1], new Location(server.getWorlds().get(0), 0, 64, 0));
                    server.addPlayer(actor);
                    print("[" + a[1] + " joined]");
                    break;
                case "as":
                    actor = server.getPlayer(a[1]);
                    break;
                case "op":
                    actor.setOp(true);
                    break;
                case "gamemode":
                    actor.setGameMode(GameMode.valueOf(a[1].toUpperCase()));
                    break;
                case "click":
                    InventoryView view = actor.getOpenInventory();
                    Inventory clicked = a[1].equals("top") ? view.getTopInventory() : a[1].equals("bottom") ? view.getBottomInventory() : null;
                    String click = a.length > 3 ? a[3] : "left";
                    ClickType type = click.equals("shift") ? ClickType.SHIFT_LEFT : ClickType.valueOf(click.toUpperCase());
                    // Items never move after the event, cancelled or not, whereas Spigot applies
                    // an uncancelled click to the inventories.
                    server.getPluginManager().callEvent(new InventoryClickEvent(view, clicked, clicked == null ? -999 : Integer.parseInt(a[2]), type));
                    break;
                case "npc":
                    server.getPluginManager().callEvent(new NPCRightClickEvent(new NPC(Integer.parseInt(a[1])), actor));
                    break;
                case "break":
                    BlockBreakEvent breakEvent = new BlockBreakEvent(block(a, 1), actor);
                    server.getPluginManager().callEvent(breakEvent);
                    // The block just becomes AIR and drops nothing, unlike Spigot, which drops the
                    // block's items when a survival player breaks it.
                    if (!breakEvent.isCancelled()) {
                        breakEvent.getBlock().setType(Material.AIR);
                    }
                    break;
                case "use":
                    for (EquipmentSlot hand : EquipmentSlot.values()) {
                        server.getPluginManager().callEvent(new PlayerInteractEvent(actor, Action.RIGHT_CLICK_BLOCK, block(a, 1), hand));
                    }
                    break;
                case "hold":
                    actor.getInventory().setHeldItemSlot(Integer.parseInt(a[1]));
                    break;
                case "give":
                    actor.getInventory().addItem(new ItemStack(Material.valueOf(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                    break;
                case "fill":
                    Block from = block(a, 1), to = block(a, 4);
                    Location f = from.getLocation(), t = to.getLocation();
                    for (double x = Math.min(f.getX(), t.getX()); x <= Math.max(f.getX(), t.getX()); x++) {
                        for (double y = Math.min(f.getY(), t.getY()); y <= Math.max(f.getY(), t.getY()); y++) {
                            for (double z = Math.min(f.getZ(), t.getZ()); z <= Math.max(f.getZ(), t.getZ()); z++) {
                                new Location(f.getWorld(), x, y, z).getBlock().setType(Material.valueOf(a[7]));
                            }
                        }
                    }
                    break;
                case "tick":
                    for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                        server.getScheduler().tick();
                    }
                    break;
                case "show":
                    show();
                    break;
                case "stop":
                    plugin.onDisable();
                    running = false;
                    print("[server] stopped");
                    break;
                default:
                    if (line.trim().startsWith("/")) {
                        // No PlayerCommandPreprocessEvent is fired first, unlike Spigot for a
                        // player's command.
                        server.dispatchCommand(actor, line.trim().substring(1));
                    } else {
                        server.dispatchCommand(server.getConsoleSender(), line);
                    }
            }
        } catch (RuntimeException e) {
            print("[error] " + e);
            e.printStackTrace();
        }
        return printed;
    }

    private Block block(String[] a, int from) {
        World world = actor == null ? server.getWorlds().get(0) : actor.getWorld();
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private void show() {
        print("[" + actor.getName() + "] at " + actor.getLocation() + ", balance " + economy.getBalance(actor) + ", group "
                + permission.getPrimaryGroup(actor) + ", " + actor.getGameMode() + (actor.isOp() ? ", op" : ""));
        Inventory top = actor.getOpenInventory().getTopInventory();
        print("  view: " + top.getName() + " (" + top.getSize() + ")");
        print("  inventory:");
        printSlots(actor.getInventory());
        for (BossBar bar : server.getBossBars()) {
            if (bar.getPlayers().contains(actor)) {
                print("  bar: " + bar);
            }
        }
        for (World world : server.getWorlds()) {
            for (Object entity : world.getEntities()) {
                print("  entity: " + entity);
            }
        }
    }
}

/*
 * Plugin entry point that wires the prison features together. onEnable first stores itself in the
 * static plugin (CrazyMiner's handler reads it, together with prefix), then loads three YAML
 * configs, looks up Vault's chat, economy and permission providers and forces the CrazyMiner
 * enchantment into Bukkit's registry. It then registers commands and listeners and starts the mine
 * bomb effect and boosters. onDisable removes the enchantment from the registry maps by its id and
 * name and clears every booster boss bar.
 */
package me.sky.prison.main;

import java.lang.reflect.Field;
import java.util.HashMap;

import me.sky.prison.blacksmith.Blacksmith;
import me.sky.prison.cells.Cell;
import me.sky.prison.cells.CellBuy;
import me.sky.prison.commands.Banya;
import me.sky.prison.commands.TestCommand;
import me.sky.prison.enchants.CrazyMiner;
import me.sky.prison.gandalf.Gandalf;
import me.sky.prison.listeners.BaseClass;
import me.sky.prison.particles.SpawnBeam;
import me.sky.prison.ranks.RankManager;
import me.sky.prison.sell.NPCListener;
import me.sky.prison.shop.TokenShop;
import me.sky.prison.special.bomb.MineBomb;
import me.sky.prison.special.booster.Booster;
import me.sky.prison.special.booster.BoosterManager;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.boss.BossBar;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Created with id 101, the same value CrazyMiner.getId returns, and used both as an
	 * enchantment and as the listener registered below.
	 */
	public static CrazyMiner crazyMiner = new CrazyMiner(101);

	public static Permission permission = null;
	public static Economy economy = null;
	public static Chat chat = null;
	public static String prefix = "§b✦ §f ";

	public static Config database;
	public static Config cells;
	public static Config locs;
	
	public static Main plugin;

	@Override
	public void onEnable() {
		// Set before everything else so code run during the following setup can reach the plugin
		// instance.
		plugin = this;
		SetupConfig();
		SetupCellLocsConfig();
		SetupCellConfig();
		setupChat();
		setupEconomy();
		setupPermissions();
		loadEnchantments();

		// Executor and listener are two separate RankManager objects, so fields set in one are not
		// seen by the other.
		getCommand("szint").setExecutor(new RankManager());
		getServer().getPluginManager().registerEvents(new RankManager(), this);
		getServer().getPluginManager().registerEvents(crazyMiner, this);

		getServer().getPluginManager().registerEvents(new NPCListener(), this);

		getServer().getPluginManager().registerEvents(new Blacksmith(), this);
		getServer().getPluginManager().registerEvents(new Gandalf(), this);
		getServer().getPluginManager().registerEvents(new BaseClass(), this);
		getServer().getPluginManager().registerEvents(MineBomb.getInstance(), this);
		
		getCommand("premium").setExecutor(new TestCommand());
		getServer().getPluginManager().registerEvents(TokenShop.getInstance(), this);

		getCommand("cella").setExecutor(new Cell());
		// One CellBuy object serves as both executor and listener, so both roles share its state.
		CellBuy cellBuy = new CellBuy();
		getCommand("cellak").setExecutor(cellBuy);
		getServer().getPluginManager().registerEvents(cellBuy, this);
		getCommand("banya").setExecutor(new Banya());
		getCommand("spawnbeam").setExecutor(new SpawnBeam());
		
		MineBomb.getInstance().effect();
		BoosterManager.getInstance().Start();
	}
	
	@Override
	public void onDisable() {
		try {
		    // Bukkit's registerEnchantment refuses an id or name already in these static maps, so
		    // removing CrazyMiner here lets loadEnchantments register it again on the next enable.
		    Field byIdField = Enchantment.class.getDeclaredField("byId");
		    Field byNameField = Enchantment.class.getDeclaredField("byName");
		 
		    byIdField.setAccessible(true);
		    byNameField.setAccessible(true);
		 
		    HashMap<Integer, Enchantment> byId = (HashMap<Integer, Enchantment>) byIdField.get(null);
		    HashMap<String, Enchantment> byName = (HashMap<String, Enchantment>) byNameField.get(null);
		 
		    if (byId.containsKey(crazyMiner.getId())) {
		        byId.remove(crazyMiner.getId());
		    }
		 
		    if (byName.containsKey(crazyMiner.getName())) {
		        byName.remove(crazyMiner.getName());
		    }
		 
		} catch (Exception ignored) { }
		
		for(Booster b : BoosterManager.getInstance().getBars().keySet()) {
			BossBar bar = BoosterManager.getInstance().getBars().get(b);
			// Detaches all players from each booster's bar so none stays on screen after the
			// plugin stops.
			bar.removeAll();
		}
		
	}
	
	public void loadEnchantments() {
		try {
			try {
			    // Bukkit stops accepting new enchantments after startup; setting this static flag
			    // back to true lets registerEnchantment succeed.
			    Field f = Enchantment.class.getDeclaredField("acceptingNew");
			    f.setAccessible(true);
			    f.set(null, true);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			// A registration failure, such as an id clash, is only printed, and the plugin keeps
			// running without the enchantment.
			try {
				Enchantment.registerEnchantment(crazyMiner);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	// Configák betöltése

	private void SetupConfig() {

		// If the file is missing, the same file name is passed to setDefault, defaults are copied
		// in and the file is saved; the result is kept in database.
		Config config = new Config("plugins/AnotherLifePrison", "config.yml", this);
		config.create();
		if (!config.exists() || !config.toFile().exists()) {
			config.setDefault("config.yml");
			config.getConfig().options().copyDefaults(true);
			config.saveConfig();
		}
		database = config;
	}

	private void SetupCellConfig() {

		Config config = new Config("plugins/AnotherLifePrison", "cells.yml", this);
		config.create();
		if (!config.exists() || !config.toFile().exists()) {
			config.setDefault("cells.yml");
			config.getConfig().options().copyDefaults(true);
			config.saveConfig();
		}
		cells = config;
	}

	private void SetupCellLocsConfig() {

		Config config = new Config("plugins/AnotherLifePrison", "cellLocs.yml", this);
		config.create();
		if (!config.exists() || !config.toFile().exists()) {
			config.setDefault("cellLocs.yml");
			config.getConfig().options().copyDefaults(true);
			config.saveConfig();
		}
		locs = config;
	}

	/**
	 * The boolean result is ignored by onEnable; when Vault has no provider, permission stays
	 * null, and the same holds for chat and economy.
	 */
	private boolean setupPermissions() {
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		if (rsp != null) {
			permission = rsp.getProvider();
		}
		return permission != null;
	}

	private boolean setupChat() {
		RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
		if (rsp != null) {
			chat = rsp.getProvider();
		}
		return chat != null;
	}

	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp != null) {
			economy = rsp.getProvider();
		}

		return economy != null;
	}

}

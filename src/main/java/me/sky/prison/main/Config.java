/*
 * Wraps one YAML file under a given folder. create makes the parent folders and loads the file.
 * setDefault adds a resource from the plugin jar as defaults. saveConfig writes the values back.
 * getConfig, setDefault and saveConfig need create to have run first, because config stays null
 * until then.
 */
package me.sky.prison.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

	private JavaPlugin plugin;
	private File file;
	private FileConfiguration config;
	private boolean exists;

	public Config(String folder, String fileName, JavaPlugin plugin) {
		this.plugin = plugin;
		this.file = new File(folder, fileName);
	}

	// Mappa létrehozása, fájl betöltése
	public void create() {
		file.getParentFile().mkdirs();
		// This is checked before loading, so exists tells whether the file was there at create
		// time, not whether it was saved later.
		exists = file.exists();
		config = YamlConfiguration.loadConfiguration(file);
	}

	public boolean exists() {
		return exists;
	}

	public File toFile() {
		return file;
	}

	// Alapértékek a plugin jar-jából
	public void setDefault(String resource) {
		config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(resource), StandardCharsets.UTF_8)));
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

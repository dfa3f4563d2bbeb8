// Stand-in for org.bukkit.configuration.file.YamlConfiguration: a configuration read from and written to YAML
// with snakeyaml; a Location is written as {==: org.bukkit.Location, world, x, y, z, yaw, pitch} and read back.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private static final String TYPE_KEY = "==";

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                config.load(reader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        config.load(reader);
        return config;
    }

    @SuppressWarnings("unchecked")
    private void load(Reader reader) {
        Object data = new Yaml().load(reader);
        // A top level that is present but not a map leaves the configuration empty here, where
        // Bukkit's load throws InvalidConfigurationException.
        if (data instanceof Map) {
            root = (Map<String, Object>) fromYaml(data);
        }
    }

    @Override
    protected void write(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(toYaml(root), writer);
        }
    }

    /**
     * Only Location gets the == type tag here; Bukkit tags every ConfigurationSerializable value,
     * ItemStack included, and reads each back.
     */
    private static Object toYaml(Object value) {
        if (value instanceof Location) {
            Location loc = (Location) value;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put(TYPE_KEY, Location.class.getName());
            map.put("world", loc.getWorld().getName());
            map.put("x", loc.getX());
            map.put("y", loc.getY());
            map.put("z", loc.getZ());
            map.put("yaw", (double) loc.getYaw());
            map.put("pitch", (double) loc.getPitch());
            return map;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toYaml(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    private static Object fromYaml(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<?, ?> yaml = (Map<?, ?>) value;
        if (Location.class.getName().equals(yaml.get(TYPE_KEY))) {
            return new Location(Bukkit.getWorld(String.valueOf(yaml.get("world"))), number(yaml.get("x")),
                    number(yaml.get("y")), number(yaml.get("z")), (float) number(yaml.get("yaw")), (float) number(yaml.get("pitch")));
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : yaml.entrySet()) {
            map.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
        }
        return map;
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}

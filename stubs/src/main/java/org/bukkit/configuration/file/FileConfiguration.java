// Stand-in for org.bukkit.configuration.file.FileConfiguration: values under dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * No overview here: FileConfiguration is a library stub, and its comments only note where it
 * differs from Bukkit.
 */
public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() { return options; }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                value = null;
                break;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public boolean contains(String path) { return get(path) != null; }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    /**
     * deep is ignored: only top-level keys come back, unlike Bukkit, where true also lists nested
     * paths such as a.b.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>(root.keySet());
        if (defaults != null && options.copyDefaults()) {
            keys.addAll(defaults.getKeys(false));
        }
        return keys;
    }

    /**
     * Unlike Bukkit, parent folders are not created first, so saving into a missing folder fails.
     */
    public void save(File file) throws IOException {
        if (defaults != null && options.copyDefaults()) {
            copyMissing(defaults.root, root);
        }
        write(file);
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object own = to.get(entry.getKey());
            if (own == null) {
                to.put(entry.getKey(), entry.getValue());
            } else if (own instanceof Map && entry.getValue() instanceof Map) {
                copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
            }
        }
    }

    protected abstract void write(File file) throws IOException;
}

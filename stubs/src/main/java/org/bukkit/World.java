// Stand-in for a Minecraft world (org.bukkit.World): its blocks by x y z (AIR until set) and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Object> entities = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
    }

    public List<Object> getEntities() { return entities; }

    /**
     * Any class with a public Location constructor can be spawned here; Bukkit spawns only entity
     * types it supports.
     */
    public <T> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getConstructor(Location.class).newInstance(location);
            entities.add(entity);
            Console.print("[spawned] " + entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
        }
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        Console.print("[particle] " + particle + " x" + count + " at " + location);
    }
}

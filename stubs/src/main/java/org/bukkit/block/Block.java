// Stand-in for org.bukkit.block.Block: one block of a stand-in world.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }

    public Material getType() { return type; }

    public void setType(Material type) { this.type = type; }

    public Location getLocation() { return new Location(world, x, y, z); }

    public Block getRelative(int modX, int modY, int modZ) { return world.getBlockAt(x + modX, y + modY, z + modZ); }

    public Block getRelative(BlockFace face) { return getRelative(face.getModX(), face.getModY(), face.getModZ()); }

    /** A new collection on every call: one item of the block's own material, nothing for AIR. */
    public Collection<ItemStack> getDrops() {
        // Bukkit gives what mining yields instead, such as coal for COAL_ORE.
        Collection<ItemStack> drops = new ArrayList<>();
        if (type != Material.AIR) {
            drops.add(new ItemStack(type));
        }
        return drops;
    }
}

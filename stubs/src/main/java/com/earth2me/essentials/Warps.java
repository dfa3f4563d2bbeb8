// Stand-in for Essentials' warps: locations by name (names are not case-sensitive).
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

import com.earth2me.essentials.commands.WarpNotFoundException;

import net.ess3.api.InvalidWorldException;

import org.bukkit.Location;

public class Warps {
    /**
     * Warps are kept only in memory, unlike Essentials, which saves each warp to a file.
     */
    private final Map<String, Location> warps = new HashMap<>();

    public Location getWarp(String name) throws WarpNotFoundException, InvalidWorldException {
        Location location = warps.get(name.toLowerCase());
        if (location == null) {
            throw new WarpNotFoundException("That warp does not exist: " + name);
        }
        if (location.getWorld() == null) {
            throw new InvalidWorldException("The world of warp " + name + " is not loaded");
        }
        return location;
    }

    public void setWarp(String name, Location location) { warps.put(name.toLowerCase(), location); }
}

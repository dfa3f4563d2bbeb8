// Stand-in for org.bukkit.entity.EnderCrystal: an ender crystal in a world, with its beam target.
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderCrystal {
    private final Location location;
    private Location beamTarget;
    private boolean invulnerable;

    public EnderCrystal(Location location) { this.location = location; }

    public void setBeamTarget(Location target) { beamTarget = target; }

    public void setInvulnerable(boolean flag) { invulnerable = flag; }

    @Override
    public String toString() {
        return "EnderCrystal at " + location + " beam " + beamTarget + (invulnerable ? " invulnerable" : "");
    }
}

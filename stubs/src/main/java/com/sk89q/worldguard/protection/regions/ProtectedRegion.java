// Stand-in for WorldGuard's ProtectedRegion: a box of blocks with a lower-case id and its owners; an open region
// lets everybody build (as a build flag set to allow does).
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.domains.DefaultDomain;

public class ProtectedRegion {
    private final String id;
    private final int[] min, max;
    private final boolean open;
    private DefaultDomain owners = new DefaultDomain();

    public ProtectedRegion(String id, int[] corner1, int[] corner2, boolean open) {
        this.id = id.toLowerCase();
        this.open = open;
        min = new int[3];
        max = new int[3];
        for (int i = 0; i < 3; i++) {
            min[i] = Math.min(corner1[i], corner2[i]);
            max[i] = Math.max(corner1[i], corner2[i]);
        }
    }

    public String getId() { return id; }

    public DefaultDomain getOwners() { return owners; }

    public void setOwners(DefaultDomain owners) { this.owners = owners; }

    public boolean isOpen() { return open; }

    public boolean contains(int x, int y, int z) {
        return x >= min[0] && x <= max[0] && y >= min[1] && y <= max[1] && z >= min[2] && z <= max[2];
    }
}

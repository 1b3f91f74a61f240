// Stand-in of Bukkit's TNTPrimed.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {

    /**
     * Starts at 0 here; TNT primed in Bukkit starts with 80 fuse ticks.
     */
    private int fuseTicks;

    public TNTPrimed(Location location) {
        super(location);
    }

    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
    }

    public int getFuseTicks() {
        return fuseTicks;
    }
}

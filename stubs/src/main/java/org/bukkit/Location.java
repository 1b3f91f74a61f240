// Stand-in of Bukkit's Location; add gives a new one.
package org.bukkit;

public class Location {

    private final World world;
    public final double x;
    public final double y;
    public final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Bukkit's add instead changes this Location and returns it.
     */
    public Location add(double x, double y, double z) {
        return new Location(world, this.x + x, this.y + y, this.z + z);
    }
}

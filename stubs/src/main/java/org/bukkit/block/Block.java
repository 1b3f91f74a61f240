// Stand-in of a Bukkit Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

    private final Location location;
    private Material type;

    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * Only stores it; Bukkit's setType also applies block physics.
     */
    public void setType(Material type) {
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }

    public BlockState getState() {
        return new BlockState(this);
    }
}

// Stand-in of Bukkit's BlockState.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {

    private final Block block;
    private final Material type;

    BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
    }

    /**
     * force is ignored; in Bukkit, false leaves a block whose type changed and returns false.
     */
    public boolean update(boolean force) {
        block.setType(type);
        return true;
    }
}

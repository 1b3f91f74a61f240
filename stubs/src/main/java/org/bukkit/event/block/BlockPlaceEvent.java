// Stand-in of Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Bukkit's event also carries the player, replaced state and placed-against block.
 */
public class BlockPlaceEvent {

    private final Block block;

    public BlockPlaceEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}

// Stand-in of Bukkit's PlayerInteractEntityEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;

/**
 * Carries no player here; Bukkit's event also names the player who clicked.
 */
public class PlayerInteractEntityEvent {

    private final Entity entity;

    public PlayerInteractEntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getRightClicked() {
        return entity;
    }
}

// Stand-in of a Bukkit world that keeps its entities and sounds.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.TNTPrimed;

public class World {

    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    /**
     * Always builds a TNTPrimed whatever type is asked; Bukkit spawns the requested type.
     */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        T entity = type.cast(new TNTPrimed(location));
        entities.add(entity);
        return entity;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }
}

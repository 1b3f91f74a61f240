// Stand-in of a HolographicDisplays Hologram.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Hologram {

    public Location location;
    public final List<String> lines = new ArrayList<>();
    private boolean deleted;

    Hologram(Location location) {
        this.location = location;
    }

    /**
     * Returns nothing here; HolographicDisplays returns the new TextLine.
     */
    public void appendTextLine(String text) {
        lines.add(text);
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void delete() {
        deleted = true;
    }
}

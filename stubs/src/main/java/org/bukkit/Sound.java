// Stand-in of Bukkit's Sound.
package org.bukkit;

public enum Sound {
    FUSE, SHEEP_IDLE, ENTITY_TNT_PRIMED, ENTITY_SHEEP_AMBIENT
}

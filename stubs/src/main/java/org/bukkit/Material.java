// Stand-in of Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, TNT, STONE
}

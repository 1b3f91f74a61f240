// Stand-in of Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

public class PluginDescriptionFile {

    /**
     * Bukkit exposes the name through getName, not a public field.
     */
    public final String name;
    private final String version;

    public PluginDescriptionFile(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}

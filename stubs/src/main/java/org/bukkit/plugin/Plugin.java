// Stand-in of Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

public interface Plugin {

    File getDataFolder();

    InputStream getResource(String name);

    Logger getLogger();

    PluginDescriptionFile getDescription();
}

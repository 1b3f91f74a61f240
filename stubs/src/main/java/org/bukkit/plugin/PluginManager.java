// Stand-in of Bukkit's PluginManager.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private final Set<String> enabled = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Reads plugin.yml from the classpath and also enables the plugin; Bukkit's loadPlugin loads a
     * jar file and leaves enabling to enablePlugin.
     */
    public void loadPlugin(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.description = new PluginDescriptionFile((String) yml.get("name"), (String) yml.get("version"));
        plugin.dataFolder = new File(pluginsFolder, plugin.description.name);
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, keys) -> {
            Command command = new Command();
            Bukkit.getServer().commands.put(name, command);
            keys.get("aliases").forEach(alias -> Bukkit.getServer().commands.put(alias, command));
        });
        enabled.add(plugin.description.name);
        plugin.onEnable();
    }

    public boolean isPluginEnabled(String name) {
        // The stand-in of HolographicDisplays is always there.
        return name.equals("HolographicDisplays") || enabled.contains(name);
    }

    /**
     * Does not call onDisable or drop the plugin's listeners, as Bukkit does.
     */
    public void disablePlugin(Plugin plugin) {
        enabled.remove(plugin.getDescription().name);
        // Only one plug-in runs here.
        Bukkit.getServer().commands.clear();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}

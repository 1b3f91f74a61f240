/*
 * Starts the plugin: refuses to run when the server version string contains "1.6", otherwise
 * publishes itself to the static holders, prepares both YAML files, writes version-appropriate
 * sound names, registers the listener and command executor, and enables holograms when
 * HolographicDisplays is loaded.
 */
package com.belvavik.otn;

import com.belvavik.otn.commands.Commands;
import com.belvavik.otn.events.Events;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Plugin plugin;

    public static Plugin getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        String version = Bukkit.getBukkitVersion();
        if (version.contains("1.6")) {
            getLogger().log(Level.WARNING,  version + " is not support!");
            this.getServer().getPluginManager().disablePlugin(this);
        } else {
            getLogger().log(Level.INFO, "Version detected: " + version);
            // These must be set before the first Config call, because Config resolves its files
            // and bundled defaults through Main.getPlugin().
            plugin = this;
            Events.plugin = this;
            Commands.plugin = this;
            /*
            * Configs staff
            * */
            Config.getConfig().options().copyDefaults(true);
            Config.getMessagesFile().options().copyDefaults(true);
            Config.saveMessagesFile();
            // Sound names must match the server's Sound enum, since Events passes them to
            // Sound.valueOf; for example "1.8.8-R0.1-SNAPSHOT" contains "1.8", so the legacy names
            // are written. These values overwrite whatever the file held, on every enable.
            if (version.contains("1.7") || version.contains("1.8")) {
                Config.getConfig().set("sound.1", "FUSE");
                Config.getConfig().set("sound.2", "SHEEP_IDLE");
                Config.saveConfig();
            } else {
                Config.getConfig().set("sound.1", "ENTITY_TNT_PRIMED");
                Config.getConfig().set("sound.2", "ENTITY_SHEEP_AMBIENT");
                Config.saveConfig();
            }
            /*
            * Register listeners and commands
            * */
            registerListeners();
            registerCommands();
            /*
            * Check HolographicDisplays
            * */
            if (setupHolographic()) {
                // Only switches holograms on; without HolographicDisplays the file's own value is
                // kept.
                Config.getConfig().set("holograms.enable", true);
                Config.saveConfig();
                getLogger().log(Level.INFO, "Hooked into HolographicDisplays");
            }
            if (Config.getConfig().getBoolean("check-update")) {
                Updater.print();
            }
        }
    }

    private void registerListeners() {
        this.getServer().getPluginManager().registerEvents(new Events(this), this);
    }

    public boolean setupHolographic() {
        return Bukkit.getServer().getPluginManager().isPluginEnabled("HolographicDisplays");
    }

    private void registerCommands() {
        this.getCommand("bettertntmechanics").setExecutor(new Commands(this));
    }
}

/*
 * Loads config.yml and messages.yml from the plugin data folder into two static FileConfiguration
 * objects, with the copies bundled in the plugin jar set beneath them as defaults. The getters
 * load lazily on first use, and reloadConfig rereads both files. Main.getPlugin() must return the
 * running plugin before any method here is first called, since file paths and bundled resources
 * come from it.
 */
package com.belvavik.otn;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private static FileConfiguration config = null;
    private static FileConfiguration msg = null;
    private static File configFile = null;
    private static File msgFile = null;

    public static void reloadConfig() {
        // File handles are created once and then reused by every later reload and save.
        if (configFile == null && msgFile == null) {
            configFile = new File(Main.getPlugin().getDataFolder(), "config.yml");
            msgFile = new File(Main.getPlugin().getDataFolder(), "messages.yml");
        }
        // Rereading replaces the config and msg objects, so references obtained earlier still hold
        // the old contents.
        config = YamlConfiguration.loadConfiguration(configFile);
        msg = YamlConfiguration.loadConfiguration(msgFile);

        Reader defaultConfig;
        try {
            defaultConfig = new InputStreamReader(Main.getPlugin().getResource("config.yml"), "UTF8");
            Reader defaultMsg = new InputStreamReader(Main.getPlugin().getResource("messages.yml"), "UTF8");
            if (defaultConfig != null && defaultMsg != null) {
                YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defaultConfig);
                YamlConfiguration defMsg = YamlConfiguration.loadConfiguration(defaultMsg);

                // Keys missing from the disk file now resolve to the bundled values, and with
                // copyDefaults enabled a later save writes them out.
                config.setDefaults(defConfig);
                msg.setDefaults(defMsg);
            }
            defaultConfig.close();
            defaultMsg.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }

        return config;
    }

    public static FileConfiguration getMessagesFile() {
        if (msg == null) {
            reloadConfig();
        }
        return msg;
    }

    /**
     * Does nothing until a load has set both the configuration and its file, so calling this
     * before any getter writes nothing.
     */
    public static void saveConfig() {
        if (config == null || configFile == null) {
            return;
        } else {
            try {
                getConfig().save(configFile);
            } catch (IOException ex) {
                Main.getPlugin().getLogger().log(Level.WARNING, "Could not save config to " + configFile, ex);
            }
        }
    }

    public static void saveMessagesFile() {
        if (msg == null || msgFile == null) {
            return;
        } else {
            try {
                getMessagesFile().save(msgFile);
            } catch (IOException ex) {
                Main.getPlugin().getLogger().log(Level.WARNING, "Could not save messages file to " + msgFile, ex);
            }
        }
    }
}

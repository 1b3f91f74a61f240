/*
 * Reads the first line at the configured update-url, trims it and compares it exactly with the
 * plugin version, logging which one is newer; any exception, such as an unreachable server or an
 * empty reply, becomes a warning instead.
 */
package com.belvavik.otn;

import java.net.URL;
import java.util.Scanner;
import java.util.logging.Level;

public class Updater {

    public static void print() {
        String version = Main.getPlugin().getDescription().getVersion();
        try (Scanner scanner = new Scanner(new URL(Config.getConfig().getString("update-url")).openStream(), "UTF-8")) {
            String newest = scanner.nextLine().trim();
            Main.getPlugin().getLogger().log(Level.INFO, newest.equals(version) ? "You have the newest version " + version : "A newer version is out: " + newest);
        } catch (Exception e) {
            Main.getPlugin().getLogger().log(Level.WARNING, "Could not check for updates: " + e);
        }
    }
}

// Stand-in of the Bukkit server's entry point and console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.command.CommandSender;

public class Bukkit {

    private static final Server server = new Server();

    public static Server getServer() {
        return server;
    }

    /**
     * Read from the bukkit.version property here; in Bukkit it is the running server's version.
     */
    public static String getBukkitVersion() {
        return System.getProperty("bukkit.version", "1.12.2-R0.1-SNAPSHOT");
    }

    public static void main(String[] args) throws Exception {
        server.getPluginManager().loadPlugin(new File("plugins"));
        CommandSender console = System.out::println;
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
            if (!server.dispatchCommand(console, line)) {
                console.sendMessage("Unknown command: " + line);
            }
        });
    }
}

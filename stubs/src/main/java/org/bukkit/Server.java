// Stand-in of the Bukkit server: commands and a tick clock.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {

    public final Map<String, Command> commands = new HashMap<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public long currentTick;
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Bukkit's Server has no tick; here each tick runs due tasks from a copy of the list, and a
     * negative period cancels the task after one run.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                if (task.next <= currentTick) {
                    task.run();
                    task.next += task.period;
                    if (task.period < 0) {
                        task.cancel();
                    }
                }
            }
        }
    }
}

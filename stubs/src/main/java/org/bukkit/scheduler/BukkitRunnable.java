// Stand-in of Bukkit's BukkitRunnable, run by Server.tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public long next;
    public long period;

    /**
     * Returns nothing and ignores plugin; Bukkit returns a BukkitTask and throws if already
     * scheduled.
     */
    public void runTaskLater(Plugin plugin, long delay) {
        schedule(delay, -1);
    }

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        schedule(delay, period);
    }

    public void cancel() {
        Bukkit.getServer().tasks.remove(this);
    }

    private void schedule(long delay, long period) {
        this.next = Bukkit.getServer().currentTick + delay;
        this.period = period;
        Bukkit.getServer().tasks.add(this);
    }
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    long due;
    long period;

    public void runTaskLater(JavaPlugin plugin, long delay) {
        runTaskTimer(plugin, delay, 0);
    }

    /** Runs after delay ticks (at least one), then every period ticks; a period of 0 runs it once. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        BukkitScheduler scheduler = Bukkit.getScheduler();
        this.due = scheduler.getCurrentTick() + Math.max(1, delay);
        this.period = period;
        scheduler.tasks.add(this);
    }

    public void cancel() {
        Bukkit.getScheduler().tasks.remove(this);
    }
}

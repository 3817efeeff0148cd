// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {

    final List<BukkitRunnable> tasks = new ArrayList<>();
    private long currentTick;

    public long getCurrentTick() {
        return currentTick;
    }

    /**
     * Advances time only when called; Bukkit's server ticks on its own.
     */
    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            currentTick++;
            for (BukkitRunnable task : List.copyOf(tasks)) {
                if (task.due <= currentTick && tasks.contains(task)) {
                    if (task.period > 0) {
                        task.due += task.period;
                    } else {
                        tasks.remove(task);
                    }
                    task.run();
                }
            }
        }
    }
}

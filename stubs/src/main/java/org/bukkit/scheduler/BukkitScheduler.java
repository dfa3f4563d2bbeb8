// Stand-in for org.bukkit.scheduler.BukkitScheduler: repeating tasks, run only as the console advances ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Console;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<long[]> times = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private long currentTick;

    /**
     * This returns nothing, unlike Bukkit, which returns a BukkitTask for cancelling.
     */
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        times.add(new long[] { currentTick + Math.max(delay, 1), Math.max(period, 1) });
        tasks.add(task);
    }

    /** Advances one tick and runs the tasks that are due. */
    public void tick() {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++) {
            long[] time = times.get(i);
            if (time[0] <= currentTick) {
                time[0] += time[1];
                try {
                    tasks.get(i).run();
                } catch (RuntimeException e) {
                    Console.print("[error] Task threw " + e);
                    e.printStackTrace();
                }
            }
        }
    }
}

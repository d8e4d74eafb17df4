// Stand-in for the Bukkit API: tasks run as tick(n) advances the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    public long now;
    public int lastId;
    public Map<Integer, Task> tasks = new TreeMap<>();

    public static class Task {
        public Runnable run;
        public long next, period;
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
        Task t = new Task();
        t.run = run;
        t.next = now + delay;
        t.period = period;
        tasks.put(++lastId, t);
        return lastId;
    }

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long delay) {
        return scheduleSyncRepeatingTask(plugin, run, delay, 0);
    }

    public void cancelTask(int id) { tasks.remove(id); }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            now++;
            for (Map.Entry<Integer, Task> e : new ArrayList<>(tasks.entrySet())) {
                Task t = e.getValue();
                if (t.next > now || tasks.get(e.getKey()) != t) continue;
                // A period of 0 runs once here, unlike Bukkit, where a repeating task with period
                // 0 runs every tick.
                if (t.period > 0) t.next += t.period;
                else tasks.remove(e.getKey());
                t.run.run();
            }
        }
    }
}

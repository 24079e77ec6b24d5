// Stand-in for Paper's Bukkit: online players, a tick scheduler.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;

public final class Bukkit {
    public static final Map<UUID, Player> ONLINE = new HashMap<>();
    private static final Scheduler SCHEDULER = new Scheduler();

    public static Player getPlayer(UUID id) { return ONLINE.get(id); }

    public static Scheduler getScheduler() { return SCHEDULER; }

    public static final class Scheduler {
        private final List<Task> tasks = new ArrayList<>();
        private long tick;
        private int lastId;

        public Task runTaskLater(Object plugin, Runnable run, long delay) {
            tasks.add(new Task(++lastId, tick + delay, run));
            return tasks.get(tasks.size() - 1);
        }

        public void cancelTask(int id) { tasks.removeIf(task -> task.getTaskId == id); }

        /**
         * Time moves only when called; Paper's scheduler ticks by itself.
         */
        public void advance(long ticks) {
            tick += ticks;
            for (Task task : List.copyOf(tasks)) if (task.due <= tick && tasks.remove(task)) task.run.run();
        }
    }

    public record Task(int getTaskId, long due, Runnable run) { }
}

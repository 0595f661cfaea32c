// Stand-in for the Bukkit 1.8 API (stubs/): repeating tasks on a clock of 20 ticks a second that the console advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	/** Task id to {next tick, period}. */
	private final Map<Integer, long[]> times = new LinkedHashMap<Integer, long[]>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<Integer, Runnable>();
	private int nextId = 1;
	private long currentTick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		int id = nextId++;
		times.put(id, new long[] { currentTick + Math.max(1, delay), Math.max(1, period) });
		tasks.put(id, task);
		return id;
	}

	public boolean isQueued(int taskId) {
		return tasks.containsKey(taskId);
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
		times.remove(taskId);
	}

	public void cancelAllTasks() {
		tasks.clear();
		times.clear();
	}

	/** Runs what is due at the next tick; a task that throws is logged. */
	public void tick() {
		currentTick++;
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			long[] time = times.get(id);
			if (time == null || time[0] > currentTick) {
				continue;
			}
			time[0] += time[1];
			try {
				tasks.get(id).run();
			} catch (RuntimeException e) {
				Bukkit.getServer().out.println("[Server] Task " + id + " threw " + e);
			}
		}
	}
}

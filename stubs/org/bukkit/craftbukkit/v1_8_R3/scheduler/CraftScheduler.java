// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Sync tasks run as the ticks pass; one scheduled during a tick runs on the next tick at the earliest. */
public class CraftScheduler implements BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private int ids;
	private long currentTick;

	private class Task implements BukkitTask {
		final int id = ++ids;
		final Plugin plugin;
		final Runnable run;
		final long period;
		long next;
		boolean cancelled;

		Task(Plugin plugin, Runnable run, long delay, long period) {
			this.plugin = plugin;
			this.run = run;
			this.period = period;
			next = currentTick + Math.max(1, delay);
		}

		public int getTaskId() { return id; }
	}

	private Task add(Plugin plugin, Runnable run, long delay, long period) {
		Task task = new Task(plugin, run, delay, period);
		tasks.add(task);
		return task;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, Math.max(1, period)).id;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, 0);
	}

	public void cancelTask(int taskId) {
		for (Task task : tasks) {
			if (task.id == taskId) task.cancelled = true;
		}
		tasks.removeIf(t -> t.cancelled);
	}

	public void cancelTasks(Plugin plugin) {
		for (Task task : tasks) {
			if (task.plugin == plugin) task.cancelled = true;
		}
		tasks.removeIf(t -> t.cancelled);
	}

	/** The server's own, at its restart. */
	public void cancelAllTasks() {
		for (Task task : tasks) task.cancelled = true;
		tasks.clear();
	}

	/** One server tick: every task that is due runs, in the order it was scheduled. */
	public void mainThreadHeartbeat() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.cancelled || task.next > currentTick) continue;
			if (task.period > 0) {
				task.next += task.period;
			} else {
				task.cancelled = true;
				tasks.remove(task);
			}
			try {
				task.run.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}

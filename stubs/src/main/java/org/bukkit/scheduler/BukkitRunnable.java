// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * First run after delay ticks (at least one), then every period ticks.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return ((CraftServer) Bukkit.getServer()).schedule(this, delay, period);
	}
}

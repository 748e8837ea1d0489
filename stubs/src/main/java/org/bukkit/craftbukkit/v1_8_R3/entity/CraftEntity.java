// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;

public abstract class CraftEntity implements Entity {
	public final CraftServer server;
	final String name;
	Location location;
	int fireTicks;

	CraftEntity(CraftServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		// Bukkit would fire PlayerTeleportEvent for a player and return false if it were
		// cancelled.
		location = to;
		server.out("[" + name + "] teleports to " + to);
		return true;
	}

	/**
	 * The other online players in the box of the same world.
	 */
	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		// Bukkit also counts mobs, items and other entities that are not players.
		List<Entity> near = new ArrayList<>();
		for (CraftPlayer p : server.getOnlinePlayers()) {
			Location l = p.location;
			if (p != this && l.getWorld() == getWorld() && Math.abs(l.getX() - location.getX()) <= x
					&& Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(p);
			}
		}
		return near;
	}

	@Override
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		server.out(name + " burns for " + ticks + " ticks");
	}
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager) {
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}

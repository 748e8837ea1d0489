// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit;

public interface World {
	String getName();

	void playEffect(Location location, Effect effect, int data);
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit;

public enum Effect {
	EXPLOSION_HUGE
}

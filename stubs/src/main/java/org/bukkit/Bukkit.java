// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.v1_8_R3.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.CraftScoreboard;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static CraftServer server;

	public static void setServer(Server server) {
		Bukkit.server = (CraftServer) server;
	}

	public static Server getServer() {
		return server;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/**
	 * This is an exact, case-sensitive name lookup, whereas Bukkit's getPlayer also matches the
	 * start of a name, ignoring case.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	/**
	 * As on the real server, a null name throws.
	 */
	public static World getWorld(String name) {
		return name.equalsIgnoreCase(server.world.getName()) ? server.world : null;
	}

	/**
	 * The owner is dropped and the size is not checked here, whereas Bukkit keeps the owner as the
	 * inventory's holder and rejects a size that is not a multiple of nine.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftInventory(title, size);
	}

	public static ScoreboardManager getScoreboardManager() {
		return CraftScoreboard::new;
	}
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.CraftScoreboard;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftEntity implements Player {
	private final EntityPlayer handle = new EntityPlayer(this);
	private final CraftInventory inventory = new CraftInventory("container.inventory", 36);
	private CraftInventory menu;
	private CraftScoreboard scoreboard;
	private GameMode mode = GameMode.SURVIVAL;
	private Player killer;
	private double health = 20;
	private int level;
	private float exp;
	/** The hotbar slot held. */
	public int held;

	public CraftPlayer(CraftServer server, String name) {
		super(server, name, server.spawn);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public CraftInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public InventoryView openInventory(Inventory menu) {
		this.menu = (CraftInventory) menu;
		server.out("[" + name + "] opens \"" + menu.getName() + "\"");
		for (String line : this.menu.describe()) {
			server.out("  " + line);
		}
		// Bukkit returns the InventoryView of the opened inventory, while this always returns
		// null.
		return null;
	}

	@Override
	public void closeInventory() {
		if (menu != null) {
			menu = null;
			server.out("[" + name + "] closes the menu");
		}
	}

	/**
	 * The menu open, or null.
	 */
	public CraftInventory getMenu() {
		return menu;
	}

	@Override
	public void setGameMode(GameMode mode) {
		// Bukkit fires PlayerGameModeChangeEvent and honours its cancellation, while here the mode
		// is just set.
		this.mode = mode;
	}

	@Override
	public void damage(double amount) {
		health = Math.max(0, health - amount);
		server.out(name + " takes " + amount + " damage");
		if (health == 0) {
			die(null);
		}
	}

	/**
	 * The player dies, killed by killer (or by nobody): PlayerDeathEvent.
	 */
	public void die(Player killer) {
		this.killer = killer;
		health = 0;
		server.call(new PlayerDeathEvent(this));
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = (CraftScoreboard) scoreboard;
	}

	/**
	 * respawn() brings a dead player back at once: PlayerRespawnEvent, then the move to its
	 * respawn location.
	 */
	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void respawn() {
				if (health > 0) {
					return;
				}
				PlayerRespawnEvent e = server.call(new PlayerRespawnEvent(CraftPlayer.this, server.spawn));
				location = e.getRespawnLocation();
				health = 20;
				fireTicks = 0;
			}
		};
	}

	@Override
	public void sendMessage(String message) {
		server.out("[" + name + "] " + message);
	}

	/**
	 * An op has every permission, anybody else none.
	 */
	@Override
	public boolean hasPermission(String permission) {
		// Bukkit instead checks each permission's default and attachments, so non-ops can hold
		// default-true permissions and ops can lack default-false ones.
		return server.isOp(name);
	}

	public void show() {
		server.out(name + ": " + location + ", " + mode + ", level " + level + ", exp " + exp + ", health " + health + ", fire " + fireTicks);
		for (String line : inventory.describe()) {
			server.out("  " + line);
		}
		if (menu != null) {
			server.out("  menu \"" + menu.getName() + "\"");
		}
		if (scoreboard != null) {
			for (String line : scoreboard.describe()) {
				server.out("  " + line);
			}
		}
	}
}

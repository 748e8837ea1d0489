// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * A dropped item.
 */
public class CraftItem extends CraftEntity implements Item {
	private final ItemStack stack;

	public CraftItem(CraftServer server, Location location, ItemStack stack) {
		super(server, "item", location);
		this.stack = stack;
	}

	@Override
	public ItemStack getItemStack() {
		return stack;
	}
}

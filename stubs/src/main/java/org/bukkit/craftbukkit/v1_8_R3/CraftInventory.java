// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A menu, or a player's 36 slots and armour. Air empties a slot.
 */
public class CraftInventory implements PlayerInventory {
	private static final String[] ARMOUR = { "helmet", "chestplate", "leggings", "boots" };
	private final String title;
	private final ItemStack[] items;
	private final ItemStack[] armour = new ItemStack[4];

	public CraftInventory(String title, int size) {
		this.title = title;
		items = new ItemStack[size];
	}

	@Override
	public String getName() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = filled(item);
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
		Arrays.fill(armour, null);
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		armour[0] = filled(helmet);
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		armour[1] = filled(chestplate);
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		armour[2] = filled(leggings);
	}

	@Override
	public void setBoots(ItemStack boots) {
		armour[3] = filled(boots);
	}

	private static ItemStack filled(ItemStack item) {
		return item == null || item.getType() == Material.AIR ? null : item;
	}

	/**
	 * One line for each filled slot: "slot 0: CAKE "name" [lore]", then "chestplate: …".
	 */
	public List<String> describe() {
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				lines.add("slot " + i + ": " + items[i]);
			}
		}
		for (int i = 0; i < 4; i++) {
			if (armour[i] != null) {
				lines.add(ARMOUR[i] + ": " + armour[i]);
			}
		}
		return lines;
	}
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemMeta implements ItemMeta {
	private String name;
	private List<String> lore;
	private boolean unbreakable;

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public void setDisplayName(String name) {
		this.name = name;
	}

	@Override
	public boolean hasDisplayName() {
		// Bukkit's own check also treats an empty name as no name, while here an empty string
		// still counts.
		return name != null;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void setUnbreakable(boolean value) {
				unbreakable = value;
			}
		};
	}

	public CraftItemMeta copy() {
		CraftItemMeta copy = new CraftItemMeta();
		copy.name = name;
		copy.lore = lore;
		copy.unbreakable = unbreakable;
		return copy;
	}

	@Override
	public String toString() {
		return (name == null ? "" : " \"" + name + "\"") + (lore == null ? "" : " " + lore) + (unbreakable ? " unbreakable" : "");
	}
}

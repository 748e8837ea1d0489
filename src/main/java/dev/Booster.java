/*
 * Keeps per-player booster counts in a YAML file that is loaded once, when the class first loads,
 * and builds a 54-slot menu of potion items from those counts. create makes the empty file if it
 * is absent, and save writes the in-memory config back to disk. The count for player p is read
 * from the key p's name plus ".Boosters".
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Booster {

	public static Inventory booster;
	
	static File file = new File("plugins//pvpRanks//booster.yml");
    static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);	
    
    public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void create() {
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	public static YamlConfiguration getconfig() {
		return cfg;
	}
	
	public static ItemStack createitem(Material item, int number, String name) {
		ItemStack stack = new ItemStack(item, number);
		ItemMeta meta = stack.getItemMeta();
		// Uses the Spigot meta API to mark each menu item unbreakable.
		meta.spigot().setUnbreakable(true);
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;

	}

	
	public static Inventory booster(Player p) {
		// Each call replaces the shared static field, so it holds only the menu built most
		// recently.
		booster = Bukkit.createInventory(null, 54, "§aBoosters");
		// A player with no entry gets 0 potions, and the 54 slots show at most 54.
		for(int i = 0; i < getconfig().getInt(p.getName() + ".Boosters") && i < 54; i++) {
			booster.setItem(i, createitem(Material.POTION, 1, "§aNetwork Booster"));	
		}
		return booster;
	}
	
}

/*
 * Keeps each player's rank in ranks.yml, loaded once when the class is first used. setrank changes
 * the in-memory config and then writes the whole file, printing any write error. getrank reads
 * memory only and gives null for a player never ranked.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's rank, keyed by player name under "YourRank".
 */
public class PvpRanks {
	static File file = new File("plugins//pvpRanks//ranks.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void create() {
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void setrank(String rank, Player p) {
		cfg.set(p.getName() + ".YourRank", rank);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getrank(Player p) {
		return cfg.getString(p.getName() + ".YourRank");
	}
}

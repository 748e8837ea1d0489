package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the lobby and the two arena spawns, written by /setlobby, /setarena1 and /setarena2.
 */
public class Spawns {
	static File file = new File("plugins//pvpRanks//spawns.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static YamlConfiguration getconfig() {
		return cfg;
	}
}

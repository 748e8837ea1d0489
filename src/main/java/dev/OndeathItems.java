package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The coins a kill pays. Registered by Main, it runs the death handler it takes from Deaths.
 */
public class OndeathItems extends Deaths {
	static File file = new File("plugins//pvpRanks//ondeath.yml");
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

	/**
	 * Writes the default rewards only when the file is missing.
	 */
	public static void create() {
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			cfg.set("ondeathcoins.startcoins", 10);
			cfg.set("ondeathcoins.boosteropen", 10);
			save();
		}
	}
}

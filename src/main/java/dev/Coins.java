/*
 * Stores each player's coin balance in a YAML file under their name plus ".Coins", loaded once
 * when the class loads. Add, remove and set each write the whole file right after changing memory,
 * while getCoins only reads memory. A player with no entry reads as 0.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Coins {

	static File file = new File("plugins//pvpRanks//coins.yml");
    static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    /**
     * Example: a balance of 30 with anzahl 5 stores 35, and an absent entry starts from 0.
     */
    public static void addCoins(Player p, int anzahl) {
        int coins = cfg.getInt(p.getName() + ".Coins");
        int now = coins + anzahl;
        cfg.set(p.getName() + ".Coins", now);
        try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}



    }
    /**
     * No floor is applied: a balance of 10 minus 15 stores -5.
     */
    public static void removeCoins(Player p, int anzahl) {
        int coins = cfg.getInt(p.getName() + ".Coins");
        int now = coins - anzahl;
        cfg.set(p.getName() + ".Coins", now);
        try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

    }
    
    public static void setCoins(Player p, int anzahl) {
        cfg.set(p.getName() + ".Coins", anzahl);
        try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    public static int getCoins(Player p) {
        return cfg.getInt(p.getName() + ".Coins");
    }

	public static YamlConfiguration getconfig() {
		return cfg;
	}


	/**
	 * Writes changes made directly through getconfig, which the other methods save themselves.
	 */
	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

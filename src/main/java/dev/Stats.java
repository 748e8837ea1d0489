/*
 * Keeps per-player kill and death counts in a YAML file, loaded once into a shared static
 * configuration when the class initializes. The increment and reset methods change the in-memory
 * value under the player's name and then save the whole file, while the getters read memory only.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Stats {

	/**
	 * The relative path is resolved against the process working directory.
	 */
	static File file = new File("plugins//pvpRanks//stats.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void setkills(Player p) {

		// A missing key reads as 0, so a player's first kill stores 1.
		int kills = cfg.getInt(p.getName() + ".Kills");
		int add = kills + 1;
		cfg.set(p.getName() + ".Kills", add);
		try {
			cfg.save(file);
		} catch (IOException e) {
			// If saving fails, the error is only printed and the in-memory count keeps the new
			// value.
			e.printStackTrace();
		}

	}
	
	public static int getkills(Player p) {
		return cfg.getInt(p.getName() + ".Kills");
	}
	
	public static void reasetkills(Player p) {
		cfg.set(p.getName() + ".Kills", 0);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static int getdeth(Player p) {
		// The key is lower-case "deaths", unlike "Kills", so both spellings must match the
		// setters.
		return cfg.getInt(p.getName() + ".deaths");
	}
	
	public static void setdeaths(Player p) {

		int death = cfg.getInt(p.getName() + ".deaths");
		int add = death + 1;
		cfg.set(p.getName() + ".deaths", add);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	public static void reasetdeaths(Player p) {

		cfg.set(p.getName() + ".deaths", 0);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}


}

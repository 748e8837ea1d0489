/*
 * Keeps the sidebar text in scoreboards.yml and draws each player's sidebar from it. create writes
 * the default lines only when the file is missing. scoreboard builds a new Scoreboard on every
 * call, fills the placeholders from Coins, Stats, Kits and PvpRanks, and puts it on the player,
 * which Main's timer does every 3 ticks.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Score {
	/**
	 * The path is relative to the server's working directory. The file loads when the class is
	 * first used, so a missing file gives an empty config, which create then fills.
	 */
	static File file = new File("plugins//pvpRanks//scoreboards.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	
	public static void create() {

		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			cfg.set("scoreboard.name", "&aPvP&cRanks");
			cfg.set("scoreboard.listname", "&fName: &a<player>");
			cfg.set("scoreboard.listcoins", "&eCoins: &a<coins>");
			cfg.set("scoreboard.listkills", "&fKills: &a<kills>");
			cfg.set("scoreboard.listdeaths", "&fDeaths: &c<deaths>");
			cfg.set("scoreboard.listkit", "&cYour Kit: &a<kit>");
			cfg.set("scoreboard.listrank", "&6Rank: &c<rank>");
			cfg.set("scoreboard.web", "&ewww.arena-network.example");
			save();
		}
		
	}
	
	// stats
	
	public static void scoreboard(Player p){
		 ScoreboardManager sb = Bukkit.getScoreboardManager();
		 Scoreboard sco = sb.getNewScoreboard();
		 // A fresh board each call means no old rows remain. The objective name only has to be
		 // unique within this board.
		 Objective o = sco.registerNewObjective("sd", "dummy");
		 o.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.name")));
		 o.setDisplaySlot(DisplaySlot.SIDEBAR);
		 // Sidebar rows are keyed by their text and sorted by score, highest on top. The spacer
		 // rows use different colour codes so they stay separate, and the scores 20 down to 10 fix
		 // the order.
		 o.getScore("§a ").setScore(20);
		 o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.listname").replaceAll("<player>", p.getName()))).setScore(19);
		 o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.listcoins").replaceAll("<coins>", new Integer(Coins.getCoins(p)).toString()))).setScore(18);
		 o.getScore("§c").setScore(17);
		 o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.listkills").replaceAll("<kills>", new Integer(Stats.getkills(p)).toString()))).setScore(16);
		 o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.listdeaths").replaceAll("<deaths>", new Integer(Stats.getdeth(p)).toString()))).setScore(15);
		 o.getScore("§e ").setScore(14);
		 o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.listkit").replaceAll("<kit>", Kits.getkit(p)))).setScore(13);
		 o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.listrank").replaceAll("<rank>", PvpRanks.getrank(p)))).setScore(12);
		 o.getScore("§f").setScore(11);
		 o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.web"))).setScore(10);
		// Every pass sets the same row, so one row shows the minutes of booster time so far. For
		// example, a Ran.cooldown of 150 seconds gives 150/60 = 2.
		if(!Arrays.booster.isEmpty()){
			for(String all : Arrays.booster){
				o.getScore("§aBooster Active: " + Ran.cooldown /60).setScore(9);
			}
	    }

		p.setScoreboard(sco);
	}
}

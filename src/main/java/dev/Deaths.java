/*
 * On each player death, pays the killer configured coin rewards, checks quest flags and the kill
 * count for the Pro rank, and then refreshes scoreboards and stats. Rewards come from the
 * OndeathItems config, while the quest flags and prizes come from the main plugin config.
 */
package dev;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Deaths implements Listener{

	@EventHandler
	public void death(PlayerDeathEvent e) {

		Player p = e.getEntity();
		Player k = p.getKiller();

		if (k != null) {
			// Base reward for any kill. Deaths without a killer pay nothing.
			Coins.addCoins(k, OndeathItems.getconfig().getInt("ondeathcoins.startcoins"));
		}

		// Forces an immediate respawn, skipping the death screen.
		p.spigot().respawn();


		// An extra bonus is paid while the shared booster list has any entry.
		if (k != null && !Arrays.booster.isEmpty()) {
			Coins.addCoins(k, OndeathItems.getconfig().getInt("ondeathcoins.boosteropen"));
		}

		// All kill thresholds here read the count from before Stats.setkills runs at the end of
		// this handler.
		if(k != null && Main.getinstance().getConfig().getBoolean(k.getName() + ".1quest")) {
			if(Stats.getkills(k) >= 100) {
				Coins.addCoins(k, Main.getinstance().getConfig().getInt("firstquest.Prizeopen"));
				k.sendMessage("§a" + k.getName() + " §eYou Got " + Main.getinstance().getConfig().getInt("firstquest.Prizeopen") + " §6From Quest");
			}

		}
		if(k != null && Main.getinstance().getConfig().getBoolean(k.getName() + ".2quest")) {
			if(Stats.getkills(k) >= 400) {
				Coins.addCoins(k, Main.getinstance().getConfig().getInt("2quest.PrizeOpen"));
				k.sendMessage("§a" + k.getName() + " §eYou Got " + Main.getinstance().getConfig().getInt("2quest.PrizeOpen") + " §6From Quest");
			}

		}
		if(k != null && Main.getinstance().getConfig().getBoolean(k.getName() + ".3quest")) {
			if(Stats.getkills(k) >= 1000) {
				Coins.addCoins(k, Main.getinstance().getConfig().getInt("3quest.Prizeopen"));
				k.sendMessage("§a" + k.getName() + " §eYou Got " + Main.getinstance().getConfig().getInt("3quest.Prizeopen") + " §6From Quest");
			}

		}

		// At 40 or more kills, the rank is set again on every qualifying death.
		if(k != null && Stats.getkills(k) >= 40) {
			PvpRanks.setrank("Pro", k);
		}


		// The scoreboard is drawn before the stat update, so it shows the values from before this
		// death.
		if (k != null) {
			Score.scoreboard(k);
			Stats.setkills(k);
		}

		if (p != null) {
			Score.scoreboard(p);
			Stats.setdeaths(p);
		}








	}







}

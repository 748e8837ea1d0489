/*
 * Counts seconds while a booster is active. At 3600, one hour, it clears the booster list, tells
 * everyone and resets the count to 0.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Ran extends BukkitRunnable{
	public static int cooldown = 0;
	@Override
	public void run() {
		if(!(Arrays.booster.isEmpty())){
			cooldown++;
		}
		if(cooldown == 3600 ){
			Arrays.booster.clear();
			for(Player all : Bukkit.getServer().getOnlinePlayers()){
				all.sendMessage("§aBooster Time has experice!");

			}
			cooldown = 0;
			return;
		}

	}

}

/*
 * Cancels block placing and breaking for any player in the shared in-game list. It also cancels
 * placing, in or out of a game, when the held item's display name matches either configured join
 * item name.
 */
package dev;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Blocks implements Listener{


    @EventHandler
    public void onplace(BlockPlaceEvent e) {
    	Player p = e.getPlayer();

        if (Arrays.ingame.contains(p)) {
            e.setCancelled(true);
        }
        // The config name has its '&' codes turned into color codes first and is compared ignoring
        // case, so a colored shop item placed by hand always matches.
        if (e.getPlayer().getItemInHand().getItemMeta().hasDisplayName() && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("shopitemjoin.name")))) {
            e.setCancelled(true);
        }
        if (e.getPlayer().getItemInHand().getItemMeta().hasDisplayName() && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("kitselectoritemjoin.name")))) {
            e.setCancelled(true);
        }


    }

    @EventHandler
    public void br(BlockBreakEvent e) {
    	Player p = e.getPlayer();
        if (Arrays.ingame.contains(p)) {
            e.setCancelled(true);
            // Only breaking sends a message; cancelled placing stays silent.
            p.sendMessage("§cYou Cant Break in The Game");
        }
      
    }
    
    
}

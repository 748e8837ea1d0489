/*
 * Prefixes each chat format with the sender's rank in gold, upper-cased brackets. Running at
 * lowest priority lets later listeners see the prefixed format.
 */
package dev;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat  implements Listener{

	@EventHandler(priority = EventPriority.LOWEST)
	public void chat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		e.setFormat("§6[" + PvpRanks.getrank(p).toUpperCase() + "] §r" +e.getFormat());
		
		
	}
	
	
	
	
}

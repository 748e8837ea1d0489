/*
 * When a player respawns, this sends them to the lobby stored by /setlobby and removes them from
 * Arrays.ingame. It then resets exp, level, armor and the two join items from Main's config and
 * sets the kit to none, as Main.onjoin does.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Respawnevent implements Listener{
	@EventHandler
	public void respawn(PlayerRespawnEvent e){
		Player p = e.getPlayer();
		// Missing coordinate keys read as 0. Only a stored world name makes the lobby be used.
		String w = Spawns.getconfig().getString("lobby.name");
		Double x = Spawns.getconfig().getDouble("lobby.x");
		Double y = Spawns.getconfig().getDouble("lobby.y");
		Double z = Spawns.getconfig().getDouble("lobby.z");
		float yaw = (float) Spawns.getconfig().getDouble("lobby.yaw");
		float pitch = (float) Spawns.getconfig().getDouble("lobby.pitch");

		// Until /setlobby has run there is no lobby, and the server's own respawn place is kept.
		if(w != null){
			Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
			e.setRespawnLocation(location);
			p.teleport(location);
		}

		// Removal goes by the Player object; a player not in the list is left out of this step.
		if(Arrays.ingame.contains(p)){
			Arrays.ingame.remove(p);
		}

		// Unlike Main.onjoin, this does not clear the inventory, so only the armor and the two
		// configured slots are overwritten.
		p.setExp(0);
		p.setLevel(0);
		//refill them inventory
		ItemStack k = new ItemStack(Material.AIR);
		p.getInventory().setHelmet(k);
		p.getInventory().setChestplate(k);
		p.getInventory().setLeggings(k);
		p.getInventory().setBoots(k);

		// This needs Main.getinstance to have been set by onEnable. The copy leaves the configured
		// stack in config unchanged.
		ItemStack v = new ItemStack(Main.getinstance().getConfig().getItemStack("kitselectoritemjoin.item"));
		ItemMeta s = v.getItemMeta();
		s.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("kitselectoritemjoin.name")));
		v.setItemMeta(s);
		p.getInventory().setItem(Main.getinstance().getConfig().getInt("kitselectoritemjoin.slot"), v);

		//Shop
		ItemStack v1 = new ItemStack(Main.getinstance().getConfig().getItemStack("shopitemjoin.item"));
		ItemMeta s1 = v1.getItemMeta();
		s1.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("shopitemjoin.name")));
		v1.setItemMeta(s1);
		p.getInventory().setItem(Main.getinstance().getConfig().getInt("shopitemjoin.slot"), v1);


		Kits.setkit("none", p);

	}


}

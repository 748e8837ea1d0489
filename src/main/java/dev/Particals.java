/*
 * Sends one world-particles packet only to the given player, so only they see it, at their block
 * position. x, y and z go in as the packet's spread offsets, followed by speed and count.
 */
package dev;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Particals {
	public static void createParticle(Player p,int x,int y,int z,int speed, int number, EnumParticle particle) {
		Location loc = p.getLocation();
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particle, true, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), x, y, z, speed, number, null);
		((CraftPlayer)p.getPlayer()).getHandle().playerConnection.sendPacket(packet);
	}
}

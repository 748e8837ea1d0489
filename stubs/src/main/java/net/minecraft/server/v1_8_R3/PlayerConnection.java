// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	/**
	 * The host shows what the packet makes the player see.
	 */
	public void sendPacket(Packet packet) {
		player.server.out("[" + player.getName() + "] sees " + packet);
	}
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet {
	private final EnumParticle particle;
	private final float x, y, z;
	private final int count;

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean far, float x, float y, float z, float offX, float offY, float offZ, float speed, int count, int... data) {
		this.particle = particle;
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
	}

	@Override
	public String toString() {
		return particle + " particles at " + x + " " + y + " " + z + " (" + count + ")";
	}
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit;

public enum Material {
	AIR, GOLD_INGOT, CAKE, PAPER, EMERALD, POTION, IRON_SWORD, LEATHER_CHESTPLATE, IRON_CHESTPLATE, LEATHER_BOOTS, IRON_BOOTS, BONE, FIREWORK_CHARGE
}

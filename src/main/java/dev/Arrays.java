/*
 * Holds two static lists shared across the plugin: players in a game and booster entries.
 */
package dev;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Arrays {

	public static ArrayList<Player> ingame = new ArrayList<Player>();

	public static ArrayList<String> booster = new ArrayList<String>();
	
}

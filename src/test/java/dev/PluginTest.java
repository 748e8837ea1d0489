package dev;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * One stand-in server for all tests, in an emptied folder, with the plugin loaded from its
 * plugin.yml. Admin (op) has set the lobby at 0 64 0, arena 1 at 100 64 0 and arena 2 at -100 64 0.
 * The plugin keeps static state and shared files, so each test uses players of its own.
 */
abstract class PluginTest {
	static final CraftServer server = start();

	private static CraftServer start() {
		delete(new File("plugins"));
		CraftServer s = new CraftServer();
		try {
			s.load(PluginTest.class.getClassLoader());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		s.line("join Admin");
		s.line("op Admin");
		s.line("Admin /setlobby");
		s.line("quit Admin");
		s.line("join Admin");
		s.players.get("Admin").teleport(new Location(s.world, 100, 64, 0));
		s.line("Admin /setarena1");
		s.players.get("Admin").teleport(new Location(s.world, -100, 64, 0));
		s.line("Admin /setarena2");
		return s;
	}

	private static void delete(File file) {
		File[] inside = file.listFiles();
		for (File f : inside == null ? new File[0] : inside) {
			delete(f);
		}
		file.delete();
	}

	/**
	 * Runs console lines and gives what they printed.
	 */
	static List<String> run(String... lines) {
		server.lines.clear();
		for (String line : lines) {
			server.line(line);
		}
		return new ArrayList<>(server.lines);
	}

	static CraftPlayer player(String name) {
		return server.players.get(name);
	}

	static void moveto(String name, double x, float yaw, float pitch) {
		player(name).teleport(new Location(server.world, x, 64, 0, yaw, pitch));
	}

	/**
	 * Joins, gets 500 coins from Admin, buys the kit at slot (21 wolf, 22 war, 23 fire) in the shop
	 * and chooses it in the kit selector.
	 */
	static List<String> kit(String name, int slot) {
		return run("join " + name, "Admin /coins " + name + " 500", name + " hold 8", name + " use", name + " click " + slot,
				name + " hold 0", name + " use", name + " click " + slot);
	}

	static long count(List<String> out, String line) {
		return out.stream().filter(line::equals).count();
	}

	/**
	 * True when a handler threw.
	 */
	static boolean failed(List<String> out) {
		return out.stream().anyMatch(l -> l.startsWith("Could not pass event"));
	}
}

/*
 * Checks the spawn commands, what joining and respawning give a player, the sidebar and the chat
 * prefix. PluginTest already stored the lobby and both arenas, so the checks that nothing changed
 * compare against those positions.
 */
package dev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LobbyTest extends PluginTest {
	@Test
	void setarenastoresplaceandanswers() {
		run("join Setter", "op Setter");
		// moveto takes x, yaw and pitch, with y always 64 and z 0, so arena 1 is stored at 100 64
		// 0 with yaw 90 and pitch 10.
		moveto("Setter", 100, 90, 10);
		List<String> out = run("Setter /setarena1");
		assertTrue(out.contains("[Setter] §aYou Set Arena 1"));
		YamlConfiguration spawns = YamlConfiguration.loadConfiguration(new File("plugins/pvpRanks/spawns.yml"));
		assertEquals("world", spawns.getString("arena1.name"));
		assertEquals(100, spawns.getDouble("arena1.x"));
		assertEquals(64, spawns.getDouble("arena1.y"));
		assertEquals(90, spawns.getDouble("arena1.yaw"));
		assertEquals(10, spawns.getDouble("arena1.pitch"));
	}

	@Test
	void setcommandsneedpermission() {
		run("join Nobody");
		moveto("Nobody", 7, 0, 0);
		List<String> out = run("Nobody /setlobby", "Nobody /setarena1", "Nobody /setarena2");
		// The lobby refusal and the arena refusals are different strings, and each is matched
		// exactly.
		assertEquals(java.util.Arrays.asList("[Nobody] §cYou Dont Have Permission", "[Nobody] §cYou Dont Hve Permission",
				"[Nobody] §cYou Dont Hve Permission"), out);
		// These are still PluginTest's 0 and −100, not Nobody's x of 7.
		assertEquals(0, Spawns.getconfig().getDouble("lobby.x"));
		assertEquals(-100, Spawns.getconfig().getDouble("arena2.x"));
	}

	@Test
	void joinsendstolobbywithjoinitems() {
		List<String> out = run("join Joiner", "Joiner show");
		assertTrue(out.contains("[Joiner] teleports to world 0.0 64.0 0.0"));
		assertTrue(out.contains("  slot 0: CAKE \"§eKit Selector\""));
		assertTrue(out.contains("  slot 8: GOLD_INGOT \"§cShop\""));
		assertEquals("noob", PvpRanks.getrank(player("Joiner")));
		assertEquals("none", Kits.getkit(player("Joiner")));
	}

	@Test
	void joinandrespawnworkbeforealobbyisset() {
		// Removing lobby.name leaves the lobby unset for this test. The finally block puts it back
		// because every test shares the one server and its config.
		Spawns.getconfig().set("lobby.name", null);
		try {
			List<String> out = run("join Early", "join Foe", "Foe kill Early", "Early show");
			assertFalse(failed(out));
			assertTrue(out.contains("  slot 0: CAKE \"§eKit Selector\""));
			assertEquals("noob", PvpRanks.getrank(player("Early")));
		} finally {
			Spawns.getconfig().set("lobby.name", "world");
		}
	}

	@Test
	void joinkeepsarankalreadyset() {
		run("join Veteran");
		PvpRanks.setrank("Pro", player("Veteran"));
		// Rejoining keeps Pro rather than giving noob again.
		run("quit Veteran", "join Veteran");
		assertEquals("Pro", PvpRanks.getrank(player("Veteran")));
	}

	@Test
	void sidebarshowsplayersvalues() {
		List<String> out = run("join Viewer", "tick 3", "Viewer show");
		int title = out.indexOf("  sidebar \"§aPvP§cRanks\"");
		assertTrue(title > 0);
		// These lines must follow the title in this order, and nothing may come after them.
		assertEquals(java.util.Arrays.asList("    §a ", "    §fName: §aViewer", "    §eCoins: §a0", "    §c", "    §fKills: §a0",
				"    §fDeaths: §c0", "    §e ", "    §cYour Kit: §anone", "    §6Rank: §cnoob", "    §f", "    §ewww.arena-network.example"),
				out.subList(title + 1, out.size()));
	}

	@Test
	void respawnbringsbacktolobbyoutofthegame() {
		kit("Dier", 22);
		// A level of 30 before dying checks that respawn resets it to 0, along with position,
		// health and fire.
		player("Dier").setLevel(30);
		List<String> out = run("join Slayer", "Slayer kill Dier", "Dier show", "Dier break");
		assertTrue(out.contains("[Dier] teleports to world 0.0 64.0 0.0"));
		assertTrue(out.contains("Dier: world 0.0 64.0 0.0, SURVIVAL, level 0, exp 0.0, health 20.0, fire 0"));
		assertTrue(out.contains("  slot 0: CAKE \"§eKit Selector\""));
		assertTrue(out.contains("  slot 8: GOLD_INGOT \"§cShop\""));
		assertFalse(out.contains("  chestplate: LEATHER_CHESTPLATE \"§aChesplate\""));
		// Break is not cancelled, because after respawn Dier is out of the game again.
		assertFalse(out.contains("(cancelled)"));
		assertEquals("none", Kits.getkit(player("Dier")));
	}

	@Test
	void chatstartswithrank() {
		assertTrue(run("join Talker", "Talker chat hi").contains("§6[NOOB] §r<Talker> hi"));
	}
}

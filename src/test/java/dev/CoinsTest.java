/*
 * Checks the coin and booster commands and the static calls other plugins can use, through
 * PluginTest's shared server, where run feeds console lines and returns what they printed. Values
 * are read back from the plugin's in-memory configs, and once from coins.yml on disk to show that
 * a change is written at once.
 */
package dev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CoinsTest extends PluginTest {
	@Test
	void coinsgivesanonlineplayercoins() {
		List<String> out = run("join Rich", "Admin /coins Rich 50");
		assertTrue(out.contains("[Admin] §aRich §eYou Got 50 §cCoins"));
		assertEquals(50, Coins.getCoins(player("Rich")));
	}

	@Test
	void coinsneedspermissionaplayerandanumber() {
		List<String> out = run("join Cheat", "Cheat /coins Cheat 50", "Admin /coins", "Admin /coins Ghost 50", "Admin /coins Cheat lots");
		// The first line is what join prints. The three malformed Admin commands give one usage
		// message between them, so two of them must print nothing.
		assertEquals(java.util.Arrays.asList("[Cheat] §cYou Dont Have Permission", "[Admin] §aType /coins player number"), out.subList(1, out.size()));
		assertEquals(0, Coins.getCoins(player("Cheat")));
	}

	@Test
	void consolegivescoinsandboosters() {
		run("join Fan");
		List<String> told = new ArrayList<>();
		// This sender is not a Player and holds every permission, so it acts as the console and
		// records what it is told.
		CommandSender console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				told.add(message);
			}

			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		};
		Main.getinstance().onCommand(console, new Command("coins") {
		}, "coins", new String[] { "Fan", "5" });
		Main.getinstance().onCommand(console, new Command("boosters") {
		}, "boosters", new String[] { "Fan", "2" });
		assertFalse(Main.getinstance().onCommand(console, new Command("setlobby") {
		}, "setlobby", new String[0]));
		assertEquals(5, Coins.getCoins(player("Fan")));
		assertEquals(2, Booster.getconfig().getInt("Fan.Boosters"));
		// /boosters and /setlobby tell the console sender nothing, so only the coins message
		// arrives.
		assertEquals(java.util.Arrays.asList("§aFan §eYou Got 5 §cCoins"), told);
	}

	@Test
	void boostersaddtothenamedplayer() {
		List<String> out = run("join Gifted", "Admin /boosters Gifted 3", "Gifted /booster");
		assertEquals(3, Booster.getconfig().getInt("Gifted.Boosters"));
		assertEquals(0, Booster.getconfig().getInt("Admin.Boosters"));
		assertTrue(out.contains("[Gifted] opens \"§aBoosters\""));
		assertEquals(3, out.stream().filter(l -> l.endsWith(": POTION \"§aNetwork Booster\" unbreakable")).count());
	}

	@Test
	void boosterrunsonceatatimeforonehour() {
		run("join Starter", "join Late", "join Earner", "Admin /boosters Starter 1", "Admin /boosters Late 1");
		List<String> out = run("Starter /booster", "Starter click 0");
		assertTrue(out.contains("[Earner] §aStarter §eActivated Booster"));
		assertTrue(out.contains("(cancelled)"));
		assertEquals(0, Booster.getconfig().getInt("Starter.Boosters"));

		out = run("Late /booster", "Late click 0");
		assertFalse(out.contains("[Earner] §aLate §eActivated Booster"));
		assertEquals(1, Booster.getconfig().getInt("Late.Boosters"));

		run("Earner kill Late");
		// 20 coins, against the 10 a kill pays without a booster, is the running booster's effect.
		assertEquals(20, Coins.getCoins(player("Earner")));

		// 63 runs of the booster timer: one whole minute
		assertTrue(run("tick 1260", "Earner show").contains("    §aBooster Active: 1"));
		// With the 1260 ticks above this makes 71980, one 20-tick timer run short of 72000 ticks,
		// an hour at 20 ticks a second; the next run brings the expiry.
		assertFalse(run("tick 70720").contains("[Earner] §aBooster Time has experice!"));
		assertTrue(run("tick 20").contains("[Earner] §aBooster Time has experice!"));
		// Arrays is the plugin's own class in package dev, not java.util.Arrays, which is why the
		// lists above spell java.util.Arrays in full.
		assertTrue(Arrays.booster.isEmpty());

		// a potion clicked once none is stored does nothing
		out = run("Late /booster", "Admin /boosters Late -1", "Late click 0");
		assertFalse(out.contains("[Earner] §aLate §eActivated Booster"));
		assertTrue(Arrays.booster.isEmpty());
	}

	@Test
	void otherpluginsreadandchangecoinsstatsandkits() {
		run("join Api");
		Player p = player("Api");
		Coins.setCoins(p, 5);
		Coins.addCoins(p, 10);
		Coins.removeCoins(p, 20);
		// 5 + 10 − 20 = −5, so removeCoins lets the balance fall below zero, and the value is
		// saved to coins.yml at once.
		assertEquals(-5, Coins.getCoins(p));
		assertEquals(-5, YamlConfiguration.loadConfiguration(new File("plugins/pvpRanks/coins.yml")).getInt("Api.Coins"));
		Stats.setkills(p);
		Stats.setdeaths(p);
		assertEquals(1, Stats.getkills(p));
		assertEquals(1, Stats.getdeth(p));
		Stats.reasetkills(p);
		Stats.reasetdeaths(p);
		assertEquals(0, Stats.getkills(p));
		assertEquals(0, Stats.getdeth(p));
		Kits.setkit("fire", p);
		assertEquals("fire", Kits.getkit(p));
	}
}

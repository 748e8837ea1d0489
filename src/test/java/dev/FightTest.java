/*
 * Checks what a kill does through the shared test server: coins for the killer, kill and death
 * counts, quest prizes and the rank change. Several tests write Stats.cfg directly to put a kill
 * count just below a threshold instead of playing out hundreds of kills.
 */
package dev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class FightTest extends PluginTest {
	@Test
	void killpayskillerandcountsboth() {
		List<String> out = run("join Killer", "join Victim", "Killer kill Victim");
		assertEquals(10, Coins.getCoins(player("Killer")));
		assertEquals(1, Stats.getkills(player("Killer")));
		assertEquals(1, Stats.getdeth(player("Victim")));
		assertEquals(0, Coins.getCoins(player("Victim")));
		// The victim is sent back to the lobby that PluginTest set at 0 64 0.
		assertTrue(out.contains("[Victim] teleports to world 0.0 64.0 0.0"));
	}

	@Test
	void questmenustartsaquest() {
		List<String> out = run("join Seeker", "Seeker /quest");
		assertTrue(out.contains("  slot 21: PAPER \"§aGet 100 Kills\" [§6Prize: 600 Coins]"));
		assertTrue(out.contains("  slot 22: PAPER \"§aGet 400 Kills\" [§aPrize: 700 Coins]"));
		assertTrue(out.contains("  slot 23: PAPER \"§aGet 1000 Kills\" [§ePrize: 3000 Coins]"));
		assertTrue(out.contains("  slot 40: EMERALD \"§aShop\""));
		out = run("Seeker click 22", "Seeker /quest", "Seeker click 40");
		assertTrue(out.contains("[Seeker] §aYou Sterted The Quest"));
		assertTrue(Main.getinstance().getConfig().getBoolean("Seeker.2quest"));
		assertTrue(out.contains("  slot 22: PAPER \"§aYet\""));
		assertTrue(out.contains("[Seeker] §c§lSoon"));
		// Both menu clicks, on slot 22 and on slot 40, are cancelled.
		assertEquals(2, count(out, "(cancelled)"));
	}

	@Test
	void questprizesgotothekilleratthekillcount() {
		run("join Quester", "Quester /quest", "Quester click 21", "Quester /quest", "Quester click 22", "Quester /quest",
				"Quester click 23", "join Prey");
		Stats.cfg.set("Quester.Kills", 999);
		// At 999 stored kills this kill pays the 100 and 400 prizes but not the 1000 one; that
		// prize comes on the next kill, with 1000 already stored.
		List<String> out = run("Quester kill Prey");
		assertTrue(out.contains("[Quester] §aQuester §eYou Got 600 §6From Quest"));
		assertTrue(out.contains("[Quester] §aQuester §eYou Got 700 §6From Quest"));
		assertFalse(out.contains("[Quester] §aQuester §eYou Got 3000 §6From Quest"));
		assertEquals(10 + 600 + 700, Coins.getCoins(player("Quester")));
		out = run("Quester kill Prey");
		assertTrue(out.contains("[Quester] §aQuester §eYou Got 3000 §6From Quest"));
		// Quests stay active after paying: 1310 from the first kill, then 10 + 600 + 700 + 3000 =
		// 4310 from the second, gives 5620.
		assertEquals(2 * (10 + 600 + 700) + 3000, Coins.getCoins(player("Quester")));
	}

	@Test
	void questprizeneedsthekillersownquestandkills() {
		run("join Novice", "Novice /quest", "Novice click 21", "join Hunter", "join Bait");
		Stats.cfg.set("Novice.Kills", 99);
		Stats.cfg.set("Hunter.Kills", 100);
		// Novice has the quest but only 99 kills, and Hunter has 100 kills but no quest, so each
		// gets only the 10 coins a kill pays.
		run("Novice kill Bait", "Hunter kill Novice");
		assertEquals(10, Coins.getCoins(player("Novice")));
		assertEquals(10, Coins.getCoins(player("Hunter")));
	}

	@Test
	void fortykillsmakethekillerpro() {
		run("join Ace", "join Mark");
		Stats.cfg.set("Ace.Kills", 39);
		run("Ace kill Mark");
		assertEquals("noob", PvpRanks.getrank(player("Ace")));
		// As with the prizes, Pro comes only on the kill made with 40 kills already stored.
		run("Ace kill Mark");
		assertEquals("Pro", PvpRanks.getrank(player("Ace")));
		assertEquals("noob", PvpRanks.getrank(player("Mark")));
	}
}

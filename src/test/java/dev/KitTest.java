/*
 * Checks the shop, the kit selector, charging and using a kit ability, and which item actions are
 * blocked. Most tests start from PluginTest.kit, which buys a kit with 500 coins and chooses it.
 * Players are then placed along x with moveto, with each group 1000 blocks from the next, to set
 * exact distances.
 */
package dev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class KitTest extends PluginTest {
	@Test
	void shopsellskitsnotyetowned() {
		// Slot 8 holds the shop ingot. Clicking slot 0 must not throw, and slot 22 buys the war
		// kit, leaving 150 − 100 = 50 coins.
		List<String> out = run("join Buyer", "Admin /coins Buyer 150", "Buyer hold 8", "Buyer use", "Buyer click 0", "Buyer click 22");
		assertFalse(failed(out));
		assertTrue(out.contains("[Buyer] opens \"§6Shop\""));
		assertTrue(out.contains("  slot 21: BONE \"§cKit wolf\" [§e200 Coins]"));
		assertTrue(out.contains("  slot 22: IRON_SWORD \"§cKit war\" [§a100 Coins]"));
		assertTrue(out.contains("  slot 23: FIREWORK_CHARGE \"§cKit Fire\" [§e500 Coins]"));
		assertTrue(out.contains("[Buyer] §aYou Buy This Kit"));
		assertTrue(out.contains("(cancelled)"));
		assertEquals(50, Coins.getCoins(player("Buyer")));
		assertTrue(Kits.getconfig().getBoolean("Buyer.WarKit"));
		// A kit already owned is no longer offered in the shop.
		assertFalse(run("Buyer use").contains("  slot 22: IRON_SWORD \"§cKit war\" [§a100 Coins]"));
		out = run("Buyer hold 0", "Buyer use", "Buyer click 0");
		assertTrue(out.contains("[Buyer] opens \"§aKits Selector\""));
		assertFalse(failed(out));
	}

	@Test
	void shopneedsenoughcoins() {
		// 499 coins is one short of the fire kit's 500, so the purchase is refused and nothing is
		// taken.
		List<String> out = run("join Poor", "Admin /coins Poor 499", "Poor hold 8", "Poor use", "Poor click 23");
		assertTrue(out.contains("[Poor] §cYou Dont Have enough Coins"));
		assertEquals(499, Coins.getCoins(player("Poor")));
		assertFalse(Kits.getconfig().getBoolean("Poor.FireKit"));
	}

	@Test
	void selectorsendsanownedkittoanarena() {
		List<String> out = kit("Chooser", 21);
		assertTrue(out.contains("[Chooser] opens \"§aKits Selector\""));
		assertTrue(out.contains("  slot 21: BONE \"§aKit wolf\""));
		// The test accepts either arena, so it does not fix which one is chosen.
		assertTrue(out.contains("[Chooser] teleports to world 100.0 64.0 0.0") && out.contains("[Chooser] §aYou Teleported On Arena 1")
				|| out.contains("[Chooser] teleports to world -100.0 64.0 0.0") && out.contains("[Chooser] §aYou Teleported On Arena 2"));
		out = run("Chooser show");
		assertEquals(java.util.Arrays.asList("  slot 0: IRON_SWORD \"§aWolf Sword\"", "  chestplate: IRON_CHESTPLATE \"§aChesplate\"",
				"  boots: LEATHER_BOOTS \"§aLeather Boots\""), out.subList(1, out.size()));
		assertEquals("Wolf", Kits.getkit(player("Chooser")));
		assertTrue(Arrays.ingame.contains(player("Chooser")));
	}

	@Test
	void hitschargeeachkitupto100() {
		// Slots 22, 21 and 23 are the war, wolf and fire kits, and each hit raises the level by 4,
		// 8 or 9. The loop takes 25, 12 or 11 hits to reach 100, 96 or 99, and one more hit caps
		// the level at 100 and announces the ability.
		int[] slots = { 22, 21, 23 };
		int[] steps = { 4, 8, 9 };
		for (int k = 0; k < 3; k++) {
			String name = "Charger" + k;
			kit(name, slots[k]);
			for (int hits = 1; hits <= 100 / steps[k]; hits++) {
				run(name + " hit Admin");
				assertEquals(hits * steps[k], player(name).getLevel());
			}
			List<String> out = run(name + " hit Admin");
			assertEquals(100, player(name).getLevel());
			assertTrue(out.contains("[" + name + "] §aYou Have Ability"));
		}
		// Admin has no kit, so hitting raises no level.
		run("Admin hit Charger0");
		assertEquals(0, player("Admin").getLevel());
	}

	@Test
	void abilitiesreacheveryoneinrange() {
		int[] slots = { 22, 21, 23 };
		int[] ranges = { 8, 11, 12 };
		String[] shown = { "effect EXPLOSION_HUGE at world 1000.0 64.0 0.0", "[Able1] sees WATER_SPLASH particles at 2000.0 64.0 0.0 (14)",
				"[Able2] sees LAVA particles at 3000.0 64.0 0.0 (17)" };
		String[] hit = { "Near0 takes 10.0 damage", "Near1 takes 18.0 damage", "Near2 burns for 320 ticks" };
		for (int k = 0; k < 3; k++) {
			kit("Able" + k, slots[k]);
			run("join Near" + k, "join Far" + k);
			moveto("Able" + k, 1000 * (k + 1), 0, 0);
			// Near stands exactly at the ability's range (8, 11 or 12 blocks) and Far one block
			// beyond, so only Near must be hit.
			moveto("Near" + k, 1000 * (k + 1) + ranges[k], 0, 0);
			moveto("Far" + k, 1000 * (k + 1) + ranges[k] + 1, 0, 0);
			player("Able" + k).setLevel(100);
			player("Able" + k).getInventory().setItem(1, new ItemStack(Material.BONE));
			// Using slot 2 or a plain bone in slot 1 prints nothing; only the kit item in slot 0
			// fires the ability.
			assertTrue(run("Able" + k + " hold 2", "Able" + k + " use", "Able" + k + " hold 1", "Able" + k + " use", "Able" + k + " hold 0").isEmpty());
			List<String> out = run("Able" + k + " use");
			assertTrue(out.contains(shown[k]));
			assertTrue(out.contains(hit[k]));
			// Exactly two lines, the effect and the one hit, so Far is left alone; the charge then
			// drops to 0.
			assertEquals(2, out.size());
			assertEquals(0, player("Able" + k).getLevel());
		}
	}

	@Test
	void abilityneedsfullchargeandsomeoneinrange() {
		kit("Lonely", 22);
		run("join Close");
		moveto("Lonely", 9000, 0, 0);
		moveto("Close", 9001, 0, 0);
		player("Lonely").setLevel(96);
		// Level 96 does not fire the ability, even with a target one block away.
		assertTrue(run("Lonely use").isEmpty());
		moveto("Close", 9100, 0, 0);
		player("Lonely").setLevel(100);
		// At level 100, with the only other player 100 blocks off, nothing fires and the charge is
		// kept.
		assertTrue(run("Lonely use").isEmpty());
		assertEquals(100, player("Lonely").getLevel());
	}

	@Test
	void playersingamecannotplacebreakordrop() {
		kit("Fighter", 22);
		player("Fighter").getInventory().setItem(1, new ItemStack(Material.BONE));
		List<String> out = run("Fighter place", "Fighter break", "Fighter drop", "Fighter hold 1", "Fighter drop", "Fighter show");
		// In the game, place, break and both drops are all cancelled, and the items stay in their
		// slots.
		assertEquals(4, count(out, "(cancelled)"));
		assertTrue(out.contains("[Fighter] §cYou Cant Break in The Game"));
		assertTrue(out.contains("  slot 0: IRON_SWORD \"§aWar Sword\""));
		assertTrue(out.contains("  slot 1: BONE"));
	}

	@Test
	void joinitemsstaywhileotheritemsgo() {
		run("join Keeper");
		ItemStack note = new ItemStack(Material.PAPER);
		ItemMeta meta = note.getItemMeta();
		meta.setDisplayName("§fNote");
		note.setItemMeta(meta);
		player("Keeper").getInventory().setItem(4, note);
		List<String> out = run("Keeper place", "Keeper drop", "Keeper hold 8", "Keeper place", "Keeper drop", "Keeper hold 4",
				"Keeper place", "Keeper drop", "Keeper show");
		// The join items are held back but the note is not, so it leaves slot 4.
		assertEquals(4, count(out, "(cancelled)"));
		assertTrue(out.contains("  slot 0: CAKE \"§eKit Selector\""));
		assertTrue(out.contains("  slot 8: GOLD_INGOT \"§cShop\""));
		assertFalse(out.contains("  slot 4: PAPER \"§fNote\""));
	}
}

// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A scoreboard with its one objective.
 */
public class CraftScoreboard implements Scoreboard, Objective {
	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private String title;
	private DisplaySlot slot;

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		return this;
	}

	@Override
	public void setDisplayName(String displayName) {
		title = displayName;
	}

	@Override
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	@Override
	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}

	/**
	 * The sidebar's title, then its lines, highest score first.
	 */
	public List<String> describe() {
		List<String> lines = new ArrayList<>();
		if (slot == DisplaySlot.SIDEBAR) {
			lines.add("sidebar \"" + title + "\"");
			scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> lines.add("  " + e.getKey()));
		}
		return lines;
	}
}

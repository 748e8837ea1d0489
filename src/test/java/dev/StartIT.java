/*
 * Runs the server jar built under stubs/target as a separate Java process in target/it-server,
 * with the plugin jar in that folder's plugins directory. It writes the console lines to the
 * process's standard input and reads back everything printed from out.txt. The first start checks
 * the files the plugin creates, the join items and the sidebar. The second start follows edits to
 * two of those files and checks that the edited values are used, not overwritten.
 */
package dev;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

/**
 * Starts the stand-in server as a server owner does: the built jar in a server folder's plugins/,
 * then the console's lines on standard input.
 */
class StartIT {
	static final Path folder = Paths.get("target/it-server");

	@Test
	void serverloadsthepluginandkeepseditedfiles() throws Exception {
		File files = folder.resolve("plugins/pvpRanks").toFile();
		files.mkdirs();
		// Old plugin files are removed so the first start must create them all again.
		for (File file : files.listFiles()) {
			file.delete();
		}
		// This needs the plugin jar already packaged in target.
		Files.copy(Paths.get("target/pvpRanks-1.0.jar"), folder.resolve("plugins/pvpRanks-1.0.jar"), StandardCopyOption.REPLACE_EXISTING);
		String out = start("join Owner", "op Owner", "Owner /setlobby", "quit Owner", "join Owner", "tick 3", "Owner show");
		assertTrue(out.contains("[pvpRanks] Enabled pvpRanks v1.0\n"));
		for (String name : new String[] { "config.yml", "scoreboards.yml", "messages.yml", "kits.yml", "Inventories.yml", "booster.yml", "ondeath.yml", "ranks.yml" }) {
			assertTrue(Files.exists(folder.resolve("plugins/pvpRanks/" + name)), name);
		}
		assertTrue(out.contains("\n  slot 0: CAKE \"§eKit Selector\"\n  slot 8: GOLD_INGOT \"§cShop\"\n  sidebar \"§aPvP§cRanks\"\n"));

		edit("messages.yml", "&aYou Set Lobby", "&aLobby moved");
		edit("config.yml", "&cShop", "&cStore");
		out = start("join Owner", "op Owner", "Owner /setlobby", "Owner show");
		assertTrue(out.contains("[Owner] §aLobby moved\n"));
		assertTrue(out.contains("  slot 8: GOLD_INGOT \"§cStore\"\n"));
	}

	static void edit(String file, String from, String to) throws Exception {
		Path path = folder.resolve("plugins/pvpRanks/" + file);
		String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		assertTrue(text.contains(from));
		Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	static String start(String... lines) throws Exception {
		File log = folder.resolve("out.txt").toFile();
		// Standard error also goes to out.txt, so a stack trace appears in the returned text.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
				new File("stubs/target/server-stand-in-1.8.8.jar").getAbsolutePath()).directory(folder.toFile()).redirectErrorStream(true).redirectOutput(log).start();
		try (OutputStream in = server.getOutputStream()) {
			// Ending with stop makes the server exit, so waitFor below returns.
			in.write((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
		}
		server.waitFor();
		return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
	}
}

/*
 * Drives the plugin named in plugin.yml through the stub server and checks the per-player log
 * files it writes under plugins/FileLog: normal logging, an exempt player, and a log renamed when
 * the name changes.
 */
package com.synerex.filelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class FileLogTest {

	File folder = new File("plugins/FileLog");

	Player player(String name, String... permissions) {
		Player player = new Player(name, UUID.nameUUIDFromBytes(name.getBytes()), Set.of(permissions));
		// Clears any log left by an earlier run; the UUID comes only from the name, so every run
		// reuses the same file path.
		log(player).delete();
		return player;
	}

	File log(Player player) {
		return new File(folder, player.getUniqueId() + "-" + player.getName() + ".log");
	}

	String read(Player player) throws Exception {
		// Drops the date, time and word-plus-'>' prefix on each line so the assertions compare
		// only the logged text.
		return Files.readString(log(player).toPath()).replaceAll("\\d\\d/\\d\\d/\\d{4} @ \\d\\d:\\d\\d:\\d\\d \\S+> ", "");
	}

	@Test
	public void logsActivity() throws Exception {
		Player player = player("Alice");
		Bukkit.main(new String[] {"Alice", "hi", "/spawn"});
		assertEquals("Alice has joined the server\nchat: hi\ncommand: /spawn\nAlice has left the server\n", read(player));
	}

	@Test
	public void skipsExemptPlayer() throws Exception {
		Player player = player("Bob", "filelog.exempt");
		Bukkit.play(player, "hi", "/spawn");
		assertFalse(log(player).exists());
	}

	@Test
	public void renamesLogOfRenamedPlayer() throws Exception {
		Player player = player("Carol");
		File old = new File(folder, player.getUniqueId() + "-OldCarol.log");
		folder.mkdirs();
		Files.writeString(old.toPath(), "old\n");
		Bukkit.play(player, "hi", "/spawn");
		assertFalse(old.exists());
		assertTrue(read(player).startsWith("old\nCarol has joined the server\n"));
	}

}

/*
 * Checks plugin startup: the config files are created or kept, the TTT table exists, and a first
 * join gives the lobby item and a database row. It also checks the replies to the basic commands
 * and the lobby broadcast that repeats.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 1: start. */
class StartTest {
	@Test
	void enablingWritesTheFilesCreatesTheTableAndAnswersTheCommands() throws Exception {
		// Written before start(). start() loads and saves Config.yml without pairs, so MinPlayer 9
		// survives next to the defaults the plugin adds, such as Traitor1 4.
		write("Config.yml", "Game.MinPlayer", 9);
		Path messages = Path.of("plugins/TTT/Messages.yml");
		// Messages.yml is given content that will not parse, and it must be left byte for byte as
		// it was.
		Files.writeString(messages, "Prefix: [broken\n");
		start();
		assertEquals("Prefix: [broken\n", Files.readString(messages), "a file that does not parse is kept");
		for (String f : new String[] { "Config.yml", "Messages.yml", "MySQL.yml" }) assertTrue(new File("plugins/TTT", f).exists(), f);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/TTT/Config.yml"));
		assertEquals(9, config.getInt("Game.MinPlayer"));
		assertEquals(4, config.getInt("Game.Traitor1"));
		// start() dropped the table, so the plugin must have created it again.
		assertTrue(db.getMetaData().getTables(null, null, "TTT", null).next());

		CraftPlayer p = join("Alice");
		p.op = true;
		assertTrue(got(p, "Alice hat das Spiel betreten"));
		assertEquals(Material.REDSTONE_TORCH_ON, p.inventory.getItem(4).getType());
		assertEquals(500, stat(p, "POINTS"));

		// replies[i] is the expected answer to commands[i].
		String[] replies = { "Karma: 500", "Es sind zu wenig Spieler Online", "Der Shop kann erst Ingame", "Plugin by Silverpine" };
		String[] commands = { "stats", "start", "shop", "ttt" };
		for (int i = 0; i < 4; i++) {
			cmd(p, commands[i]);
			assertTrue(got(p, replies[i]), commands[i]);
		}
		assertFalse(p.messages.stream().anyMatch(m -> m.startsWith("/")), "no usage after a command that worked");

		server.tick(1);
		assertEquals("§aLobby", motd());
		assertEquals(1, count(p, "Es wird auf weitere Spieler gewartet"));
		server.tick(600);
		// The waiting message is sent once on the first tick and once more within the next 600
		// ticks.
		assertEquals(2, count(p, "Es wird auf weitere Spieler gewartet"));
	}
}

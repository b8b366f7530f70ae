package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 1: start; job 2 in part: the first join. */
class StartTest {
	@Test
	void enablingWritesTheFilesCreatesTheTableAndAnswersTheCommands() throws Exception {
		start("Game.MinPlayer", 9);
		for (String f : new String[] { "Config.yml", "Messages.yml", "MySQL.yml" }) assertTrue(new File("plugins/TTT", f).exists(), f);
		assertEquals(9, org.bukkit.configuration.file.YamlConfiguration.loadConfiguration(new File("plugins/TTT/Config.yml")).getInt("Game.MinPlayer"));
		assertTrue(db.getMetaData().getTables(null, null, "TTT", null).next());

		CraftPlayer p = join("Alice");
		assertTrue(got(p, "Alice hat das Spiel betreten"));
		assertEquals(Material.REDSTONE_TORCH_ON, p.inventory.getItem(4).getType());
		assertEquals(500, stat(p, "POINTS"));

		for (String c : new String[] { "stats", "start", "shop", "ttt" }) {
			int before = p.messages.size();
			cmd(p, c);
			assertTrue(p.messages.size() > before, c);
		}
		assertTrue(got(p, "Karma: "));
		assertTrue(got(p, "Der Shop kann erst Ingame"));
		assertTrue(got(p, "Plugin by Silverpine"));
	}
}

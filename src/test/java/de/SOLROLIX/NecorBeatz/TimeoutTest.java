package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 15: the Ingame timer runs out: the innocents win, the restart phase begins, no roles are dealt again, the dead are seen again. */
class TimeoutTest {
	@Test
	void timeRunningOutLetsTheInnocentsWin() throws Exception {
		CraftPlayer[] p = round(3, "Time.Ingame", 2);
		kill((CraftPlayer) PlayerManager.Innocent.get(0), null);
		server.tick(20);
		assertTrue(got(p[0], "Das Spiel endet in 1 sekunden"));
		assertTrue(titles(p[0]).stream().noneMatch(t -> t.contains("gewonnen")));
		server.tick(40);
		for (CraftPlayer x : p) {
			assertTrue(titles(x).contains("§cDie Innocents und Detektive haben gewonnen"));
			assertTrue(x.hidden.isEmpty());
			assertEquals(1, titles(x).stream().filter(t -> t.startsWith("§cDu bist nun ein")).count());
		}
		assertTrue(got(p[0], "Server startet in 15 neu"));
		assertEquals("§4Restart", motd());
	}
}

/*
 * Plays a round on the test server through the plugin: an early quit must show no title, then an
 * innocent quitting must bring the traitors' win title, the restart countdown, the restart motd
 * and the restart itself.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 14: a leave in the grace period ends nothing; the last innocent leaving makes the traitors win. */
class WinByLeaveTest {
	@Test
	void theLastInnocentLeavingEndsTheRound() throws Exception {
		CraftPlayer[] p = players(3, "Game.Detectiv1", 9, "Time.PreGame", 3);
		server.tick(22);
		server.quit(p[2]);
		assertTrue(titles(p[0]).isEmpty());
		server.tick(61);
		assertTrue(got(p[0], "Das Spiel endet in 600 sekunden"));
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		server.quit(i);
		assertTrue(titles(t).contains("§eDie Traitor haben gewonnen"));
		assertTrue(got(t, "Traitor waren... " + t.getName() + ", "));
		server.tick(1);
		assertTrue(got(t, "Server startet in 15 neu"));
		assertEquals("§4Restart", motd());
		// At 20 ticks a second, these 300 ticks span the 15-second countdown, after which
		// spigot().restart() is expected to have set restarted.
		server.tick(20 * 15);
		assertTrue(server.restarted);
		assertTrue(t.pluginMessages.isEmpty());
	}
}

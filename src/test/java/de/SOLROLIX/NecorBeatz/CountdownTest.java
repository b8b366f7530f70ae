/*
 * Checks the lobby countdown. It does not start with one player, it starts on the join that
 * reaches Game.MinPlayer, and it stops when a leave drops the count again. Stopping it must not
 * cancel tasks that belong to other plugins.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 3: the countdown from Game.MinPlayer, and back to the lobby when a player leaves. */
class CountdownTest {
	@Test
	void theJoinReachingMinPlayerCountsDownAndALeaveGoesBackToTheLobby() throws Exception {
		start("Game.MinPlayer", 2, "Time.Counter", 60);
		CraftPlayer a = join("A");
		// One player out of the two needed: 40 ticks pass without a countdown message.
		server.tick(40);
		assertFalse(got(a, "Das Spiel startet"));
		CraftPlayer b = join("B");
		// One tick after the second join, the countdown shows 60 in the chat and in the XP level,
		// and the MOTD switches to Counter.
		server.tick(1);
		assertTrue(got(b, "Das Spiel startet in 60 sekunden"));
		assertEquals(60, b.level);
		assertEquals("§aCounter", motd());
		// After 14 seconds the level is 46, but 46 is not announced; 45 is, a second later, so
		// only some seconds produce a chat message.
		server.tick(20 * 14);
		assertEquals(46, b.level);
		assertFalse(got(b, "in 46 sekunden"));
		server.tick(20);
		assertTrue(got(b, "in 45 sekunden"));

		int[] otherPlugin = { 0 };
		// A task registered here runs every tick. After the leave it must still run once per tick,
		// 1200 times in 1200 ticks, which shows the plugin cancels only its own countdown.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(() -> null, () -> otherPlugin[0]++, 1, 1);
		server.quit(a);
		// The level is reset to 0 at the moment of the leave, and no further countdown seconds are
		// announced.
		assertEquals(0, b.level);
		server.tick(20 * 60);
		assertEquals(20 * 60, otherPlugin[0], "another plugin's task keeps running");
		assertFalse(got(b, "in 30 sekunden"));
		assertEquals("§aLobby", motd());
		assertTrue(got(b, "Es wird auf weitere Spieler gewartet"));
	}
}

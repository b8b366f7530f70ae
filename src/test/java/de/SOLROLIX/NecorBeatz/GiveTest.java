/*
 * Checks /ttt giveKarma, giveDetectivePass and giveTraitorPass. The commands are refused from a
 * player without TTT.Setup and accepted from one with it or from the console. Amounts given to a
 * player who has never joined are stored and present on their first join.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 9: the give commands, from a player with TTT.Setup and from the console, to online and offline players. */
class GiveTest {
	@Test
	void karmaAndPassesAreGivenToOnlineAndOfflinePlayers() throws Exception {
		start("Game.MinPlayer", 9);
		CraftPlayer admin = join("Admin"), bob = join("Bob");
		// Without TTT.Setup nothing is given, so Bob keeps the starting 500 karma.
		cmd(bob, "ttt giveKarma Bob 100");
		assertEquals(500, stat(bob, "POINTS"));

		admin.grant("TTT.Setup");
		cmd(admin, "ttt giveKarma Bob 100");
		// Carl has not joined yet. When he does, he has the 2 detective passes and 500 plus the 7
		// karma given from the console.
		cmd(admin, "ttt giveDetectivePass Carl 2");
		server.dispatchCommand(server.consoleSender, "ttt giveTraitorPass Bob 3");
		server.dispatchCommand(server.consoleSender, "ttt giveKarma Carl 7");
		assertTrue(got(admin, "You give Bob 100 Karma"));
		assertTrue(got(bob, "You get 100 Karma"));
		assertTrue(got(bob, "You get 3 Tratorpasses"));
		// The two grants of 100 karma are counted once each way: only the permitted one applies,
		// giving 600.
		assertEquals(600, stat(bob, "POINTS"));
		assertEquals(3, stat(bob, "TPASS"));

		CraftPlayer carl = join("Carl");
		assertEquals(2, stat(carl, "DPASS"));
		assertEquals(507, stat(carl, "POINTS"));
	}
}

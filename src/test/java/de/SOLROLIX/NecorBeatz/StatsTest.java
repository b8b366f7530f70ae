/*
 * Checks /stats for the sender and for a named player: rank, karma, deaths, kills, an unknown
 * name, and a row that is rebuilt after being deleted.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.PreparedStatement;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 7: /stats and /stats name. */
class StatsTest {
	@Test
	void statsShowRankKarmaDeathsAndKillsOfTheSenderOrANamedPlayer() throws Exception {
		start("Game.MinPlayer", 9);
		CraftPlayer alice = join("Alice");
		join("Bob");
		// Bob's 550 karma beats Alice's 500, so Bob ranks 1 and Alice ranks 2.
		server.dispatchCommand(server.consoleSender, "ttt giveKarma Bob 50");
		cmd(alice, "stats");
		assertTrue(got(alice, "---------- Alice"));
		assertTrue(got(alice, "Platz: 2"));
		assertTrue(got(alice, "Karma: 500"));
		assertTrue(got(alice, "Tode: 0"));
		assertTrue(got(alice, "Kills: 0"));
		cmd(alice, "stats Bob");
		assertTrue(got(alice, "---------- Bob"));
		assertTrue(got(alice, "Platz: 1"));
		assertTrue(got(alice, "Karma: 550"));
		cmd(alice, "stats Nobody");
		assertTrue(got(alice, "Der Spieler exestiert nicht in der Datenbank"));

		// With Alice's row deleted, the next /stats makes a new row, and its 500 karma is the
		// second such line she receives.
		PreparedStatement reset = db.prepareStatement("DELETE FROM TTT WHERE UUID = ?");
		reset.setString(1, alice.getUniqueId().toString());
		reset.executeUpdate();
		cmd(alice, "stats");
		assertEquals(2, count(alice, "Karma: 500"), "a row made anew shows its 500 karma");
	}
}

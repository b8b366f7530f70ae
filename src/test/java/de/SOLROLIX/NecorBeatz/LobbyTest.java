/*
 * Checks joining and leaving in the lobby. It covers the missing-lobby notice to a setup player,
 * /ttt setlobby, the join hotbar, starting karma, the delayed move to the lobby, each player's own
 * scoreboard and the leave message.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.junit.jupiter.api.Test;

/** Job 2: join and leave in the lobby; /ttt setlobby of job 8. */
class LobbyTest {
	@Test
	void joinGivesHotbarLobbySpawnStatsAndOwnScoreboard() throws Exception {
		// Game.MinPlayer 9 keeps the countdown from starting while two players join.
		start("Game.MinPlayer", 9, "Server.Fallback", true, "Scoreboard.MapName", "Dust");
		CraftPlayer alice = join("Alice");
		alice.grant("TTT.Setup", "ttt.rang3");
		server.tick(5);
		// Five ticks after joining, a player with TTT.Setup is told that no lobby has been set.
		assertTrue(got(alice, "Es wurde keine Lobby gesetzt"));

		alice.teleport(at(5, 70, 5));
		cmd(alice, "ttt setlobby");
		server.dispatchCommand(server.consoleSender, "ttt giveKarma Alice 100");
		CraftPlayer bob = join("Bob");
		assertTrue(got(alice, "Bob hat das Spiel betreten"));
		assertEquals("§cPässe", bob.inventory.getItem(4).getItemMeta().getDisplayName());
		assertEquals(Material.FIREBALL, bob.inventory.getItem(8).getType());
		assertEquals(500, stat(bob, "POINTS"));
		// The move to the lobby happens only after a delay, not during the join itself.
		assertNotEquals(at(5, 70, 5), bob.getLocation());
		server.tick(5);
		assertEquals(at(5, 70, 5), bob.getLocation());

		assertEquals("§b600", line(alice, "0"));
		assertEquals("§b500", line(bob, "0"));
		assertEquals("§eDust", line(bob, "3"));
		// On Bob's own board, Alice, who holds ttt.rang3, is entered in team 003.
		assertTrue(((CraftScoreboard) bob.scoreboard).teams.get("003").entries.contains("Alice"));

		server.quit(bob);
		assertTrue(got(alice, "<< Bob hat das Spiel verlassen"));
	}
}

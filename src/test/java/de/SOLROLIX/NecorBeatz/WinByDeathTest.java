/*
 * Plays a four-player round until the last traitor dies. It then checks the innocents' win, the
 * cleanup of zombies and removed chests, the connect message to the fallback server and the
 * restart after Time.Restart.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.junit.jupiter.api.Test;

/** Job 14: the last traitor dies; the innocents win, the round is cleaned up and the server restarts. */
class WinByDeathTest {
	@Test
	void theLastTraitorsDeathEndsTheRound() throws Exception {
		// The fallback sends players to "Hub" at the end, and the restart comes after 3 seconds.
		CraftPlayer[] p = round(4, "Server.Fallback", true, "Server.Name", "Hub", "Time.Restart", 3);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), d = (CraftPlayer) PlayerManager.Detectiv.get(0);
		CraftPlayer i1 = (CraftPlayer) PlayerManager.Innocent.get(0), i2 = (CraftPlayer) PlayerManager.Innocent.get(1);
		block(5, 64, 5).setType(Material.CHEST);
		// Opening the chest removes it, and the end of the round must put it back.
		rightClick(i2, block(5, 64, 5));
		assertEquals(Material.AIR, block(5, 64, 5).getType());
		int[] otherPlugin = { 0 };
		// A repeating task that belongs to someone else counts ticks. It must not be cancelled
		// when the round ends.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(() -> null, () -> otherPlugin[0]++, 1, 1);
		kill(i1, t);
		// The innocent dies first, then the only traitor, which ends the round.
		kill(t, d);
		for (CraftPlayer x : p) {
			assertTrue(titles(x).contains("§cDie Innocents und Detektive haben gewonnen"));
			assertTrue(got(x, "Traitor waren... " + t.getName() + ", "));
		}
		assertFalse(t.getWorld().getNearbyEntities(t.getLocation(), 999, 999, 999).stream().anyMatch(e -> e instanceof CraftZombie));
		assertEquals(Material.CHEST, block(5, 64, 5).getType());

		server.tick(41);
		// It counts once per tick: 41 after 41 ticks.
		assertEquals(41, otherPlugin[0], "another plugin's task keeps running");
		assertEquals("§4Restart", motd());
		assertTrue(got(d, "Server startet in 3 neu"));
		for (CraftPlayer x : p) {
			// The first plugin message for each player holds two UTF strings: "Connect" and the
			// server name.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(x.pluginMessages.get(0).getValue()));
			assertEquals("Connect", in.readUTF());
			assertEquals("Hub", in.readUTF());
		}
		assertFalse(server.restarted);
		server.tick(20);
		// Three seconds are 60 ticks, so the server has not restarted at tick 41 but has by tick
		// 61.
		assertTrue(server.restarted);
	}
}

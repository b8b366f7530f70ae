/*
 * Checks that a player joining once the round has started is not announced and is hidden from the
 * others. That player gets the compass and, five ticks later, is moved to the spectator spawn set
 * by /ttt setspectator and allowed to fly.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 23: a late joiner is a hidden, flying spectator at the spawn /ttt setspectator set. */
class LateJoinTest {
	@Test
	void joiningAfterTheCountdownMakesAHiddenFlyingSpectator() throws Exception {
		CraftPlayer[] p = players(2);
		p[0].op = true;
		p[0].teleport(at(33, 90, 33));
		cmd(p[0], "ttt setspectator");
		server.tick(45);
		// 45 ticks after the setup, the round has begun, so this join is a late one.
		CraftPlayer late = join("Late");
		assertFalse(got(p[1], "Late"));
		assertTrue(p[0].hidden.contains(late) && p[1].hidden.contains(late));
		assertEquals(Material.COMPASS, late.inventory.getItem(4).getType());
		// Flight and the move to the spawn come only after the short delay, and the scoreboard
		// then shows Spectator.
		assertFalse(late.flying);
		server.tick(5);
		assertEquals(at(33, 90, 33), late.getLocation());
		assertTrue(late.flying && late.allowFlight);
		assertEquals("§7Spectator", line(late, "0"));
	}
}

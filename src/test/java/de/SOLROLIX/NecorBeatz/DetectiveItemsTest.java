/*
 * Checks the two blocks a detective places during a three-player round. The healing station heals
 * players near it for 30 seconds and then disappears. The traitor detector warns only detectives,
 * and only when a traitor comes near it.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.Test;

/** Job 20: the healing station and the traitor detector placed by a detective. */
class DetectiveItemsTest {
	/**
	 * Sets the block before firing the place event, as the server would, and requires that the
	 * event is not cancelled.
	 */
	static Block place(CraftPlayer p, int x, Material m) {
		block(x, 64, 0).setType(m);
		assertFalse(fire(new BlockPlaceEvent(block(x, 64, 0), null, null, null, p, true)).isCancelled());
		return block(x, 64, 0);
	}

	@Test
	void healingStationHealsNearbyFor30sAndTheDetectorWarnsDetectives() throws Exception {
		round(3);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), d = (CraftPlayer) PlayerManager.Detectiv.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		i.teleport(at(202, 64, 0));
		t.teleport(at(205, 64, 0));
		i.health = t.health = 10;
		Block station = place(d, 200, Material.BEACON);
		// The innocent, two blocks from the station, goes from 10 to 15 health in 100 ticks. The
		// traitor, five blocks away, stays at 10.
		server.tick(100);
		assertEquals(15, i.health);
		assertEquals(10, t.health);
		// At 600 ticks, 30 seconds after placing, the beacon has turned to air, and 40 more ticks
		// heal nothing.
		server.tick(500);
		assertEquals(Material.AIR, station.getType());
		i.health = 10;
		server.tick(40);
		assertEquals(10, i.health);

		place(d, 300, Material.REDSTONE_LAMP_OFF);
		i.teleport(at(301, 64, 0));
		// An innocent one block from the detector triggers no warning. A traitor at x 310, ten
		// blocks away, does so within 20 ticks, and the warning goes to the detective only.
		server.tick(40);
		assertFalse(got(d, "Ein Traitor ist an einem Traitor-Detector"));
		t.teleport(at(310, 64, 0));
		server.tick(20);
		assertTrue(got(d, "Ein Traitor ist an einem Traitor-Detector"));
		assertFalse(got(i, "Ein Traitor ist an einem"));
	}
}

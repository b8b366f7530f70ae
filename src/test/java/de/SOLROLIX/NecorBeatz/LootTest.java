/*
 * Checks loot blocks during a round. Chests hand out each weapon once and then only arrows,
 * disappearing when used. An ender chest gives an iron sword only after a wait. A chest placed by
 * a traitor explodes when an innocent opens it.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftTNTPrimed;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.Test;

/** Job 18: chests, ender chests and the traitor's exploding chest. */
class LootTest {
	/**
	 * Sums amounts over all stacks of the material and compares exactly, so an amount of 0 checks
	 * that none is held.
	 */
	static boolean has(CraftPlayer p, Material m, int amount) {
		return p.inventory.all(m).values().stream().mapToInt(i -> i.getAmount()).sum() == amount;
	}

	static Block chest(int x, Material m) {
		block(x, 64, 5).setType(m);
		return block(x, 64, 5);
	}

	@Test
	void chestsGiveEachWeaponOnceThenArrowsAndEnderChestsASwordInGame() throws Exception {
		// Time.PreGame is 5, and after 25 ticks the round is running.
		CraftPlayer[] p = players(3, "Time.PreGame", 5);
		server.tick(25);
		// Each of the first three chests is cancelled and removed. Between them they give a bow
		// with 32 arrows, a wooden sword and a stone sword.
		for (int x = 1; x <= 3; x++) {
			assertTrue(rightClick(p[0], chest(x, Material.CHEST)).isCancelled());
			assertEquals(Material.AIR, block(x, 64, 5).getType());
		}
		assertTrue(has(p[0], Material.BOW, 1) && has(p[0], Material.ARROW, 32));
		assertTrue(has(p[0], Material.WOOD_SWORD, 1) && has(p[0], Material.STONE_SWORD, 1));
		// A fourth chest gives nothing while all three weapons are held and stays a chest. Once
		// the inventory is cleared it gives 32 arrows but no bow, so the bow is not given twice.
		rightClick(p[0], chest(4, Material.CHEST));
		assertEquals(Material.CHEST, block(4, 64, 5).getType());
		p[0].inventory.clear();
		rightClick(p[0], block(4, 64, 5));
		assertTrue(has(p[0], Material.ARROW, 32) && has(p[0], Material.BOW, 0));
		assertEquals(Material.AIR, block(4, 64, 5).getType());

		// The ender chest first refuses with a message. 100 ticks later it gives one iron sword
		// and is removed.
		assertTrue(rightClick(p[0], chest(6, Material.ENDER_CHEST)).isCancelled());
		assertTrue(got(p[0], "Du kannst das Eisenschwert noch nicht aufheben"));
		server.tick(100);
		rightClick(p[0], block(6, 64, 5));
		assertTrue(has(p[0], Material.IRON_SWORD, 1));
		assertEquals(Material.AIR, block(6, 64, 5).getType());

		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		// An innocent opening the traitor's chest removes it and leaves TNT with a zero fuse on
		// its spot.
		assertFalse(fire(new BlockPlaceEvent(chest(8, Material.CHEST), null, null, null, t, true)).isCancelled());
		rightClick(i, block(8, 64, 5));
		assertEquals(Material.AIR, block(8, 64, 5).getType());
		CraftTNTPrimed tnt = (CraftTNTPrimed) t.getWorld().getNearbyEntities(block(8, 64, 5).getLocation(), 0, 0, 0).iterator().next();
		assertEquals(0, tnt.fuseTicks);
	}
}

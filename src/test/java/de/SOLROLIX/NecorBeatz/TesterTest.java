/*
 * Builds the traitor tester through /ttt setters and runs it: an innocent result, a traitor
 * result, and a traitor holding paper who gets either result. Button, lamps and rooms are placed
 * by looking down at blocks. Each test takes 100 ticks and the reset takes another 60.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Job 17: the traitor tester, set up with /ttt, and its three outcomes; the tester's setters of job 8. */
class TesterTest {
	/**
	 * Puts the player at the centre of column x, looking straight down at the block at y 63, and
	 * runs the command, which stores that block.
	 */
	static void look(CraftPlayer p, int x, String command) {
		p.teleport(new Location(p.getWorld(), x + 0.5, 64, 0.5, 0, 90));
		cmd(p, command);
	}

	static byte lamp() {
		// Data value of block 4 at x 54. It is 5 after an innocent result and 14 after a traitor
		// result.
		return ((CraftBlock) block(54, 63, 0)).getData();
	}

	@Test
	void theTesterShowsInnocentsAndTraitorsOneAtATime() throws Exception {
		// Detectiv1 at 9 means no detective among three players: one traitor and two innocents.
		CraftPlayer[] p = players(3, "Game.Detectiv1", 9);
		p[0].op = true;
		block(50, 63, 0).setType(Material.STONE_BUTTON);
		look(p[0], 50, "ttt settraitorbutton");
		for (int i = 1; i <= 5; i++) {
			block(50 + i, 63, 0).setType(Material.REDSTONE_LAMP_OFF);
			look(p[0], 50 + i, "ttt setblock " + i);
		}
		look(p[0], 60, "ttt settesterInside");
		look(p[0], 70, "ttt settesterOutside");
		// 45 ticks carry the round into Ingame.
		server.tick(45);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		CraftPlayer other = (CraftPlayer) PlayerManager.Innocent.get(1);

		// A bystander already inside is moved to the outside point (x 70.5) when the test puts i
		// inside (x 60.5).
		other.teleport(at(61.5, 64, 0.5));
		rightClick(i, block(50, 63, 0));
		assertTrue(got(other, i.getName() + " wird getestet..."));
		assertEquals(60.5, i.getLocation().getX());
		assertEquals(70.5, other.getLocation().getX());
		assertEquals(Material.REDSTONE_BLOCK, block(51, 63, 0).getType());
		// While a test is running, a second press is refused.
		rightClick(t, block(50, 63, 0));
		assertTrue(got(t, "Der Tester wird gerade benutzt"));
		server.tick(100);
		assertTrue(got(t, i.getName() + " ist ein Innocent"));
		assertEquals(5, lamp());
		assertEquals(Material.DIAMOND_BLOCK, block(53, 63, 0).getType());
		// 60 more ticks turn block 4 back into an unlit lamp.
		server.tick(60);
		assertEquals(Material.REDSTONE_LAMP_OFF, block(54, 63, 0).getType());

		rightClick(t, block(50, 63, 0));
		server.tick(100);
		assertTrue(got(i, t.getName() + " ist ein Traitor"));
		assertEquals(14, lamp());
		server.tick(60);

		int passed = 0, caught = 0;
		// The traitor is tested with paper until both outcomes have been seen, at most 60 times.
		// Each test uses up the paper.
		while ((passed == 0 || caught == 0) && passed + caught < 60) {
			t.inventory.addItem(new ItemStack(Material.PAPER));
			rightClick(t, block(50, 63, 0));
			server.tick(100);
			if (lamp() == 5) passed++;
			else caught++;
			assertTrue(t.inventory.all(Material.PAPER).isEmpty());
			server.tick(60);
		}
		assertTrue(passed > 0 && caught > 0);
		assertEquals(passed, count(i, t.getName() + " ist ein Innocent"));
		// The extra 1 counts the traitor result of the plain test before the loop.
		assertEquals(1 + caught, count(i, t.getName() + " ist ein Traitor"));
	}
}

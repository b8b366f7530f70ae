/*
 * Checks the three ways to start a game: /start, /ttt start and the Start item in the menu opened
 * from hotbar slot 4. It covers a refusal with one player and cutting a running countdown to five
 * seconds.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** Job 4: /start, /ttt start and the pass menu's Start item. */
class StartCommandTest {
	@Test
	void startNeedsTwoPlayersStartsAtFiveAndCutsARunningCountdownToFive() throws Exception {
		start("Game.MinPlayer", 3, "Time.Counter", 60);
		CraftPlayer a = join("A");
		a.grant("TTT.Start", "ttt.start");
		// One player online is too few, so the start is refused.
		cmd(a, "start");
		assertTrue(got(a, "Es sind zu wenig Spieler Online"));

		CraftPlayer b = join("B");
		a.inventory.heldItemSlot = 4;
		// Right-clicking with slot 4 in hand opens the menu, and slot 13 is its Start item.
		rightClick(a, null);
		assertNotNull(a.openView.getTopInventory().getItem(13));
		click(a, 13, ClickType.LEFT);
		assertTrue(got(a, "Du hast das Spiel gestartet"));
		server.tick(1);
		assertTrue(got(b, "Das Spiel startet in 5 sekunden"));
		// The countdown begins at five seconds, not at the configured 60.
		assertFalse(got(b, "in 60 sekunden"));

		CraftPlayer c = join("C");
		server.quit(c);
		join("D");
		server.tick(21);
		// After C leaves and D joins, level 59 shows that a 60-second countdown is running again.
		assertEquals(59, b.level);
		cmd(a, "ttt start");
		assertEquals(2, count(a, "Du hast das Spiel gestartet"));
		server.tick(20);
		assertEquals(2, count(b, "Das Spiel startet in 5 sekunden"));
		// A third start adds no confirmation, so the count stays at 2.
		cmd(a, "ttt start");
		assertEquals(2, count(a, "Du hast das Spiel gestartet"));
	}
}

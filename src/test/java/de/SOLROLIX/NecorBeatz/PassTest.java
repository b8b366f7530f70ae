/*
 * Checks the pass menu behind slot 4 in the lobby. A right click buys a pass for karma and a left
 * click uses one. Each pass role can be reserved once, and a used traitor pass gives its role at
 * the start and is then gone.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** Job 6: passes bought, reserved within the round's slots and spent at the round start. */
class PassTest {
	/**
	 * Holds slot 4, right-clicks the air to open the Pässe menu, asserts its title and clicks the
	 * given slot.
	 */
	static void menu(CraftPlayer p, int slot, ClickType type) {
		p.inventory.heldItemSlot = 4;
		rightClick(p, null);
		assertEquals("Pässe", p.openView.getTopInventory().getName());
		click(p, slot, type);
	}

	@Test
	void aBoughtPassIsReservedOnceWithinTheSlotsAndGivesItsRole() throws Exception {
		CraftPlayer[] p = players(3, "Game.MinPlayer", 9);
		CraftPlayer a = p[0], b = p[1];
		// With no pass owned, a left click is refused. A right click buys a traitor pass with all
		// 500 karma, leaving 0 karma, 1 pass and a lore of "1 Pässe übrig".
		menu(a, 2, ClickType.LEFT);
		assertTrue(got(a, "Es können aktuell keine Pässe benutzt werden"));
		menu(a, 2, ClickType.RIGHT);
		assertEquals(0, stat(a, "POINTS"));
		assertEquals(1, stat(a, "TPASS"));
		assertEquals("§71 Pässe übrig", a.openView.getTopInventory().getItem(2).getItemMeta().getLore().get(0));
		// With 0 karma the detective pass is not bought, and a second refusal message appears.
		menu(a, 6, ClickType.RIGHT);
		assertEquals(2, count(a, "keine Pässe"));
		assertEquals(0, stat(a, "DPASS"));

		menu(a, 2, ClickType.LEFT);
		assertTrue(got(a, "Du hast einen Traitor Pass benutzt"));
		// Using a second pass is refused once one is in use. Bob, holding ttt.pass, cannot take
		// the traitor role Alice reserved but gets the detective one.
		menu(a, 2, ClickType.LEFT);
		assertTrue(got(a, "Du hast bereits einen Pass benutzt"));
		b.grant("ttt.pass");
		menu(b, 2, ClickType.LEFT);
		assertTrue(got(b, "keine Pässe"));
		menu(b, 6, ClickType.LEFT);
		assertTrue(got(b, "Du hast einen Detective Pass benutzt"));

		p[2].grant("TTT.Start");
		cmd(p[2], "start");
		// /start and 145 ticks later the titles show both roles, and the traitor pass has been
		// spent.
		server.tick(20 * 6 + 25);
		assertTrue(titles(a).contains("§cDu bist nun ein Traitor"));
		assertTrue(titles(b).contains("§cDu bist nun ein Detektiv"));
		assertEquals(0, stat(a, "TPASS"));
	}
}

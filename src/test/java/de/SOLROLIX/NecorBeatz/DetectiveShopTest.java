/*
 * Checks the detective shop opened with /shop. With enough points, slots 2 to 4 each buy an item
 * into the hotbar. The swapper in slot 6 is refused with too few points and otherwise swaps the
 * detective's place with another in-game player, costing 4 points per use.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Listener.PlayerDeath;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** Job 12: the detective shop's items, bought with detective points. */
class DetectiveShopTest {
	@Test
	void detectivesBuyEachItemAndTheSwapperSwaps() throws Exception {
		round(3);
		CraftPlayer d = (CraftPlayer) PlayerManager.Detectiv.get(0);
		cmd(d, "shop");
		// The points are set after the shop is open; 12 points cover all three purchases without a
		// "not enough points" message.
		PlayerDeath.DetectivePoints.put(d, 12);
		for (int slot = 2; slot <= 4; slot++) click(d, slot, ClickType.LEFT);
		assertEquals(Material.BEACON, d.inventory.getItem(0).getType());
		assertEquals("§aTraitor-Detector", d.inventory.getItem(1).getItemMeta().getDisplayName());
		assertEquals("§aSuper-Identifizierer", d.inventory.getItem(2).getItemMeta().getDisplayName());
		assertFalse(got(d, "nicht genug Punkte"));

		d.messages.clear();
		PlayerDeath.DetectivePoints.put(d, 3);
		Location before = d.getLocation();
		// With 3 points the swapper is refused.
		click(d, 6, ClickType.LEFT);
		assertTrue(got(d, "Du hast nicht genug Punkte"));
		PlayerDeath.DetectivePoints.put(d, 40);
		// A click may leave the detective where they were, so up to ten clicks are tried until the
		// location changes. Afterwards another in-game player stands on the old spot, and the
		// points have dropped by 4 for each loss message, from 40.
		for (int k = 0; k < 10 && d.getLocation().equals(before); k++) click(d, 6, ClickType.LEFT);
		assertNotEquals(before, d.getLocation());
		assertTrue(PlayerManager.InGame.stream().anyMatch(x -> x.getLocation().equals(before)));
		assertEquals(40 - 4 * count(d, "Du verlierst 4 Detective-Punkte"), (long) PlayerDeath.DetectivePoints.get(d));
		assertTrue(count(d, "Du verlierst 4 Detective-Punkte") > 0);
	}
}

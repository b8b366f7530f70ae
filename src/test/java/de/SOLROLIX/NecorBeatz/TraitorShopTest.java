/*
 * Checks /shop by phase and role, then buys every traitor item with exactly enough points and
 * checks the refusals once the points are gone.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import de.SOLROLIX.NecorBeatz.Listener.PlayerDeath;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.entity.Entity;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** Job 11: /shop by phase and role, and the traitor shop's items and prices. */
class TraitorShopTest {
	@Test
	void traitorsBuyEveryItemWithTheirPointsAndAreRefusedWithoutEnough() throws Exception {
		CraftPlayer[] p = players(3);
		cmd(p[0], "shop");
		// Before Ingame, /shop is refused.
		assertTrue(got(p[0], "Der Shop kann erst Ingame geöffnet werden"));
		server.tick(45);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), d = (CraftPlayer) PlayerManager.Detectiv.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		cmd(d, "shop");
		assertEquals("§1Detective-Shop", d.openView.getTopInventory().getName());
		cmd(i, "shop");
		// Only the detective and the traitor get a shop, and an innocent gets no view.
		assertNull(i.openView);
		cmd(t, "shop");
		assertEquals("§cTraitor-Shop", t.openView.getTopInventory().getName());

		// 26 points pay for the eight clicks below. Each click is cancelled so the menu item stays
		// in place.
		PlayerDeath.TraitorPoints.put(t, 26);
		for (int slot : new int[] { 2, 3, 4, 5, 12, 13, 14, 15 }) assertTrue(click(t, slot, ClickType.LEFT).isCancelled());
		String[] names = { "§aCreeper-Arrow", "§aRadar", "§aInnocent-Ticket", "§aFake-Chest", "§aFeuerbogen" };
		// Bought items land in inventory slots 0 to 4 in this order, and slot 5 holds arrows.
		for (int k = 0; k < names.length; k++) assertEquals(names[k], t.inventory.getItem(k).getItemMeta().getDisplayName());
		assertEquals(5, t.inventory.getItem(0).getAmount());
		assertEquals(List.of("6"), t.inventory.getItem(4).getItemMeta().getLore());
		assertEquals(Material.ARROW, t.inventory.getItem(5).getType());
		List<Entity> corpses = t.getWorld().getNearbyEntities(t.getLocation(), 999, 999, 999).stream().filter(e -> e instanceof CraftZombie).toList();
		assertEquals(2, corpses.size());
		assertEquals(5, t.health);
		assertTrue(corpses.stream().anyMatch(z -> ("§c" + t.getName()).equals(z.getCustomName())));
		// Two zombies appear, one named after the traitor. Health is 5, and the loss of 4 points
		// is announced twice.
		assertEquals(2, count(t, "Du verlierst 4 Traitor-Punkte"));

		click(t, 4, ClickType.LEFT);
		assertTrue(got(t, "Du hast nicht genug Punkte"));
		click(t, 3, ClickType.LEFT);
		click(t, 3, ClickType.LEFT);
		// With no points left, both slot 3 buys are refused, and slot 1 still holds its 2 items.
		assertEquals(2, count(t, "Du hast nicht genug Punkte"));
		assertEquals(2, t.inventory.getItem(1).getAmount());
		server.tick(20);
		// The last action bar shows the 26 points are all spent.
		assertEquals("§cTraitor§7: §ePunkte§7: §a0", actionBar(t).get(actionBar(t).size() - 1));
	}
}

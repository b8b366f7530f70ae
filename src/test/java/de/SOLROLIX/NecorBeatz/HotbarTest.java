/*
 * Checks two hotbar items. The leave item in slot 8 sends a BungeeCord Connect message to
 * Server.Name when Server.Fallback is on. A dead player's teleporter in slot 4 lists the living
 * in-game players and moves the spectator to the one clicked.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Map;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

/** Job 24: the leave item and the spectator's teleporter. */
class HotbarTest {
	@Test
	void leaveItemConnectsToTheFallbackAndTeleporterTakesSpectatorsToPlayers() throws Exception {
		CraftPlayer[] p = players(3, "Server.Fallback", true, "Server.Name", "Hub");
		p[0].inventory.heldItemSlot = 8;
		rightClick(p[0], null);
		// The payload is read back in the same order teleportServer writes it: the subchannel,
		// then the server name.
		Map.Entry<String, byte[]> sent = p[0].pluginMessages.get(0);
		assertEquals("BungeeCord", sent.getKey());
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.getValue()));
		assertEquals("Connect", in.readUTF());
		assertEquals("Hub", in.readUTF());

		server.tick(45);
		CraftPlayer v = (CraftPlayer) PlayerManager.Innocent.get(0), t = (CraftPlayer) PlayerManager.Traitor.get(0);
		// The traitor is moved to a known spot so the teleport target can be checked.
		t.teleport(at(7, 64, 7));
		kill(v, t);
		server.tick(5);
		// Five ticks after death the spectator holds the teleporter in slot 4. Its menu names the
		// in-game players in InGame order, and with two left slot 2 is empty.
		v.inventory.heldItemSlot = 4;
		rightClick(v, null);
		Inventory menu = v.openView.getTopInventory();
		int slot = PlayerManager.InGame.indexOf(t);
		for (int i = 0; i < 2; i++) assertEquals(PlayerManager.InGame.get(i).getName(), menu.getItem(i).getItemMeta().getDisplayName());
		assertFalse(PlayerManager.InGame.contains(v));
		assertNull(menu.getItem(2));
		// The click is cancelled so the item stays in the menu, and the spectator lands on the
		// traitor's spot.
		assertTrue(click(v, slot, ClickType.LEFT).isCancelled());
		assertEquals(at(7, 64, 7), v.getLocation());
	}
}

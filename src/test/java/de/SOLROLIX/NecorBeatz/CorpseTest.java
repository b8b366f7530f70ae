/*
 * Checks corpses during a four-player round. A victim leaves a nameless zombie that a detective
 * identifies, and the Super-Identifizierer stick reveals the killer. An item without a display
 * name must not throw in any handler, and a traitor's fake corpse explodes when an innocent
 * touches it.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import de.SOLROLIX.NecorBeatz.Utils.PlayerInventorys;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftTNTPrimed;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.entity.Entity;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.junit.jupiter.api.Test;

/** Job 16: corpses named by a detective, the super identifier, and the fake corpse exploding. */
class CorpseTest {
	/**
	 * Returns the first zombie within 999 blocks of the player; get() throws if there is none.
	 */
	static CraftZombie corpse(CraftPlayer near) {
		return (CraftZombie) near.getWorld().getNearbyEntities(near.getLocation(), 999, 999, 999).stream().filter(e -> e instanceof CraftZombie).findFirst().get();
	}

	@Test
	void detectivesNameCorpsesAndFakeCorpsesExplode() throws Exception {
		round(4);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), d = (CraftPlayer) PlayerManager.Detectiv.get(0);
		CraftPlayer i1 = (CraftPlayer) PlayerManager.Innocent.get(0), i2 = (CraftPlayer) PlayerManager.Innocent.get(1);
		kill(i1, t);
		// The corpse stands exactly where the victim died and has no name until it is identified.
		CraftZombie z = corpse(t);
		assertEquals(i1.getLocation(), z.getLocation());
		assertNull(z.getCustomName());
		// A detective touching the corpse announces the victim's role to everyone. It names the
		// corpse with the role color code, makes the name visible and gives it a helmet owned by
		// the victim's name.
		fire(new PlayerInteractAtEntityEvent(d, z, null));
		assertTrue(got(i2, i1.getName() + " war ein Innocent"));
		assertEquals("§a" + i1.getName(), z.getCustomName());
		assertTrue(z.customNameVisible);
		assertEquals(i1.getName(), ((CraftMetaItem) z.helmet.getItemMeta()).owner);

		// The stick named Super-Identifizierer additionally tells the detective who the killer was
		// and the killer's role.
		d.setItemInHand(PlayerInventorys.createItem(Material.STICK, "§aSuper-Identifizierer"));
		fire(new PlayerInteractAtEntityEvent(d, z, null));
		assertTrue(got(d, "Der Spieler " + i1.getName() + " wurde von " + t.getName() + " (Innocent) getötet-"));

		// A stick with lore but no display name is used on the corpse and in the air. Standard
		// error is captured and restored so that any exception a handler prints would make the log
		// non-empty.
		d.setItemInHand(PlayerInventorys.createItem(Material.STICK, null, new ArrayList<>(List.of("no name"))));
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		System.setErr(new PrintStream(log, true));
		fire(new PlayerInteractAtEntityEvent(d, z, null));
		rightClick(d, null);
		System.setErr(err);
		assertEquals("", log.toString(), "an item without a name breaks no handler");

		// Slot 13 of the traitor shop places a fake corpse. The real one is removed first so that
		// corpse() finds the fake, which bears the traitor's name.
		cmd(t, "shop");
		click(t, 13, ClickType.LEFT);
		z.remove();
		CraftZombie fake = corpse(t);
		assertEquals("§c" + t.getName(), fake.getCustomName());
		// An innocent touching the fake corpse spawns TNT with a zero fuse at its spot and removes
		// the fake.
		fire(new PlayerInteractAtEntityEvent(i2, fake, null));
		Entity tnt = t.getWorld().getNearbyEntities(fake.getLocation(), 0, 0, 0).iterator().next();
		assertEquals(0, ((CraftTNTPrimed) tnt).fuseTicks);
		assertFalse(t.getWorld().getNearbyEntities(t.getLocation(), 999, 999, 999).contains(fake));
	}
}

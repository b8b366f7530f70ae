/*
 * Uses items bought in the traitor shop: a bow that sets six arrows on fire and is removed when
 * empty, creeper arrows that spawn a creeper where they hit, and a radar that points the compass
 * at the nearest other player.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import de.SOLROLIX.NecorBeatz.Listener.PlayerDeath;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

/** Job 19: the flare gun, creeper arrows and the radar in use. */
class TraitorItemsTest {
	@Test
	void flareGunCreeperArrowsAndRadarWork() throws Exception {
		round(3);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), d = (CraftPlayer) PlayerManager.Detectiv.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		// Moves the traitor away so the creeper and radar checks happen on free ground.
		t.teleport(at(100, 64, 100));
		// Gives five points, enough for the two clicks below.
		PlayerDeath.TraitorPoints.put(t, 5);
		cmd(t, "shop");
		click(t, 12, ClickType.LEFT);
		click(t, 2, ClickType.LEFT);
		for (int shot = 1; shot <= 7; shot++) {
			CraftArrow arrow = new CraftArrow(t.getLocation(), t);
			fire(new EntityShootBowEvent(t, t.getItemInHand(), arrow, 1));
			// The first six arrows burn for 1000 ticks and the seventh does not.
			assertEquals(shot <= 6 ? 1000 : 0, arrow.fireTicks);
		}
		assertEquals(List.of("0"), t.getItemInHand().getItemMeta().getLore());
		rightClick(t, null);
		// The empty bow shows lore "0" and disappears on the next right-click.
		assertEquals(Material.AIR, t.getItemInHand().getType());

		fire(new ProjectileHitEvent(new CraftArrow(at(110, 64, 100), t)));
		CraftEntity creeper = (CraftEntity) t.getWorld().getNearbyEntities(at(110, 64, 100), 0, 0, 0).iterator().next();
		assertEquals(EntityType.CREEPER, creeper.type);
		// The hit spawns a creeper at x 110, and the egg stack shrinks to 4.
		assertEquals(4, t.inventory.all(Material.MONSTER_EGG).values().iterator().next().getAmount());

		// Both the innocent and the detective are moved to x 109, then one of them to x 101.5. A
		// move by the traitor must then aim the compass at that nearer player.
		for (CraftPlayer near : new CraftPlayer[] { i, d }) {
			i.teleport(at(109, 64, 100));
			d.teleport(at(109, 64, 100));
			near.teleport(at(101.5, 64, 100));
			fire(new PlayerMoveEvent(t, t.getLocation(), at(101, 64, 100)));
			assertEquals(near.getLocation(), t.compassTarget);
		}
	}
}

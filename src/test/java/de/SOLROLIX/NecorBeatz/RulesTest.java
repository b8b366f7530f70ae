/*
 * Fires Bukkit events directly at the plugin and checks which ones it cancels in the lobby, the
 * grace period, Ingame and after a death. The helpers build one kind of event each and report
 * whether it came back cancelled. This only works because fire returns the event it was given.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.junit.jupiter.api.Test;

/** Job 22: the rules, each in a phase where it holds and one where it does not. */
class RulesTest {
	static boolean cancelled(Cancellable event) {
		// fire takes an Event and Cancellable is not one, so the value is cast both ways.
		return ((Cancellable) fire((org.bukkit.event.Event) event)).isCancelled();
	}

	static boolean place(CraftPlayer p) {
		return cancelled(new BlockPlaceEvent(block(1, 64, 1), null, null, null, p, true));
	}

	static boolean items(CraftPlayer p) {
		// The non-short-circuit & makes sure both events are fired. The result is true only when
		// both are cancelled.
		return cancelled(new PlayerDropItemEvent(p, null)) & cancelled(new PlayerPickupItemEvent(p, null, 1));
	}

	static boolean damage(CraftPlayer p) {
		return cancelled(new EntityDamageEvent(p, DamageCause.FALL, 1));
	}

	@Test
	void rulesHoldByPhaseAndRole() throws Exception {
		// MinPlayer is 3 and the counter is one second, so the state right after the joins is
		// still the lobby. The grace period is set to five seconds.
		CraftPlayer[] p = players(3, "Time.PreGame", 5);
		assertTrue(place(p[0]));
		assertTrue(items(p[0]));
		assertTrue(damage(p[0]));
		assertTrue(cancelled(new EntityExplodeEvent(null, null, null, 1)));
		assertTrue(cancelled(new FoodLevelChangeEvent(p[0], 5)));
		CraftZombie z = new CraftZombie(at(0, 64, 0));
		// In the same phase, only the NATURAL spawn is cancelled and the CUSTOM one is let
		// through.
		assertTrue(cancelled(new CreatureSpawnEvent(z, SpawnReason.NATURAL)));
		assertFalse(cancelled(new CreatureSpawnEvent(z, SpawnReason.CUSTOM)));

		// 25 ticks end the countdown and land in the grace period. Items are allowed there, but
		// damage is still blocked.
		server.tick(25);
		assertFalse(items(p[0]));
		assertTrue(damage(p[0]));
		// 100 more ticks end the five-second grace, so the round is Ingame.
		server.tick(100);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), d = (CraftPlayer) PlayerManager.Detectiv.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		// Traitor and detective may place blocks, while the innocent is refused.
		assertFalse(place(t) || place(d));
		assertTrue(place(i));
		assertTrue(cancelled(new BlockBreakEvent(block(1, 64, 1), t)));
		assertTrue(cancelled(new EntityDamageEvent(z, DamageCause.FALL, 1)));
		// One tick first, so packets already queued are part of the baseline count.
		server.tick(1);

		long equipment = i.getHandle().playerConnection.sent.stream().filter(k -> k instanceof PacketPlayOutEntityEquipment).count();
		assertFalse(damage(i));
		server.tick(1);
		// Damage to an Ingame player is allowed and leads to exactly three more equipment packets
		// on the next tick.
		assertEquals(equipment + 3, i.getHandle().playerConnection.sent.stream().filter(k -> k instanceof PacketPlayOutEntityEquipment).count());

		// Once dead, the innocent may not use items, takes no damage and cannot hurt the
		// detective. Damage between living players stays allowed.
		kill(i, t);
		assertTrue(items(i));
		assertTrue(damage(i));
		assertTrue(cancelled(new EntityDamageByEntityEvent(i, d, DamageCause.ENTITY_ATTACK, 1)));
		assertFalse(cancelled(new EntityDamageByEntityEvent(t, d, DamageCause.ENTITY_ATTACK, 1)));
	}
}

/*
 * Runs a five-player round from its countdown to its first Ingame second and checks roles, spawns,
 * titles, chestplate colours, points and sidebar lines. Everything is read back from what the
 * players were sent: titles, equipment packets, chat, action bar and scoreboard teams. The ticks
 * must pass in order: countdown, then the two-second grace, then Ingame.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import de.SOLROLIX.NecorBeatz.Utils.Spawns;

import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;

import org.bukkit.Color;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** Job 5: the round start, with the role counts from the thresholds. */
class RoundStartTest {
	/**
	 * Takes the first title that starts with the red prefix and drops its first 18 characters, the
	 * prefix plus its trailing space, leaving the role name. Returns an empty string when no such
	 * title was sent, which is how the grace check sees that no role is dealt yet.
	 */
	static String role(CraftPlayer p) {
		return titles(p).stream().filter(t -> t.startsWith("§cDu bist nun ein")).map(t -> t.substring(18)).findFirst().orElse("");
	}

	/** The colour of the chestplate that viewer was shown on target. */
	static Color chest(CraftPlayer viewer, CraftPlayer target) {
		// Keeps equipment packets for the target's entity id in slot 3 and reduces to the last
		// one, so a later update wins over an earlier one. Returns null if no such packet was
		// sent.
		return viewer.getHandle().playerConnection.sent.stream().filter(k -> k instanceof PacketPlayOutEntityEquipment)
				.map(k -> (PacketPlayOutEntityEquipment) k).filter(k -> k.a == target.getEntityId() && k.b == 3)
				.map(k -> ((CraftMetaItem) k.c.bukkit.getItemMeta()).color).reduce((x, y) -> y).orElse(null);
	}

	@Test
	void playersGoToTheirSpawnsGetRolesTitlesChestplatesAndPoints() throws Exception {
		// The overrides follow the defaults in players, so they win: Traitor2 at 4 gives two
		// traitors for five players, Detectiv1 at 5 gives one detective, and the grace lasts two
		// seconds.
		CraftPlayer[] p = players(5, "Game.Traitor2", 4, "Time.PreGame", 2, "Game.Detectiv1", 5);
		// map(5) wrote five spawns, so deleting spawn 5 leaves four for five players.
		Spawns.spawnFile.set("Map1.5", null);
		p[4].grant("ttt.pass");
		// Player 5 uses the pass menu before the countdown ends and is asserted to be the
		// detective further down.
		PassTest.menu(p[4], 6, ClickType.LEFT);
		// 21 ticks outlast the one-second countdown, so the round has begun.
		server.tick(21);
		for (int i = 0; i < 5; i++) {
			// i % 4 + 1 cycles through spawns 1 to 4. For i = 4 it gives 1, so the fifth player
			// shares spawn 1 at x = 20.
			assertEquals(at(20 * (i % 4 + 1), 64, 0), p[i].getLocation(), "four spawns for five players");
			assertNull(p[i].inventory.getItem(4));
		}
		server.tick(1);
		assertTrue(got(p[0], "Schutzzeit endet in 2 sekunden"));
		assertEquals("", role(p[0]));
		// 42 more ticks carry the round past the two-second grace and into Ingame.
		server.tick(42);

		List<CraftPlayer> t = List.of(p).stream().filter(x -> role(x).equals("Traitor")).toList();
		CraftPlayer d = p[4];
		assertEquals("Detektiv", role(d));
		CraftPlayer i = List.of(p).stream().filter(x -> role(x).equals("Innocent")).findFirst().get();
		assertEquals(2, t.size());
		assertEquals(2, List.of(p).stream().filter(x -> role(x).equals("Innocent")).count());
		// Each traitor's own name, followed by ", ", must appear in the messages of both traitors.
		for (CraftPlayer x : t) assertTrue(got(t.get(0), x.getName() + ", ") && got(t.get(1), x.getName() + ", "));
		assertFalse(got(i, "Traitor sind"));

		// Traitors see each other in red, everyone else sees traitors in green, and the detective
		// is blue to traitors.
		assertEquals(Color.RED, chest(t.get(0), t.get(1)));
		assertEquals(Color.GREEN, chest(i, t.get(1)));
		assertEquals(Color.GREEN, chest(d, t.get(0)));
		assertEquals(Color.BLUE, chest(t.get(0), d));
		assertEquals(Color.GREEN, chest(t.get(0), i));

		// One more second so the action bar and the sidebar are drawn.
		server.tick(20);
		assertEquals("§cTraitor§7: §ePunkte§7: §a2", actionBar(t.get(1)).get(0));
		assertEquals("§1Detective§7: §ePunkte§7: §a2", actionBar(d).get(0));
		assertEquals("§cTraitor", line(t.get(0), "0"));
		assertEquals("§1Detektiv", line(d, "0"));
		assertEquals("§aInnocent", line(i, "0"));
		assertTrue(got(i, "Das Spiel endet in 600 sekunden"));
	}
}

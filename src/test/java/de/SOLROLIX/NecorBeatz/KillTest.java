/*
 * Checks every killer role against every victim role in a twelve-player round. For each pair it
 * verifies the killer's karma from the Karma keys, the kill and death stats, and the traitor and
 * detective shop points. It also checks that each victim becomes a hidden, flying spectator with a
 * compass and leaves a corpse.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Job 13: karma, stats and shop points for each killer/victim pair; the victim a spectator with a corpse. */
class KillTest {
	/**
	 * Role names as used in the Karma config keys; index 0 is traitor, 1 detective, 2 innocent.
	 */
	static final String[] ROLES = { "Traitor", "Detectiv", "Innocent" };

	@Test
	void eachPairOfRolesGetsItsKarma() throws Exception {
		// These role counts must give each team at least four players, since the killer is index 0
		// and victims are indices 1 to 3.
		List<Object> config = new ArrayList<>(List.of("Game.Traitor2", 2, "Game.Traitor3", 2, "Game.Traitor4", 2, "Game.Detectiv1", 2,
				"Game.Detectiv2", 2, "Game.Detectiv3", 2, "Game.Detectiv4", 2));
		// Each pair gets a distinct value 10*k+v+1, so a wrong key shows up. For example,
		// detective (k 1) killing innocent (v 2) gives 13 karma.
		for (int k = 0; k < 3; k++) for (int v = 0; v < 3; v++) config.addAll(List.of("Karma." + ROLES[k] + "-Kill-" + ROLES[v], 10 * k + v + 1));
		round(12, config.toArray());
		List<List<Player>> team = List.of(new ArrayList<>(PlayerManager.Traitor), new ArrayList<>(PlayerManager.Detectiv), new ArrayList<>(PlayerManager.Innocent));
		for (int k = 0; k < 3; k++) {
			CraftPlayer killer = (CraftPlayer) team.get(k).get(0);
			for (int v = 0; v < 3; v++) {
				// Victim index k+1 means each killer hits different players and never themselves.
				CraftPlayer victim = (CraftPlayer) team.get(v).get(k + 1);
				int karma = stat(killer, "POINTS");
				kill(victim, killer);
				assertEquals(karma + 10 * k + v + 1, stat(killer, "POINTS"), ROLES[k] + " kills " + ROLES[v]);
				assertEquals(1, stat(victim, "DEATHS"));
			}
			assertEquals(3, stat(killer, "KILLS"));
		}
		CraftPlayer t = (CraftPlayer) team.get(0).get(0), d = (CraftPlayer) team.get(1).get(0), i = (CraftPlayer) team.get(2).get(0);
		// The traitor gets messages for 1 and for 2 traitor points, the detective for 1, and the
		// innocent none. A second later the action bars show the totals, 5 and 3.
		assertTrue(got(t, "Du bekommst 1 Traitor-Punkte") && got(t, "Du bekommst 2 Traitor-Punkte"));
		assertTrue(got(d, "Du bekommst 1 Detective-Punkte"));
		assertFalse(got(i, "Du bekommst"));
		server.tick(20);
		assertEquals("§cTraitor§7: §ePunkte§7: §a5", actionBar(t).get(actionBar(t).size() - 1));
		assertEquals("§1Detective§7: §ePunkte§7: §a3", actionBar(d).get(actionBar(d).size() - 1));

		// The last victim flies and is hidden from the innocent, with a compass in slot 4. Nine
		// kills left nine corpses and three of the twelve players in game.
		CraftPlayer victim = (CraftPlayer) team.get(2).get(3);
		assertTrue(victim.flying && i.hidden.contains(victim));
		assertEquals(Material.COMPASS, victim.inventory.getItem(4).getType());
		assertEquals(9, t.getWorld().getNearbyEntities(t.getLocation(), 999, 999, 999).stream().filter(e -> e instanceof CraftZombie).count());
		assertEquals(3, PlayerManager.InGame.size());
	}
}

/*
 * Checks that killing a teammate costs the killer karma on each such kill. At
 * RandomKill.KickAfterKills the killer is kicked, and at RandomKill.RemoveKarmaAfterKills extra
 * karma is removed, while the victim's karma is left alone.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 13: random kills, each counted once, kick the killer and take away karma at their thresholds. */
class RandomKillTest {
	@Test
	void teammateKillsKickTheKillerAndCostKarma() throws Exception {
		round(4, "Game.Detectiv1", 9, "RandomKill.KickEnable", true, "RandomKill.KickAfterKills", 2, "RandomKill.RemoveKarma", true,
				"RandomKill.RemoveKarmaAfterKills", 2);
		CraftPlayer killer = (CraftPlayer) PlayerManager.Innocent.get(0), victim = (CraftPlayer) PlayerManager.Innocent.get(1),
				victim2 = (CraftPlayer) PlayerManager.Innocent.get(2);
		// The first teammate kill costs 20 karma, with no kick and no extra loss.
		kill(victim, killer);
		assertTrue(got(killer, "- 20 Karma"));
		assertNull(killer.kickMessage);
		assertFalse(got(killer, "wegen Randomkill verloren"));
		// The second reaches both thresholds of 2. The killer is kicked with this message, goes
		// offline and loses 30 more, ending at 500-20-20-30=430.
		kill(victim2, killer);
		assertEquals("§7[§5TTT§7] §cDu wurdest wegen Randomkill gekickt", killer.kickMessage);
		assertFalse(killer.isOnline());
		assertTrue(got(killer, "Du hast 30 wegen Randomkill verloren"));
		assertEquals(500 - 20 - 20 - 30, stat(killer, "POINTS"));
		assertNull(victim.kickMessage);
		assertEquals(500, stat(victim, "POINTS"));
	}
}

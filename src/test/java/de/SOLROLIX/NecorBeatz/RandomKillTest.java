package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 13: a random kill, with the RandomKill settings on, kicks the killer and takes away karma. */
class RandomKillTest {
	@Test
	void aTeammateKillKicksTheKillerAndCostsKarma() throws Exception {
		round(3, "Game.Detectiv1", 9, "RandomKill.KickEnable", true, "RandomKill.KickAfterKills", 1, "RandomKill.RemoveKarma", true,
				"RandomKill.RemoveKarmaAfterKills", 1);
		CraftPlayer killer = (CraftPlayer) PlayerManager.Innocent.get(0), victim = (CraftPlayer) PlayerManager.Innocent.get(1);
		kill(victim, killer);
		assertEquals("§7[§5TTT§7] §cDu wurdest wegen Randomkill gekickt", killer.kickMessage);
		assertFalse(killer.isOnline());
		assertTrue(got(killer, "Du hast 30 wegen Randomkill verloren"));
		assertEquals(500 - 20 - 30, stat(killer, "POINTS"));
		assertNull(victim.kickMessage);
		assertEquals(500, stat(victim, "POINTS"));
	}
}

/*
 * Checks the plugin's chat format before and during a round. Traitors appear with the innocent
 * color to innocents, and dead players chat only among spectators.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerChatEvent;
import org.junit.jupiter.api.Test;

/** Job 21: the chat format, traitors looking innocent, spectators among themselves. */
class ChatTest {
	@Test
	void chatIsFormattedAndTraitorsAndSpectatorsAreHandled() throws Exception {
		CraftPlayer[] p = players(3);
		// In the lobby the event is cancelled and the plugin sends "name >> message" to every
		// player itself.
		assertTrue(fire(new PlayerChatEvent(p[0], "hi")).isCancelled());
		for (CraftPlayer x : p) assertTrue(x.messages.contains("P1 §e>> §7hi"));

		// After 45 ticks the role lists are filled.
		server.tick(45);
		CraftPlayer t = (CraftPlayer) PlayerManager.Traitor.get(0), d = (CraftPlayer) PlayerManager.Detectiv.get(0), i = (CraftPlayer) PlayerManager.Innocent.get(0);
		fire(new PlayerChatEvent(t, "psst"));
		// Traitors see their own name with the traitor color code, while innocents see the same
		// line with the innocent one.
		assertTrue(t.messages.contains("§c" + t.getName() + " §e>> §7psst"));
		assertTrue(i.messages.contains("§a" + t.getName() + " §e>> §7psst"));
		fire(new PlayerChatEvent(d, "hm"));
		assertTrue(t.messages.contains("§1" + d.getName() + " §e>> §7hm"));

		// Once killed, the innocent's message reaches the innocent but neither living player.
		kill(i, t);
		fire(new PlayerChatEvent(i, "boo"));
		assertTrue(got(i, ">> boo"));
		assertFalse(got(t, ">> boo") || got(d, ">> boo"));
	}
}

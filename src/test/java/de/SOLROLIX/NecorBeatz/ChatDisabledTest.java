/*
 * Checks that with Chat.Enable set to false the plugin neither cancels the chat event nor sends
 * its own ">>" formatted line, so the message is left to the server's normal chat.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerChatEvent;
import org.junit.jupiter.api.Test;

/** Job 21: with Chat.Enable false the server's own chat delivers the message. */
class ChatDisabledTest {
	@Test
	void disabledChatIsLeftToTheServer() throws Exception {
		start("Chat.Enable", false);
		CraftPlayer p = join("Alice");
		// Not cancelling the event is what lets the server deliver the message itself.
		assertFalse(fire(new PlayerChatEvent(p, "hi")).isCancelled());
		assertFalse(got(p, ">> hi"));
	}
}

/*
 * Shows a title and a subtitle to a player by sending three raw title packets over the player's
 * connection. The fade-in, stay and fade-out times go first, then the subtitle, then the title.
 * Each text is wrapped as a JSON text component.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitelMessage {
	
	/*##########################################################################################################################Send Title and Subtitle*/
	public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle){
		// The cast requires the player to be a CraftPlayer.
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		// The times are in ticks, and they are sent first so they apply to the title that follows.
		connection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		IChatBaseComponent sub = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle + "\" }");
		// The subtitle is sent before the title because the client shows a subtitle only when a
		// title is displayed.
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, sub));
		IChatBaseComponent top = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title + "\" }");
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, top));
	}
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

/** Keeps what is sent to the player, to be read. */
public class PlayerConnection {
	public final List<Packet> sent = new ArrayList<>();

	public void sendPacket(Packet packet) {
		sent.add(packet);
	}
}

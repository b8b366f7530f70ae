// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** A chat line; type 2 is the action bar. */
public class PacketPlayOutChat implements Packet {
	public final IChatBaseComponent a;
	public final byte b;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		a = component;
		b = type;
	}
}

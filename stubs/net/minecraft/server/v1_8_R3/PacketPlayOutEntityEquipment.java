// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** The item an entity shows in a slot (3 is the chest). */
public class PacketPlayOutEntityEquipment implements Packet {
	public final int a, b;
	public final ItemStack c;

	public PacketPlayOutEntityEquipment(int entityId, int slot, ItemStack item) {
		a = entityId;
		b = slot;
		c = item;
	}
}

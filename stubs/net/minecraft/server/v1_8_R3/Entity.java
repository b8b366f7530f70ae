// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** The server's side of an entity: its saved data. */
public class Entity {
	public final NBTTagCompound data = new NBTTagCompound();

	public NBTTagCompound getNBTTag() { return null; }

	/** Saves the entity's data into the tag. */
	public boolean c(NBTTagCompound tag) {
		tag.map.putAll(data.map);
		return true;
	}

	/** Loads the entity's data from the tag. */
	public void f(NBTTagCompound tag) {
		data.map.putAll(tag.map);
	}
}

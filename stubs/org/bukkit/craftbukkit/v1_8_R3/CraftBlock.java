// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/** A position in a world; its type and data live in the world. */
public class CraftBlock implements Block {
	private final CraftWorld world;
	private final int x, y, z;

	CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return world.types.getOrDefault(key(), Material.AIR); }

	public void setType(Material type) {
		world.types.put(key(), type);
		world.data.remove(key());
	}

	public void setData(byte data) { world.data.put(key(), data); }
	public byte getData() { return world.data.getOrDefault(key(), (byte) 0); }
	public Location getLocation() { return new Location(world, x, y, z); }
	public World getWorld() { return world; }

	private String key() { return x + "," + y + "," + z; }

	@Override
	public boolean equals(Object o) {
		return o instanceof CraftBlock && ((CraftBlock) o).world == world && key().equals(((CraftBlock) o).key());
	}

	@Override
	public int hashCode() { return Objects.hash(world.getName(), x, y, z); }

	@Override
	public String toString() { return "CraftBlock{" + key() + "=" + getType() + "}"; }
}

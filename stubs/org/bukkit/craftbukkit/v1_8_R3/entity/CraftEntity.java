// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftEntity implements Entity {
	private static int ids;
	private final net.minecraft.server.v1_8_R3.Entity handle;
	private final int id = ++ids;
	private final UUID uuid;
	public final EntityType type;
	protected Location location;
	public int fireTicks;
	public String customName;
	public boolean customNameVisible;

	public CraftEntity(net.minecraft.server.v1_8_R3.Entity handle, EntityType type, Location location, UUID uuid) {
		this.handle = handle;
		this.type = type;
		this.location = location.clone();
		this.uuid = uuid;
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle() { return handle; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }

	/**
	 * Always succeeds here, moves only the stored location and fires no event, while the server
	 * refuses to teleport an entity that is dead or carries a passenger.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = ((CraftWorld) getWorld()).getNearbyEntities(location, x, y, z);
		near.remove(this);
		return near;
	}

	public int getEntityId() { return id; }
	public UUID getUniqueId() { return uuid; }
	public void remove() { ((CraftWorld) getWorld()).entities.remove(this); }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public void setCustomName(String name) { customName = name; }
	public String getCustomName() { return customName; }
	public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }

	@Override
	public String toString() { return getClass().getSimpleName() + "{" + type + (customName != null ? " " + customName : "") + "}"; }
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
	List<Entity> getNearbyEntities(double x, double y, double z);
	int getEntityId();
	UUID getUniqueId();
	void remove();
	void setFireTicks(int ticks);
	void setCustomName(String name);
	String getCustomName();
	void setCustomNameVisible(boolean flag);
}

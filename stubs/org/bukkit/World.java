// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public interface World {
	String getName();
	Block getBlockAt(int x, int y, int z);
	LivingEntity spawnCreature(Location loc, CreatureType type);
	Entity spawnEntity(Location loc, EntityType type);
	Collection<Entity> getNearbyEntities(Location loc, double x, double y, double z);
}

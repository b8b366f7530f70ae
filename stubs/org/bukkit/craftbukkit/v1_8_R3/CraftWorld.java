// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityInsentient;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftTNTPrimed;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

/** Block types and data by position (air elsewhere), and the entities spawned in it. */
public class CraftWorld implements World {
	private final String name;
	private final CraftServer server;
	final Map<String, Material> types = new HashMap<>();
	final Map<String, Byte> data = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public CraftWorld(String name, CraftServer server) {
		this.name = name;
		this.server = server;
	}

	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

	/** Calls CreatureSpawnEvent with reason CUSTOM; a cancelled creature stays out of the world. */
	public LivingEntity spawnCreature(Location loc, CreatureType type) {
		CraftLivingEntity entity = type == CreatureType.ZOMBIE ? new CraftZombie(loc)
				: new CraftLivingEntity(new EntityInsentient(), EntityType.valueOf(type.name()), loc, java.util.UUID.randomUUID());
		CreatureSpawnEvent event = new CreatureSpawnEvent(entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) entities.add(entity);
		return entity;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		if (type != EntityType.PRIMED_TNT) return spawnCreature(loc, CreatureType.valueOf(type.name()));
		Entity tnt = new CraftTNTPrimed(loc);
		entities.add(tnt);
		return tnt;
	}

	/** The entities and online players of this world within the box around the location. */
	public List<Entity> getNearbyEntities(Location loc, double x, double y, double z) {
		List<Entity> all = new ArrayList<>(entities);
		all.addAll(server.getOnlinePlayers());
		List<Entity> near = new ArrayList<>();
		for (Entity e : all) {
			Location l = e.getLocation();
			if (l.getWorld() == this && Math.abs(l.getX() - loc.getX()) <= x && Math.abs(l.getY() - loc.getY()) <= y && Math.abs(l.getZ() - loc.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}
}

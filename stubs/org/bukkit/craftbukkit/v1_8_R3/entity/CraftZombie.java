// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityInsentient;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;

public class CraftZombie extends CraftLivingEntity implements Zombie {
	public boolean baby;

	public CraftZombie(Location location) {
		super(new EntityInsentient(), EntityType.ZOMBIE, location, UUID.randomUUID());
	}

	public void setBaby(boolean flag) { baby = flag; }
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;

public class CraftTNTPrimed extends CraftEntity implements TNTPrimed {
	public int fuseTicks = 80;

	public CraftTNTPrimed(Location location) {
		super(new net.minecraft.server.v1_8_R3.Entity(), EntityType.PRIMED_TNT, location, UUID.randomUUID());
	}

	public void setFuseTicks(int fuseTicks) { this.fuseTicks = fuseTicks; }
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.projectiles.ProjectileSource;

public class CraftArrow extends CraftEntity implements Arrow {
	private final ProjectileSource shooter;

	public CraftArrow(Location location, ProjectileSource shooter) {
		super(new net.minecraft.server.v1_8_R3.Entity(), EntityType.ARROW, location, UUID.randomUUID());
		this.shooter = shooter;
	}

	public ProjectileSource getShooter() { return shooter; }
}

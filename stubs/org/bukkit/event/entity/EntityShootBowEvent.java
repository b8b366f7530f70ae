// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends EntityEvent implements Cancellable {
	private final Entity projectile;
	private boolean cancel;

	public EntityShootBowEvent(LivingEntity shooter, ItemStack bow, Projectile projectile, float force) {
		super(shooter);
		this.projectile = projectile;
	}

	public Entity getProjectile() { return projectile; }
	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}

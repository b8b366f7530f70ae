// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.block.Block;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {
	double getHealth();
	void setHealth(double health);
	double getMaxHealth();
	Player getKiller();
	boolean addPotionEffect(PotionEffect effect);
	EntityEquipment getEquipment();
	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
}

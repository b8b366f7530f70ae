// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityLiving;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	public double health = 20;
	/** The player who dealt the last damage, as the server records it. */
	public Player killer;
	public final List<PotionEffect> effects = new ArrayList<>();
	public ItemStack helmet;

	public CraftLivingEntity(EntityLiving handle, EntityType type, Location location, UUID uuid) {
		super(handle, type, location, uuid);
	}

	@Override
	public EntityLiving getHandle() { return (EntityLiving) super.getHandle(); }
	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	public double getMaxHealth() { return 20; }
	public Player getKiller() { return killer; }

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public EntityEquipment getEquipment() {
		return item -> helmet = item == null ? null : item.clone();
	}

	/** The first block that is not air along the line of sight from the eyes, else the last one in range. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Block block = null;
		for (double d = 0; d <= maxDistance; d += 0.1) {
			block = new Location(getWorld(), location.getX() + dx * d, location.getY() + 1.62 + dy * d, location.getZ() + dz * d).getBlock();
			if (block.getType() != Material.AIR) break;
		}
		return block;
	}
}

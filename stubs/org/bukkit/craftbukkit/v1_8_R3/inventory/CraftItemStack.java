// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
	public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
		return new net.minecraft.server.v1_8_R3.ItemStack(original.clone());
	}
}

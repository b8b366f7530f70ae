// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** The server's copy of a Bukkit item. */
public final class ItemStack {
	public final org.bukkit.inventory.ItemStack bukkit;

	public ItemStack(org.bukkit.inventory.ItemStack bukkit) {
		this.bukkit = bukkit;
	}
}

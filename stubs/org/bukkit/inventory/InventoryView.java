// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

/** An opened inventory above the player's own; raw slots count the top one first. */
public class InventoryView {
	private final Inventory top, bottom;
	private final HumanEntity player;

	public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}

	public Inventory getTopInventory() { return top; }
	public Inventory getBottomInventory() { return bottom; }
	public HumanEntity getPlayer() { return player; }

	/** An empty slot gives air, as the server's view does. */
	public ItemStack getItem(int rawSlot) {
		ItemStack item = rawSlot < top.getSize() ? top.getItem(rawSlot) : bottom.getItem(convertSlot(rawSlot));
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	/** The slot within its own inventory: the player's hotbar (0-8) comes after its 27 storage slots (9-35). */
	public int convertSlot(int rawSlot) {
		if (rawSlot < top.getSize()) return rawSlot;
		int slot = rawSlot - top.getSize();
		return slot < 27 ? slot + 9 : slot - 27;
	}
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots, the hotbar at 0-8, with the held slot and four armour slots. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	public int heldItemSlot;
	public ItemStack[] armor = new ItemStack[4];

	public CraftInventoryPlayer() {
		super(36, "container.inventory");
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : items.clone();
	}
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	private final String title;
	protected final ItemStack[] items;

	public CraftInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return items.length; }
	public String getName() { return title; }

	/** The stack itself, so changes to it show in the inventory. */
	public ItemStack getItem(int index) { return items[index]; }

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** Fills similar stacks up to the stack size first, then empty slots; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < add.length; n++) {
			ItemStack item = add[n];
			int amount = item.getAmount();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] != null && items[i].isSimilar(item)) {
					int moved = Math.min(amount, item.getMaxStackSize() - items[i].getAmount());
					if (moved > 0) {
						items[i].setAmount(items[i].getAmount() + moved);
						amount -= moved;
					}
				}
			}
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] == null) {
					items[i] = item.clone();
					items[i].setAmount(Math.min(amount, item.getMaxStackSize()));
					amount -= items[i].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(amount);
				left.put(n, rest);
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> all(Material material) {
		HashMap<Integer, ItemStack> found = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getType() == material) found.put(i, items[i]);
		}
		return found;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}

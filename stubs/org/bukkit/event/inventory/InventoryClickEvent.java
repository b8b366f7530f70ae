// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final InventoryType.SlotType slotType;
	private final int rawSlot;
	private final ClickType click;
	private boolean cancel;

	/**
	 * The action argument is dropped here, while Bukkit's event keeps it and returns it from
	 * getAction.
	 */
	public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action) {
		this.view = view;
		slotType = type;
		rawSlot = slot;
		this.click = click;
	}

	public HumanEntity getWhoClicked() { return view.getPlayer(); }
	public Inventory getInventory() { return view.getTopInventory(); }
	public InventoryType.SlotType getSlotType() { return slotType; }
	public ItemStack getCurrentItem() { return slotType == InventoryType.SlotType.OUTSIDE ? null : view.getItem(rawSlot); }
	public int getRawSlot() { return rawSlot; }
	public int getSlot() { return view.convertSlot(rawSlot); }
	public boolean isLeftClick() { return click.isLeftClick(); }
	public boolean isRightClick() { return click.isRightClick(); }
	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}

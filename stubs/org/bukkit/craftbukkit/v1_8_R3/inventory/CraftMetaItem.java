// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** One meta for every item: display name, lore, leather colour and skull owner. */
public class CraftMetaItem implements LeatherArmorMeta, SkullMeta, Cloneable {
	public String displayName;
	public List<String> lore;
	public Color color;
	public String owner;

	public boolean hasDisplayName() { return displayName != null; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
	public void setColor(Color color) { this.color = color; }

	/**
	 * Always true here, while the server refuses an owner name longer than 16 characters and
	 * returns false.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	public boolean isEmpty() {
		return displayName == null && lore == null && color == null && owner == null;
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem copy = new CraftMetaItem();
		copy.displayName = displayName;
		copy.setLore(lore);
		copy.color = color;
		copy.owner = owner;
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CraftMetaItem)) return false;
		CraftMetaItem m = (CraftMetaItem) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && color == m.color && Objects.equals(owner, m.owner);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, color, owner);
	}

	@Override
	public String toString() {
		return "meta{name=" + displayName + ", lore=" + lore + (color != null ? ", " + color : "") + (owner != null ? ", owner=" + owner : "") + "}";
	}
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT;

	public boolean isLeftClick() { return this == LEFT || this == SHIFT_LEFT; }
	public boolean isRightClick() { return this == RIGHT || this == SHIFT_RIGHT; }
}

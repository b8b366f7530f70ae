// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class PlayerInteractAtEntityEvent extends PlayerEvent {
	private final Entity clickedEntity;

	public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity, Vector position) {
		super(who);
		this.clickedEntity = clickedEntity;
	}

	public Entity getRightClicked() { return clickedEntity; }
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit;

public enum Sound {
	CHEST_OPEN, ENDERMAN_TELEPORT, IRONGOLEM_DEATH, ITEM_PICKUP, LEVEL_UP, NOTE_PLING
}

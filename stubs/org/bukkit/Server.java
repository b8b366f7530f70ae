// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	OfflinePlayer getOfflinePlayer(String name);
	World getWorld(String name);
	BukkitScheduler getScheduler();
	PluginManager getPluginManager();
	Messenger getMessenger();
	ScoreboardManager getScoreboardManager();
	Inventory createInventory(InventoryHolder owner, int size, String title);
	Spigot spigot();

	class Spigot {
		public void restart() {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}

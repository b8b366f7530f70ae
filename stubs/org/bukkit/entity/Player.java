// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getName();
	String getDisplayName();
	void setDisplayName(String name);
	void kickPlayer(String message);
	void playSound(Location location, Sound sound, float volume, float pitch);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	void setFlying(boolean value);
	void setAllowFlight(boolean flight);
	void setLevel(int level);
	void setExp(float exp);
	void setFoodLevel(int value);
	void setScoreboard(Scoreboard scoreboard);
	void setCompassTarget(Location loc);
	void updateInventory();
	void sendPluginMessage(Plugin source, String channel, byte[] message);
}

/*
 * Sets up each joining player: the inventory is cleared, the random-kill count reset to 0, then
 * the server status picks the path. In Lobby or Counter the player gets the join message and lobby
 * items and is teleported to the lobby after 5 ticks, and in Lobby the countdown may start;
 * otherwise the player joins silently as a hidden, flying spectator. Finally a stats row is
 * created if missing and all scoreboards are refreshed.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.GamePhases.Counter;
import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLStats;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerInventorys;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;
import de.SOLROLIX.NecorBeatz.Utils.Spawns;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	
	@EventHandler
	public void onJoin(PlayerJoinEvent ex){
		final Player p = ex.getPlayer();
		
		PlayerInventorys.clearInventory(p);
		// Random kills are counted only for players with an entry, so every player starts at 0.
		PlayerDeath.RandomKill.put(p, 0);
		
		if(Main.status == ServerStatus.Lobby || Main.status == ServerStatus.Counter){
			ex.setJoinMessage(Messages.playerJoin.replaceAll("%player%", p.getDisplayName()));
			
			PlayerInventorys.JoinLobby(p);
			
			
			Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable() {
				
				@Override
				public void run() {
					p.teleport(Spawns.getLobbyLocation(p));
				}
			}, 5);
			
			if(Main.status == ServerStatus.Lobby){
				int i = Config.configFile.getInt("Game.MinPlayer");
				
				// Uses ==, so the countdown starts on the join that brings the count to exactly
				// MinPlayer: with 4, the fourth join starts it and a fifth does not.
				if(Bukkit.getOnlinePlayers().size() == i){
					Counter.onSched();
				}
			}
		}else{
			PlayerManager.addSpectator(p);
			PlayerInventorys.Spectator(p);
			ex.setJoinMessage(null);
			
			for(Player all : Bukkit.getOnlinePlayers()){
				all.hidePlayer(p);
			}
			
			Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable() {
				
				@Override
				public void run() {
					p.teleport(Spawns.getSpectatorLocation(p));
					p.setAllowFlight(true);
					p.setFlying(true);
				}
			}, 5);
		}
		
		if(!MySQLStats.playerExists(p.getUniqueId().toString()))
			MySQLStats.createPlayer(p.getUniqueId().toString());
		
		for(Player all : Bukkit.getOnlinePlayers()){
			Scoreboards.setScoreboard(all);
		}
	}
}

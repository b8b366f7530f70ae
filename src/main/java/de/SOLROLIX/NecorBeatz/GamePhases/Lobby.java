/*
 * Resets each online player's XP level and scoreboard, then broadcasts the waiting message every
 * 600 ticks (30 seconds) while the status is Lobby. The task id in sched lets Counter.onSched
 * cancel the task; in any other status a run does nothing.
 */
package de.SOLROLIX.NecorBeatz.GamePhases;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Lobby {

	public static int sched;
	
	public static void onLobbyScheduler(){
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setLevel(0);
			Scoreboards.setScoreboard(all);
		}
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable(){
			@Override
			public void run(){
				if(Main.status == ServerStatus.Lobby){
					for(Player all : Bukkit.getOnlinePlayers()){
						all.sendMessage(Messages.prefix + Messages.waiting);
					}
				}else{
					return;
				}
			}
		}, 0, 20*30);
	}
	
}

/*
 * Runs the pre-game countdown that Counter starts. onSched reloads Time.PreGame, sets the Pregame
 * status, redraws the scoreboards and ticks once per second, announcing chosen seconds. At zero it
 * calls PlayerManager.setPlayerStatus, starts the Ingame phase and the heal and detector task in
 * BlockPlace, then cancels itself.
 */
package de.SOLROLIX.NecorBeatz.GamePhases;

import de.SOLROLIX.NecorBeatz.Listener.BlockPlace;
import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class PreGame {
	
	public static int counter = Config.configFile.getInt("Time.PreGame");

	public static int sched;
	
	public static void onSched(){
		counter = Config.configFile.getInt("Time.PreGame");
		Main.status = ServerStatus.Pregame;
		
		for(Player all: Bukkit.getOnlinePlayers()){
			Scoreboards.setScoreboard(all);
		}
		
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable() {
			
			@Override
			public void run() {
				if(counter != 0){
					// With Time.PreGame = 20, the messages appear at 15 and at 5 through 1, and
					// the twenty-first run switches phase.
					if(counter == 60 || counter == 45 || counter == 30 || counter == 15 || counter == 5 || counter == 4 || counter == 3 || counter == 2 || counter == 1){
						for(Player all : Bukkit.getOnlinePlayers()){
							all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 1F, 1F);
							all.sendMessage(Messages.prefix + Messages.pregame.replaceAll("%int%", counter+""));
						}
					}
					counter--;
				}else{
					PlayerManager.setPlayerStatus();
					Ingame.onSched();
					// allSheds begins the once-per-second heal-station and detector checks from
					// this point of the round.
					BlockPlace.allSheds();
					Bukkit.getScheduler().cancelTask(sched);
				}
			}
		}, 0, 20);
		
	}
	
}

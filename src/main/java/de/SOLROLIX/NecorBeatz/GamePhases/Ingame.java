/*
 * Drives the main game timer. onSched sets the Ingame status, reloads Time.Ingame and redraws the
 * scoreboards. A once-per-second task then counts down and announces chosen remaining times. At
 * zero every online player gets the innocent-win title, loses flight, and the restart phase
 * begins.
 */
package de.SOLROLIX.NecorBeatz.GamePhases;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;
import de.SOLROLIX.NecorBeatz.Utils.TitelMessage;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Ingame {
	
	public static int counter = Config.configFile.getInt("Time.Ingame");

	public static int sched;
	
	public static void onSched(){
		Main.status = ServerStatus.Ingame;
		counter = Config.configFile.getInt("Time.Ingame");
		
		for(Player all: Bukkit.getOnlinePlayers()){
			Scoreboards.setScoreboard(all);
		}
		
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable() {
			
			@Override
			public void run() {
				// The zero check comes first, so the final run ends the round and returns without
				// announcing or decrementing.
				if(counter == 0){
					for(Player all: Bukkit.getOnlinePlayers()){
						TitelMessage.sendTitle(all, 5, 100, 5, Messages.TitelWinInnocent, "");
						all.setFlying(false);
						all.setAllowFlight(false);
					}
					Restart.onSched();
					Bukkit.getScheduler().cancelTask(sched);
					return;
				}
				// Values are seconds left, so 600 announces ten minutes; counts between the listed
				// values pass silently.
				if(counter == 600 || counter == 300 || counter == 150 || counter == 60 || counter == 45 || counter == 30 || counter == 15 || counter == 5 || counter == 4 || counter == 3 || counter == 2 || counter == 1){
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 1F, 1F);
						all.sendMessage(Messages.prefix + Messages.ingame.replaceAll("%int%", counter+""));
					}
				}
				
				counter--;
			}
		}, 0, 20);
		
	}
	
}

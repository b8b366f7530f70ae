/*
 * Runs the countdown that follows the lobby. onSched stops the lobby message task, sets the
 * Counter status, redraws every scoreboard and starts a task that runs once per second. Each run
 * shows the remaining seconds as every player's XP level and announces chosen values. At zero it
 * spawns and registers the players for the game, then hands over to PreGame.
 */
package de.SOLROLIX.NecorBeatz.GamePhases;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.ActionBar;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerInventorys;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;
import de.SOLROLIX.NecorBeatz.Utils.Spawns;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Counter {
	
	public static int counter = Config.configFile.getInt("Time.Counter");
	
	public static int sched;
	
	public static void onSched(){
		// Reloaded on every call because the static counter keeps whatever value the last
		// countdown left behind.
		counter = Config.configFile.getInt("Time.Counter");
		Bukkit.getScheduler().cancelTask(Lobby.sched);
		
		Main.status = ServerStatus.Counter;
		
		for(Player all: Bukkit.getOnlinePlayers()){
			Scoreboards.setScoreboard(all);
		}
		
		// With no delay and a 20-tick period, Time.Counter = 10 gives runs at 10 down to 1, and
		// the eleventh run, about ten seconds in, takes the zero branch.
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable() {
			
			@Override
			public void run() {
				if(Counter.counter != 0){
					if(counter == 60 || counter == 45 || counter == 30 || counter == 15 || counter == 5 || counter == 4 || counter == 3 || counter == 2 || counter == 1){
						for(Player all : Bukkit.getOnlinePlayers()){
							all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 1F, 1F);
							all.sendMessage(Messages.prefix + Messages.counter.replaceAll("%int%", counter+""));
						}
					}
					for(Player all : Bukkit.getOnlinePlayers()){
						all.setLevel(counter);
					}
					counter--;
				}else{
					// Players are spawned before their inventories are cleared and they are added
					// to the in-game list; PreGame.onSched starts its own task before this one is
					// cancelled.
					Spawns.spawnPlayerIngame();
					for(Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.LEVEL_UP, 1F, 1F);
						PlayerInventorys.clearInventory(all);
						PlayerManager.addIngame(all);
					}
					ActionBar.actionBar();
					PreGame.onSched();
					Bukkit.getScheduler().cancelTask(sched);
				}
				
			}
		}, 0, 20);
	}

}

/*
 * Ends a round. onSched moves every player to their lobby location, makes all players visible to
 * one another, sets the Restart status, redraws the scoreboards and turns every block tracked in
 * BlockPlace's three lists into air. A once-per-second countdown then announces chosen seconds,
 * may send players to a fallback server at one second, and restarts the server at zero.
 */
package de.SOLROLIX.NecorBeatz.GamePhases;

import de.SOLROLIX.NecorBeatz.Listener.BlockPlace;
import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;
import de.SOLROLIX.NecorBeatz.Utils.Spawns;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Restart {
	
	public static int counter = Config.configFile.getInt("Time.Restart");
	
	public static int sched;
	
	public static void onSched(){
		for(Player all: Bukkit.getOnlinePlayers()){
			all.teleport(Spawns.getLobbyLocation(all));
		}
		// Covers every pair of players, each player with itself included, so anyone hidden from
		// another player during the game is shown again.
		for(Player all : Bukkit.getOnlinePlayers()){
			for(Player all2 : Bukkit.getOnlinePlayers()){
				all.showPlayer(all2);
			}
		}
		Main.status = ServerStatus.Restart;
		
		for(Player all: Bukkit.getOnlinePlayers()){
			Scoreboards.setScoreboard(all);
		}
		
		// Removes the blocks placed by roles during the round: traitor chests, detective beacons
		// and detector lamps.
		for(Block b: BlockPlace.chestToRemove){
			b.setType(Material.AIR);
		}
		for(Block b: BlockPlace.healStation){
			b.setType(Material.AIR);
		}
		for(Block b: BlockPlace.TraitorBlock){
			b.setType(Material.AIR);
		}
		
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable() {
			
			@Override
			public void run() {
				if(counter != 0){
					if(counter == 30 || counter == 15 || counter == 5 || counter == 4 || counter == 3 || counter == 2){
						for(Player all : Bukkit.getOnlinePlayers()){
							all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 1F, 1F);
							all.sendMessage(Messages.prefix + Messages.restart.replaceAll("%int%", counter+""));
						}
					}
					// Runs only when Server.Fallback is true; players go to the server named in
					// Server.Name. With Time.Restart = 30 this happens on the thirtieth run and
					// the restart on the thirty-first, which is why 1 is missing from the
					// announcement list above.
					if(counter == 1 && Config.configFile.getBoolean("Server.Fallback")){
						for(Player all : Bukkit.getOnlinePlayers()){
							Main.teleportServer(all, Config.configFile.getString("Server.Name"));
						}
					}
					counter--;
				}else{
					Bukkit.spigot().restart();
				}
			}
		}, 0, 20);
		
	}
	

}

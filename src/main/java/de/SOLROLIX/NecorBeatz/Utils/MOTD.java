/*
 * Keeps the server list message in line with the game phase by checking Main.status once per
 * second and setting the matching text from Messages. The value is set through the 1.8 CraftServer
 * internals. Because the Messages fields are read on every run, a change to them shows within a
 * second.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import de.SOLROLIX.NecorBeatz.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class MOTD {
	
	/*##########################################################################################################################Set Server MotD*/
		public static void motdSetter(){
			// Runs first immediately and then every 20 ticks; calling motdSetter twice schedules
			// two identical tasks.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable(){
				@Override
				public void run(){
					// A status other than the five listed leaves the previous message in place.
					if(Main.status == ServerStatus.Lobby){
						((CraftServer) Bukkit.getServer()).getServer().setMotd(Messages.motdLobby);
					}else if(Main.status == ServerStatus.Counter){
						((CraftServer) Bukkit.getServer()).getServer().setMotd(Messages.motdCounter);
					}else if(Main.status == ServerStatus.Pregame){
						((CraftServer) Bukkit.getServer()).getServer().setMotd(Messages.motdPregame);
					}else if(Main.status == ServerStatus.Ingame){
						((CraftServer) Bukkit.getServer()).getServer().setMotd(Messages.motdIngame);
					}else if(Main.status == ServerStatus.Restart){
						((CraftServer) Bukkit.getServer()).getServer().setMotd(Messages.motdRestart);
					}
				}
			}, 0, 20);
		}

}

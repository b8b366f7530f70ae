/*
 * Shows each in-game player their role and current round points above the hotbar, refreshed once
 * per second. actionBar schedules one repeating sync task. Each run checks the global status and
 * the PlayerManager sets, looks up points in PlayerDeath's per-role maps, and sends a raw chat
 * packet through the 1.8 server internals. Each call adds another task.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import de.SOLROLIX.NecorBeatz.Listener.PlayerDeath;
import de.SOLROLIX.NecorBeatz.Main.Main;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBar {
	
	/*##########################################################################################################################Action Bar with Points*/
	public static void actionBar(){
		
		// Delay 0 and a period of 20 ticks, about one second at the nominal tick rate.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable() {
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				
				if(Main.status == ServerStatus.Ingame){
					for(Player all : Bukkit.getOnlinePlayers()){
						if(PlayerManager.InGame.contains(all)){
							String send = "";
							// A player in neither role set keeps the empty text, and one in both
							// gets the detective line because that check runs second.
							if(PlayerManager.Traitor.contains(all)){
								send =  "§cTraitor§7: §ePunkte§7: §a" + PlayerDeath.TraitorPoints.get(all);
							}
							if(PlayerManager.Detectiv.contains(all)){
								send =  "§1Detective§7: §ePunkte§7: §a" + PlayerDeath.DetectivePoints.get(all);
							}
							// The text is spliced into a JSON string by hand and sent as one plain
							// text component.
							IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + send + "\" }");
							// Position byte 2 sends the text to the action bar instead of the chat
							// window.
							PacketPlayOutChat packet = new PacketPlayOutChat(cbc, (byte) 2);
							((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet);
						}
					}
				}
			
			
			}
		}, 0, 20);
	}

}

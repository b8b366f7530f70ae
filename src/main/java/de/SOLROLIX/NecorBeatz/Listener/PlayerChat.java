/*
 * When "Chat.Enable" is true in the config, the server's own chat broadcast is replaced: the
 * message is sent by hand using Messages.chatFormat, with %player% and %message% filled in. During
 * Pregame or Ingame, spectators' messages reach only spectators, and a traitor's display name has
 * "§c" swapped for "§a" for non-traitor recipients. In any other phase, every online player gets
 * the formatted line. When the flag is false or unset, the event is left alone.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class PlayerChat implements Listener {

	@EventHandler
	public void onChat(PlayerChatEvent e){
		String msg = e.getMessage();
		Player p = e.getPlayer();
		
		if(Config.configFile.getBoolean("Chat.Enable")){
		//Verändert den Prefix beim Chatten
			if(Main.status == ServerStatus.Pregame || Main.status == ServerStatus.Ingame){
				// Spectator chat never reaches living players, so they cannot pass on information.
				if(PlayerManager.Spectator.contains(p)){
					for(Player all : PlayerManager.Spectator){
						all.sendMessage(Messages.chatFormat.replace("%player%", p.getDisplayName()).replace("%message%", msg));
					}
				}else{
				for(Player all : Bukkit.getOnlinePlayers()){
					// The check is on the sender, so only traitor senders can have their names
					// recoloured per recipient.
					if(PlayerManager.Traitor.contains(p)){
						if(PlayerManager.Traitor.contains(all)){
							all.sendMessage(Messages.chatFormat.replace("%player%", p.getDisplayName()).replace("%message%", msg));
						}else{
							// Traitor names appear in innocent colour to non-traitors
							all.sendMessage(Messages.chatFormat.replace("%player%", p.getDisplayName().replaceAll("§c","§a")).replace("%message%", msg));
						}
					}else{
						all.sendMessage(Messages.chatFormat.replace("%player%", p.getDisplayName()).replace("%message%", msg));
					}
				}
				}
			}else{
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage(Messages.chatFormat.replace("%player%", p.getDisplayName()).replace("%message%", msg));
				}
			}
			// The event is cancelled after manual delivery so the server does not broadcast the
			// message a second time.
			e.setCancelled(true);
		}
	}	
}

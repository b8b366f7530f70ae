/*
 * Cancels item drops and pickups outside the Pregame and Ingame phases, and at all times for
 * players in PlayerManager.Spectator. The two checks are independent, so a spectator stays blocked
 * even during a game.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class ItemDrop implements Listener {

	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(Main.status != ServerStatus.Ingame && Main.status != ServerStatus.Pregame){
			e.setCancelled(true);
		}
		if(PlayerManager.Spectator.contains(p)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		if(Main.status != ServerStatus.Ingame && Main.status != ServerStatus.Pregame){
			e.setCancelled(true);
		}
		if(PlayerManager.Spectator.contains(p)){
			e.setCancelled(true);
		}
	}
	
}

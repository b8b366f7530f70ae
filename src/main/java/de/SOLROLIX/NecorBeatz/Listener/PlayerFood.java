/*
 * Cancels every food level change event, so hunger stays fixed in every phase.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class PlayerFood implements Listener {

	@EventHandler
	public void onFood(FoodLevelChangeEvent e){
		e.setCancelled(true);
		
	}
	
}

/*
 * Cancels block breaking for any player not in BlockPlace.canBuild, and cancels every entity
 * explosion event.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class BlockBreak implements Listener {

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(!BlockPlace.canBuild.contains(p)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onExplode(EntityExplodeEvent e){
		e.setCancelled(true);
	}
	
	
	
}

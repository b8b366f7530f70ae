/*
 * Cancels every creature spawn whose reason is not CUSTOM, so natural and spawner mobs never
 * appear.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class MobSpawnEvent implements Listener{

	@EventHandler
	public void onCreateSpawn(CreatureSpawnEvent e){
		if(e.getSpawnReason() != CreatureSpawnEvent.SpawnReason.CUSTOM){
			e.setCancelled(true);
		}
	}
}

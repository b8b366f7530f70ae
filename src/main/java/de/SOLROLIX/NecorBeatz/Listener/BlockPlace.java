/*
 * Controls who may place blocks and what placed blocks do. Players in canBuild place freely.
 * In-game traitors and detectives may place blocks, and other in-game players and anyone not in
 * the game are cancelled. A traitor's chest is recorded in chestToRemove, which BlockInteract
 * turns into a trap. A detective's beacon becomes a heal station that is removed after 600 ticks,
 * and an unlit redstone lamp becomes a traitor detector. allSheds starts the repeating task that
 * uses these lists.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {
	
	public static ArrayList<Player> canBuild = new ArrayList<Player>();
	public static ArrayList<Block> chestToRemove = new ArrayList<Block>();
	public static ArrayList<Block> healStation = new ArrayList<Block>();
	public static ArrayList<Block> TraitorBlock = new ArrayList<Block>();

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		// canBuild is checked first, so its players skip every role rule.
		if(!canBuild.contains(p)){
			if(PlayerManager.InGame.contains(p)){
				if(!(PlayerManager.Detectiv.contains(p))){
					if(PlayerManager.Traitor.contains(p)){
						if(e.getBlock().getType() == Material.CHEST){
							chestToRemove.add(e.getBlock());
							e.getBlock().setType(Material.CHEST);
						}
					}else{
						e.setCancelled(true);
					}
					
				}else{
					if(e.getBlock().getType() == Material.BEACON){
						healStation.add(e.getBlock());
						// 600 ticks is 30 seconds. The block leaves healStation before it is set
						// to air, so the heal task stops using it.
						Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable() {
							
							@Override
							public void run() {
								healStation.remove(e.getBlock());
								e.getBlock().setType(Material.AIR);
								
							}
						}, 600L);
					}
					if(e.getBlock().getType() == Material.REDSTONE_LAMP_OFF){
						TraitorBlock.add(e.getBlock());
						e.getBlock().setType(Material.REDSTONE_LAMP_OFF);
					}
				}
				
			}else{
				e.setCancelled(true);
			}
		}
	}
	
	public static void allSheds(){
		// Every 20 ticks, or one second, the heal stations are checked within 3 blocks and the
		// detectors within 15.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable() {
			
			@Override
			public void run() {
				for(Block block: healStation){
					Location loc = block.getLocation();
					for(Entity ent :loc.getWorld().getNearbyEntities(loc, 3.0, 3.0, 3.0)){
						if(ent instanceof Player){
							Player target = (Player) ent;
							// A player below 19 health gains 1 per run; for example 15 reaches 19
							// after four runs and then stays there.
							if(target.getHealth() < 19){
								target.setHealth(target.getHealth() + 1D);
							}
						}
					}
				}
				
				for(Block block: TraitorBlock){
					Location loc = block.getLocation();
					for(Entity ent: loc.getWorld().getNearbyEntities(loc, 15.0, 15.0, 15.0)){
						if(ent instanceof Player){
							Player target = (Player) ent;
							// Only in-game traitors trigger the alert. Every in-game detective is
							// messaged once per run for each detector the traitor is near, for as
							// long as the traitor stays.
							if(PlayerManager.InGame.contains(target)){
								if(PlayerManager.Traitor.contains(target)){
								for(Player all: PlayerManager.Detectiv){
									if(PlayerManager.InGame.contains(all)){
										all.sendMessage(Messages.prefix + "§aEin Traitor ist an einem Traitor-Detector");
									}
								}
							}
						}
					}
				}
				}
			}
		}, 0, 20*1);
	}
	
	
}

/*
 * Cancels damage to zombies and damage to spectators. It also cancels all damage outside the
 * Ingame phase and any hit dealt directly by a spectator. Every EntityDamageEvent then schedules
 * updateArmor, which one tick later sends each online viewer fake leather chestplates, through
 * PlayerManager.fakeEquip, on every player in the Traitor, Innocent and Detectiv lists. Innocents
 * show green and detectives blue to everyone. Traitors show red to traitor viewers and green to
 * innocent and detective viewers.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class PlayerDamage implements Listener{

	@EventHandler
	public void onDamage(EntityDamageEvent e){
		// The zombie check ignores the game phase, so zombies take no damage in any phase.
		if(e.getEntity() instanceof Zombie){
			e.setCancelled(true);
		}
		// Outside Ingame, including Pregame, damage to every entity is cancelled.
		if(Main.status == ServerStatus.Ingame){
			if(e.getEntity() instanceof Player){
				Player p = (Player)e.getEntity();
				if(PlayerManager.Spectator.contains(p)){
					e.setCancelled(true);
				}
			}
		}else{
			e.setCancelled(true);
		}
		// This runs even for cancelled events and for non-player victims, so any damage event
		// refreshes the fake armour.
		updateArmor();
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		// Only direct hits by a Player count here; being hit while a spectator is handled in the
		// other onDamage.
		if(e.getDamager() instanceof Player){
			Player damager = (Player)e.getDamager();
			if(PlayerManager.Spectator.contains(damager)){
				e.setCancelled(true);
			}
		}
	}
	
	public static void updateArmor(){
		// Sends each viewer fake role-coloured chestplates; only traitors see traitors in red
		Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable() {
		
			@Override
			public void run() {
			for(Player tPlayer : PlayerManager.Traitor){
				for(Player all : Bukkit.getOnlinePlayers()){
					// A viewer in none of the three lists is sent nothing for traitors, so the
					// traitors' real equipment stays visible to them.
					if(PlayerManager.Traitor.contains(all)){
						ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
						LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
						lam.setColor(Color.RED);
						lCHESTPLATE.setItemMeta(lam);
						PlayerManager.fakeEquip(all, tPlayer.getEntityId(), 3, lCHESTPLATE);
					}
					if(PlayerManager.Innocent.contains(all)){
						ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
						LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
						lam.setColor(Color.GREEN);
						lCHESTPLATE.setItemMeta(lam);
						PlayerManager.fakeEquip(all, tPlayer.getEntityId(), 3, lCHESTPLATE);
					}
					if(PlayerManager.Detectiv.contains(all)){
						ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
						LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
						lam.setColor(Color.GREEN);
						lCHESTPLATE.setItemMeta(lam);
						PlayerManager.fakeEquip(all, tPlayer.getEntityId(), 3, lCHESTPLATE);
					}
				}
			}
			// Innocents and detectives are faked for every online viewer whatever the viewer's
			// role, spectators included.
			for(Player dPlayer : PlayerManager.Innocent){
				for(Player all : Bukkit.getOnlinePlayers()){
					ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
					LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
					lam.setColor(Color.GREEN);
					lCHESTPLATE.setItemMeta(lam);
					PlayerManager.fakeEquip(all, dPlayer.getEntityId(), 3, lCHESTPLATE);
				}
			}
			for(Player dPlayer : PlayerManager.Detectiv){
				for(Player all : Bukkit.getOnlinePlayers()){
					ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
					LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
					lam.setColor(Color.BLUE);
					lCHESTPLATE.setItemMeta(lam);
					PlayerManager.fakeEquip(all, dPlayer.getEntityId(), 3, lCHESTPLATE);
				}
			}
			}
		},1);
	}
}

/*
 * Handles item use and loot for in-game players. Shooting the named bow spends one charge, kept as
 * an integer in its first lore line, and sets the arrow alight; right-clicking with that bow at
 * zero charges removes it. During Pregame or Ingame, a right-clicked map chest gives a random
 * weapon from a per-player pool, or arrows once the pool is empty, and becomes air. A chest in
 * BlockPlace.chestToRemove explodes instead, and ender chests hand out an iron sword only during
 * Ingame.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockInteract implements Listener {
	
	@EventHandler
	public void onEntityShoot(EntityShootBowEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			// The first lore line must be a plain integer or parseInt throws. For example, lore
			// "3" becomes "2" and the arrow burns for 1000 ticks; at "0" the arrow still flies,
			// just unlit.
			if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().getDisplayName().equals("§aFeuerbogen")){
				ItemStack bow = p.getItemInHand();
				List<String> lore = bow.getItemMeta().getLore();
				int i = Integer.parseInt(lore.get(0));
				if(i > 0){
					i--;
					ItemMeta meta = bow.getItemMeta();
					lore.clear();
					lore.add(i+"");
					meta.setLore(lore);
					bow.setItemMeta(meta);
				
					Arrow a = (Arrow) e.getProjectile();
					a.setFireTicks(1000);
				}
			}
		}
	}
	
	
	/**
	 * The pool of weapons each player has not yet looted, keyed by the Player object.
	 */
	public static HashMap<Player, ArrayList<ItemStack>> items = new HashMap<>();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(PlayerManager.InGame.contains(p)){
			if(Main.status == ServerStatus.Pregame || Main.status == ServerStatus.Ingame){
				
				if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
					if(p.getItemInHand().hasItemMeta() && "§aFeuerbogen".equals(p.getItemInHand().getItemMeta().getDisplayName())){
						ItemStack bow = p.getItemInHand();
						List<String> lore = bow.getItemMeta().getLore();
						int i = Integer.parseInt(lore.get(0));
						if(i == 0){
							p.setItemInHand(new ItemStack(Material.AIR));
						}
					}
				}
				if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
					Block b = e.getClickedBlock();
					if(b.getType() == Material.CHEST){
						if(!(BlockPlace.chestToRemove.contains(e.getClickedBlock()))){
							// Created on a player's first chest with one bow and two swords, so
							// each weapon drops at most once per player.
							if(!items.containsKey(p)){
								ArrayList<ItemStack> ItemArray = new ArrayList<ItemStack>();
								ItemArray.add(new ItemStack(Material.BOW, 1));
								ItemArray.add(new ItemStack(Material.WOOD_SWORD, 1));
								ItemArray.add(new ItemStack(Material.STONE_SWORD, 1));
								items.put(p, ItemArray);
							}
							if(items.get(p).size() >0){
								// Example: with the full pool, nextInt(3) = 1 picks the wooden
								// sword. After three chests the pool is empty and the else branch
								// gives 32 arrows, but only if checkItem finds none in the
								// inventory.
								ItemStack item = items.get(p).get(new Random().nextInt(items.get(p).size()));
								if(item.getType() == Material.BOW){
									// A bow always comes with 32 arrows.
									p.getInventory().addItem(new ItemStack(Material.ARROW, 32));
									ItemStack removeItem = new ItemStack(Material.ARROW, 32);
									items.get(p).remove(removeItem);
								}
								p.getInventory().addItem(item);
								items.get(p).remove(item);
								p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1F, 1F);
								// The looted chest's block is recorded in chests before it becomes
								// air.
								chests.add(b);
								b.setType(Material.AIR);
							}else{
								if(!checkItem(p, Material.ARROW)){
									p.getInventory().addItem(new ItemStack(Material.ARROW, 32));
									p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1F, 1F);
									chests.add(b);
									b.setType(Material.AIR);
								}
							}
							// Cancelled in every map-chest case, so a chest left standing because
							// the player already has arrows still does not open.
							e.setCancelled(true);
						}else{
							// chest placed by a traitor: explodes when opened
							b.setType(Material.AIR);
							// A fuse of 0 makes the TNT go off at once where the chest stood;
							// return skips the ender-chest checks.
							TNTPrimed tnt = (TNTPrimed) b.getWorld().spawnEntity(b.getLocation(), EntityType.PRIMED_TNT);
							tnt.setFuseTicks(0);
							return;
						}
					}
					// During Ingame an ender chest gives one iron sword, only if the player holds
					// none. During Pregame it plays a note and shows the ender_chest message
					// instead.
					if(Main.status == ServerStatus.Ingame){
						if(b.getType() == Material.ENDER_CHEST){
							e.setCancelled(true);
							if(!checkItem(p, Material.IRON_SWORD)){
								p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1F, 1F);
								enderchests.add(b);
								b.setType(Material.AIR);
								p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
								e.setCancelled(true);
							}
						}
					}else{
						if(b.getType() == Material.ENDER_CHEST){
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1F, 1F);
							p.sendMessage(Messages.prefix + Messages.ender_chest);
							e.setCancelled(true);
						}
					}				
				}
			}
		}	
	}
	
	/**
	 * Adds up the stack sizes of every slot holding m and reports whether the total is above zero,
	 * which means the player holds at least one such item.
	 */
	public static boolean checkItem(Player p, Material m){
		int amount = 0;
		for(ItemStack is: p.getInventory().all(m).values()){
			amount += is.getAmount();
		}
		if(amount>0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Blocks turned to air by looting chests and ender chests.
	 */
	public static ArrayList<Block> chests = new ArrayList<Block>();
	public static ArrayList<Block> enderchests = new ArrayList<Block>();
	
	public static ItemStack createItem(Material m){
		ItemStack is = new ItemStack(m);
		return is;
		
	}
	public static ItemStack createItem(Material m, int i){
		ItemStack is = new ItemStack(m, i);
		return is;
	}
}

/*
 * Handles the pass menu. Right-clicking with the configured item opens it, and clicks inside it
 * are handled here. Left clicks either start or shorten the lobby countdown, or reserve the
 * traitor or detective role if the player holds a pass (or permission) and a slot is still free.
 * Right clicks buy one pass for 500 points. State is shared through the static hasUse list,
 * PlayerManager's pass lists and thresholds, Main.status and Counter.counter.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import de.SOLROLIX.NecorBeatz.GamePhases.Counter;
import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLStats;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;

public class TraitorPass implements Listener {

	@EventHandler
	public void onItemClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
            // The material is looked up by its numeric ID from the config on each interaction, and
            // a player holding nothing is skipped.
            if (p.getItemInHand() != null && p.getItemInHand().getType() == Material.getMaterial(Config.configFile.getInt("Item.SettingID"))) {
                PlayerInventorys.createPassInventory(p);
            }
        }
	}
	/**
	 * Players who already reserved a role with either pass. Because both passes share this list, a
	 * player can claim only one of them. This class only ever adds to it.
	 */
	public static ArrayList<Player> hasUse = new ArrayList<Player>();
	@EventHandler
	public void onInventoryclick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// Clicks outside the window carry no item, so they return before any item is read.
		if(e.getSlotType().equals(InventoryType.SlotType.OUTSIDE))return;
		if(e.getInventory().getName().equalsIgnoreCase("P\u00e4sse")){
			// Every click in this menu is cancelled, even one on no entry, so items cannot be
			// taken out.
			e.setCancelled(true);
			if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()){
				String s = e.getCurrentItem().getItemMeta().getDisplayName();
				if(e.isLeftClick()){
					if(s.equalsIgnoreCase("§aStart")){
						// Needs at least two players online; otherwise only startError is sent. In
						// the lobby, the countdown is started and set to 5. While counting, only a
						// value above 5 is lowered to 5, so a count already at 5 or less is left
						// alone and no message is sent.
						if(Bukkit.getOnlinePlayers().size() >= 2){
						if(Main.status == ServerStatus.Lobby){
							p.sendMessage(Messages.prefix+Messages.commandStart);
							Counter.onSched();
							Counter.counter = 5;
							return;
						}else if(Main.status == ServerStatus.Counter){
							if(Counter.counter > 5){
								Counter.counter = 5;
								p.sendMessage(Messages.prefix+Messages.commandStart);
							}
						}
						}else{
							p.sendMessage(Messages.prefix+Messages.startError);
						}
					}
					if(s.equalsIgnoreCase("§cTraitor")){
						// A stored pass count above zero or the ttt.pass permission qualifies.
						// This handler does not lower the stored count.
						if(MySQLStats.getTPass(p.getUniqueId().toString()) > 0 || p.hasPermission("ttt.pass")){
							if(!hasUse.contains(p)){
								
								// Each threshold t1 to t5 that the online count reaches adds one
								// traitor slot. For example, with 6 online and only t1 and t2 at
								// or below 6, traitors is 2, so a third request is refused.
								int onlinePlayers = Bukkit.getOnlinePlayers().size();
								int traitors = 0;
								if(PlayerManager.t1 <= onlinePlayers)traitors++;
								if(PlayerManager.t2 <= onlinePlayers)traitors++;
								if(PlayerManager.t3 <= onlinePlayers)traitors++;
								if(PlayerManager.t4 <= onlinePlayers)traitors++;
								if(PlayerManager.t5 <= onlinePlayers)traitors++;
								
								if(traitors > PlayerManager.UseTraitorPass.size()){
									PlayerManager.UseTraitorPass.add(p);
									hasUse.add(p);
									p.sendMessage(Messages.prefix+Messages.passT);
								}else{
									p.sendMessage(Messages.prefix+Messages.passcannotUse);
								}
								
							}else{
								p.sendMessage(Messages.prefix+Messages.passUse);
							}
						}else{
							p.sendMessage(Messages.prefix+Messages.passcannotUse);
						}
					}
					if(s.equalsIgnoreCase("§1Detective")){
						if(MySQLStats.getDPass(p.getUniqueId().toString()) > 0 || p.hasPermission("ttt.pass")){
							if(!hasUse.contains(p)){
								
								// Same slot rule as for traitors, using d1 to d5 against the
								// UseDetectivPass list.
								int onlinePlayers = Bukkit.getOnlinePlayers().size();
								int detectives = 0;
								if(PlayerManager.d1 <= onlinePlayers)detectives++;
								if(PlayerManager.d2 <= onlinePlayers)detectives++;
								if(PlayerManager.d3 <= onlinePlayers)detectives++;
								if(PlayerManager.d4 <= onlinePlayers)detectives++;
								if(PlayerManager.d5 <= onlinePlayers)detectives++;
								
								if(detectives > PlayerManager.UseDetectivPass.size()){
									PlayerManager.UseDetectivPass.add(p);
									hasUse.add(p);
									p.sendMessage(Messages.prefix+Messages.passD);
								}else{
									p.sendMessage(Messages.prefix+Messages.passcannotUse);
								}
								
							}else{
								p.sendMessage(Messages.prefix+Messages.passUse);
							}
						}else{
							p.sendMessage(Messages.prefix+Messages.passcannotUse);
						}
					}
				}
				if(e.isRightClick()){
					if(s.equalsIgnoreCase("§cTraitor")){
						// More than 499 means at least the 500 deducted next, so a purchase can
						// bring the balance down to exactly zero.
						if(MySQLStats.getPoints(p.getUniqueId().toString()) > 499){
							MySQLStats.addPoints(p.getUniqueId().toString(), -500);
							MySQLStats.addTPass(p.getUniqueId().toString(), 1);
							// After a purchase, the scoreboard and the pass menu are rebuilt so
							// the player sees the new state at once.
							Scoreboards.setScoreboard(p);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							PlayerInventorys.createPassInventory(p);
						}else{
							p.sendMessage(Messages.prefix+Messages.passcannotUse);
						}
					}
					if(s.equalsIgnoreCase("§1Detective")){
						if(MySQLStats.getPoints(p.getUniqueId().toString()) > 499){
							MySQLStats.addPoints(p.getUniqueId().toString(), -500);
							MySQLStats.addDPass(p.getUniqueId().toString(), 1);
							Scoreboards.setScoreboard(p);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							PlayerInventorys.createPassInventory(p);
						}else{
							p.sendMessage(Messages.prefix+Messages.passcannotUse);
						}
					}
				}
			}
		}
	}
}

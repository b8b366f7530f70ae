/*
 * Assigns and tracks the roles of a round and ends it when one side is gone. Shared static lists
 * hold who is in the game and in which role, and listener code reads or changes them. setSettings
 * has to run before setPlayerStatus, which reads InGame and the pass lists, fills Traitor,
 * Detectiv and Innocent, and sends role-colored armor packets. checkWin reads the role lists and,
 * on a win, starts the restart and empties them.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import de.SOLROLIX.NecorBeatz.GamePhases.Restart;
import de.SOLROLIX.NecorBeatz.Listener.BlockInteract;
import de.SOLROLIX.NecorBeatz.Listener.PlayerDeath;
import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLStats;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class PlayerManager {
	
	/**
	 * Pool that setPlayerStatus draws roles from and that checkWin counts; only players also
	 * online are counted there.
	 */
	public static ArrayList<Player> InGame = new ArrayList<Player>();
	public static ArrayList<Player> Innocent = new ArrayList<Player>();
	public static ArrayList<Player> Traitor = new ArrayList<Player>();
	public static ArrayList<Player> Detectiv = new ArrayList<Player>();
	public static ArrayList<Player> Spectator = new ArrayList<Player>();
	/**
	 * Players here get the traitor role before the random draw, and each one lowers the number of
	 * randomly drawn traitors by one.
	 */
	public static ArrayList<Player> UseTraitorPass = new ArrayList<Player>();
	public static ArrayList<Player> UseDetectivPass = new ArrayList<Player>();
	
	
	/**
	 * Player-count thresholds: each one that is at most the number of in-game players adds one
	 * traitor slot. If setSettings never ran they stay 0 and all five always count.
	 */
	public static int t1;
	public static int t2;
	public static int t3;
	public static int t4;
	public static int t5;
	
	/**
	 * Same rule as t1 to t5, but for detective slots.
	 */
	public static int d1;
	public static int d2;
	public static int d3;
	public static int d4;
	public static int d5;
	
	public static void setSettings(){
		t1 = Config.configFile.getInt("Game.Traitor1");
		t2 = Config.configFile.getInt("Game.Traitor2");
		t3 = Config.configFile.getInt("Game.Traitor3");
		t4 = Config.configFile.getInt("Game.Traitor4");
		t5 = Config.configFile.getInt("Game.Traitor5");
		
		d1 = Config.configFile.getInt("Game.Detectiv1");
		d2 = Config.configFile.getInt("Game.Detectiv2");
		d3 = Config.configFile.getInt("Game.Detectiv3");
		d4 = Config.configFile.getInt("Game.Detectiv4");
		d5 = Config.configFile.getInt("Game.Detectiv5");
	}
	
	/**
	 * Slot example: t1=3, t2=8 and t3 to t5 above 10, with 10 players, gives 2 traitors. With one
	 * pass user that leaves 1 random traitor. If passes outnumber the slots the count goes
	 * negative and the random loop is skipped.
	 */
	public static void setPlayerStatus(){
		int ingamePlayers = InGame.size();
		int traitors = 0; 
		if(t1 <= ingamePlayers){
			traitors = traitors+1;
		}
		if(t2 <= ingamePlayers){
			traitors = traitors+1;
		}
		if(t3 <= ingamePlayers){
			traitors = traitors+1;
		}
		if(t4 <= ingamePlayers){
			traitors = traitors+1;
		}
		if(t5 <= ingamePlayers){
			traitors = traitors+1;
		}
		
		int detectives = 0;
		
		if(d1 <= ingamePlayers){
			detectives = detectives +1;
		}
		if(d2 <= ingamePlayers){
			detectives = detectives +1;
		}
		if(d3 <= ingamePlayers){
			detectives = detectives +1;
		}
		if(d4 <= ingamePlayers){
			detectives = detectives +1;
		}
		if(d5 <= ingamePlayers){
			detectives = detectives +1;
		}
		traitors = traitors - UseTraitorPass.size();
		detectives = detectives - UseDetectivPass.size();
		
		
		// Working copy, so removing picked players never changes InGame.
		ArrayList<Player> allPlayers = new ArrayList<Player>();
		
		for(Player all: InGame){
			allPlayers.add(all);
		}
		for(Player tPlayer: UseTraitorPass){
			Traitor.add(tPlayer);
			allPlayers.remove(tPlayer);
			// Only players without ttt.pass spend a stored pass; with the permission the pass
			// costs nothing.
			if(!tPlayer.hasPermission("ttt.pass")){
				MySQLStats.addTPass(tPlayer.getUniqueId().toString(), -1);
			}
			tPlayer.setDisplayName("§c" + tPlayer.getName());
			// Every traitor, passed or drawn, starts with 2 points, and detectives do the same
			// below.
			PlayerDeath.TraitorPoints.put(tPlayer, 2);
			TitelMessage.sendTitle(tPlayer, 5, 60, 5, Messages.TitelTopTraitor, Messages.TitelDownTraitor);
		}
		for(Player dPlayer: UseDetectivPass){
			Detectiv.add(dPlayer);
			allPlayers.remove(dPlayer);
			PlayerDeath.DetectivePoints.put(dPlayer, 2);
			if(!dPlayer.hasPermission("ttt.pass")){
				MySQLStats.addDPass(dPlayer.getUniqueId().toString(), -1);
			}
			dPlayer.setDisplayName("§1" + dPlayer.getName());
			TitelMessage.sendTitle(dPlayer, 5, 60, 5, Messages.TitelTopDetectiv, Messages.TitelDownDetectiv);
		}
		// Assumes allPlayers still holds at least traitors + detectives players, since nextInt
		// needs a positive bound. Picked players are removed, so nobody gets two roles.
		for(int i = 0; i < traitors; i++){
			int random = new Random().nextInt(allPlayers.size());
			Player rPlayer = allPlayers.get(random);
			Traitor.add(rPlayer);
			allPlayers.remove(rPlayer);
			PlayerDeath.TraitorPoints.put(rPlayer, 2);
			rPlayer.setDisplayName("§c" + rPlayer.getName());
			TitelMessage.sendTitle(rPlayer, 5, 60, 5, Messages.TitelTopTraitor, Messages.TitelDownTraitor);
		}
		for(int i = 0; i < detectives; i++){
			int random = new Random().nextInt(allPlayers.size());
			Player rPlayer = allPlayers.get(random);
			Detectiv.add(rPlayer);
			allPlayers.remove(rPlayer);
			PlayerDeath.DetectivePoints.put(rPlayer, 2);
			rPlayer.setDisplayName("§1" + rPlayer.getName());
			TitelMessage.sendTitle(rPlayer, 5, 60, 5, Messages.TitelTopDetectiv, Messages.TitelDownDetectiv);
		}
		for(Player aPlayer: allPlayers){
			Innocent.add(aPlayer);
			aPlayer.setDisplayName("§a" + aPlayer.getName());
			TitelMessage.sendTitle(aPlayer, 5, 60, 5, Messages.TitelTopInnocent, Messages.TitelDownInnocent);
		}
		// Each name is followed by ", ", so the list ends with a trailing separator.
		String traitorNames = "";
		for(Player tPlayer: Traitor){
			traitorNames = traitorNames + tPlayer.getName() + ", ";
		}
		// For each traitor, fellow traitors get a packet showing it in a red chestplate, while
		// innocents and detectives get a green one. Traitors therefore recognize each other and
		// look innocent to everyone else. Only the viewer's client sees this.
		for(Player tPlayer: Traitor){
			if(tPlayer.isOnline()){
				tPlayer.sendMessage(Messages.prefix + Messages.traitorStart.replaceAll("%players%", traitorNames));
			}
			for(Player all: Bukkit.getOnlinePlayers()){
				if(Traitor.contains(all)){
					ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
			        LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
			        lam.setColor(Color.RED);
			        lCHESTPLATE.setItemMeta(lam);
					fakeEquip(all, tPlayer.getEntityId(), 3, lCHESTPLATE);
				}
				if(Innocent.contains(all)){
					ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
			        LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
			        lam.setColor(Color.GREEN);
			        lCHESTPLATE.setItemMeta(lam);
					fakeEquip(all, tPlayer.getEntityId(), 3, lCHESTPLATE);
				}
				if(Detectiv.contains(all)){
					ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
			        LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
			        lam.setColor(Color.GREEN);
			        lCHESTPLATE.setItemMeta(lam);
					fakeEquip(all, tPlayer.getEntityId(), 3, lCHESTPLATE);
				}
			}
			
		}
		// Innocents look green to every online player and detectives, below, look blue to all.
		// Roles are not checked here.
		for(Player dPlayer: Innocent){
			for(Player all: Bukkit.getOnlinePlayers()){
				ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		        LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
		        lam.setColor(Color.GREEN);
		        lCHESTPLATE.setItemMeta(lam);
				fakeEquip(all, dPlayer.getEntityId(), 3, lCHESTPLATE);
			}
		}
		for(Player dPlayer: Detectiv){
			for(Player all: Bukkit.getOnlinePlayers()){
				ItemStack lCHESTPLATE = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		        LeatherArmorMeta lam = (LeatherArmorMeta) lCHESTPLATE.getItemMeta();
		        lam.setColor(Color.BLUE);
		        lCHESTPLATE.setItemMeta(lam);
				fakeEquip(all, dPlayer.getEntityId(), 3, lCHESTPLATE);
			}
		}
	}

	/**
	 * Sends the equipment packet only to p, so only that client sees the item on entity entityID;
	 * the real inventory is untouched. Slot 3 is the chestplate slot in this protocol.
	 */
	public static void fakeEquip(Player p, Integer entityID, Integer slot, ItemStack item){
	        PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment(entityID, slot, CraftItemStack.asNMSCopy(item));
	        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	    }
	/**
	 * Counts online players that are still in InGame, by role. The traitor-win check comes first,
	 * so if both sides are empty the traitors win. If both sides remain, nothing happens.
	 */
	public static void checkWin(){
		int InnocentAndDetectivInt = 0;
		int TraitorInt = 0;
		for(Player all: Bukkit.getOnlinePlayers()){
			if(InGame.contains(all)){
				if(Innocent.contains(all)){
					InnocentAndDetectivInt = InnocentAndDetectivInt + 1;
				}
				if(Detectiv.contains(all)){
					InnocentAndDetectivInt = InnocentAndDetectivInt + 1;
				}
				if(Traitor.contains(all)){
					TraitorInt = TraitorInt + 1;
				}
			}
		}
		if(InnocentAndDetectivInt == 0){
			for(Player all: Bukkit.getOnlinePlayers()){
				TitelMessage.sendTitle(all, 5, 100, 5, Messages.TitelWinTraitor, "");
			}
			// Runs before Restart.onSched and the delayed task. Running it after would cancel the
			// restart countdown and the reveal as well. The MOTD task is started again.
			Bukkit.getScheduler().cancelTasks(Main.getplugin());
			MOTD.motdSetter();
			Restart.onSched();
			// After 60 ticks (3 seconds at 20 ticks per second), every online player is shown to
			// every other one again and inventories are cleared.
			Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable(){
				public void run(){
					for(Player all: Bukkit.getOnlinePlayers()){
						for(Player all2: Bukkit.getOnlinePlayers()){
							all2.showPlayer(all);
							all.showPlayer(all2);
						}
						PlayerInventorys.clearInventory(all);
					}
				}
			}, 60);
			// Flight may have been on for spectators; it is turned off so no one keeps it into the
			// next phase.
			for(Player all: Bukkit.getOnlinePlayers()){
				all.setFlying(false);
				all.setAllowFlight(false);
			}
			// The names are built before Traitor is cleared further down; the other order would
			// announce an empty list.
			String traitorNames = "";
			for(Player tPlayer: Traitor){
				traitorNames = traitorNames + tPlayer.getName() + ", ";
			}
			for(Player tPlayer: Bukkit.getOnlinePlayers()){
				if(tPlayer.isOnline()){
					tPlayer.sendMessage(Messages.prefix + Messages.traitorEnd.replaceAll("%players%", traitorNames));
				}
			}
			// Emptying the role lists resets the state for the next round, so a later checkWin
			// counts zero on both sides.
			InGame.clear();
			Traitor.clear();
			Detectiv.clear();
			Spectator.clear();
			Innocent.clear();
			// The entities are removed from the world, and the used chest and ender chest blocks
			// are set back to their original types.
			for(Entity ent: PlayerDeath.Zombies){
				ent.remove();
			}
			for(Entity ent: PlayerDeath.FakeDeathPlayer){
				ent.remove();
			}
			for(Block b: BlockInteract.chests){
				b.setType(Material.CHEST);
			}
			for(Block b: BlockInteract.enderchests){
				b.setType(Material.ENDER_CHEST);
			}
			BlockInteract.chests.clear();
			PlayerDeath.Zombies.clear();
			return;
		}
		// Innocent win, reached only if innocents or detectives remain. The cleanup mirrors the
		// traitor-win branch, and the message still names all the traitors.
		if(TraitorInt == 0){
			for(Player all: Bukkit.getOnlinePlayers()){
				TitelMessage.sendTitle(all, 5, 100, 5, Messages.TitelWinInnocent, "");
			}
			Bukkit.getScheduler().cancelTasks(Main.getplugin());
			MOTD.motdSetter();
			Restart.onSched();
			Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable(){
				public void run(){
					for(Player all: Bukkit.getOnlinePlayers()){
						for(Player all2: Bukkit.getOnlinePlayers()){
							all2.showPlayer(all);
							all.showPlayer(all2);
						}
						PlayerInventorys.clearInventory(all);
					}
				}
			}, 60);
			for(Player all: Bukkit.getOnlinePlayers()){
				all.setFlying(false);
				all.setAllowFlight(false);
			}
			String traitorNames = "";
			for(Player tPlayer: Traitor){
				traitorNames = traitorNames + tPlayer.getName() + ", ";
			}
			for(Player tPlayer: Bukkit.getOnlinePlayers()){
				if(tPlayer.isOnline()){
					tPlayer.sendMessage(Messages.prefix + Messages.traitorEnd.replaceAll("%players%", traitorNames));
				}
			}
			InGame.clear();
			Traitor.clear();
			Detectiv.clear();
			Spectator.clear();
			Innocent.clear();
			for(Entity ent: PlayerDeath.Zombies){
				ent.remove();
			}
			for(Entity ent: PlayerDeath.FakeDeathPlayer){
				ent.remove();
			}
			for(Block b: BlockInteract.chests){
				b.setType(Material.CHEST);
			}
			for(Block b: BlockInteract.enderchests){
				b.setType(Material.ENDER_CHEST);
			}
			BlockInteract.chests.clear();
			PlayerDeath.Zombies.clear();
			return;
		}
	}
	
	/**
	 * The add and remove helpers keep each list free of duplicates. Adding a player who is already
	 * listed, or removing one who is absent, changes nothing.
	 */
	public static void addIngame(Player p){
		if(!InGame.contains(p)){
			InGame.add(p);
		}
	}
	
	public static void removeIngame(Player p){
		if(InGame.contains(p)){
			InGame.remove(p);
		}
	}
	
	
	public static void addTraitor(Player p){
		if(!Traitor.contains(p)){
			Traitor.add(p);
		}
	}
	
	public static void removeTraitor(Player p){
		if(Traitor.contains(p)){
			Traitor.remove(p);
		}
	}
	
	public static void addDetectiv(Player p){
		if(!Detectiv.contains(p)){
			Detectiv.add(p);
		}
	}
	
	public static void removeDetectiv(Player p){
		if(Detectiv.contains(p)){
			Detectiv.remove(p);
		}
	}
	
	public static void addInnocent(Player p){
		if(!Innocent.contains(p)){
			Innocent.add(p);
		}
	}
	
	public static void removeInnocent(Player p){
		if(Innocent.contains(p)){
			Innocent.remove(p);
		}
	}
	
	public static void addSpectator(Player p){
		if(!Spectator.contains(p)){
			Spectator.add(p);
		}
	}
	
	public static void removeSpectator(Player p){
		if(Spectator.contains(p)){
			Spectator.remove(p);
		}
	}
	
}

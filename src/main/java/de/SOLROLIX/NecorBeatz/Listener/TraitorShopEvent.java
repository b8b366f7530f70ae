/*
 * Sells items from the detective and traitor shop menus for points kept per player in
 * PlayerDeath.DetectivePoints and PlayerDeath.TraitorPoints, and runs the traitor tools that need
 * event hooks. A shop click is matched by the menu title and the clicked item's display name, then
 * checked against the buyer's points, which are lowered by the price as the item or effect is
 * handed out. Creeper-Arrow eggs bought here are used up by onArrowHit through checkItem and
 * removeItem, and onMove keeps each in-game traitor's compass aimed at a nearby player. The static
 * inv map is scratch space for the two remove methods.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class TraitorShopEvent
implements Listener
{
@EventHandler
public void onInvClick(InventoryClickEvent e)
{
	// The clicker is the buyer whose points are checked and lowered below.
	Player p = (Player)e.getWhoClicked();
	// A click on a leather chestplate in a player inventory is blocked, and the armour is
	// refreshed by PlayerDamage.updateArmor 5 ticks later, so the refresh runs after this event
	// and its cancellation are finished.
	if ((e.getInventory() instanceof PlayerInventory))
	{
		if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
			Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable()
			{
				public void run()
				{
					PlayerDamage.updateArmor();
				}
			}, 5L);
			e.setCancelled(true);
		}
	}
	// The detective shop is recognised only by its title. Every click in it is cancelled, so no
	// offer can be taken out as an item.
	if (e.getInventory().getName().equalsIgnoreCase("§1Detective-Shop"))
	{
		e.setCancelled(true);
		
		// Slot and raw slot agree for the shop's own slots, so clicks in the player's inventory
		// below the menu buy nothing.
		if ((e.getSlot() == e.getRawSlot()) && 
				(e.getCurrentItem() != null)) {
			// An item without meta has no display name to match, so such a click ends here.
			if (!e.getCurrentItem().hasItemMeta()) {
				return;
			}
			String itemName = e.getCurrentItem().getItemMeta().getDisplayName();
			// Offers are matched by their full display name, colour codes included, ignoring case.
			// The check "points > 1" means a price of 2: with 2 points the buy passes and leaves
			// 0, with 1 point it is refused.
			if (itemName.equalsIgnoreCase("§71. §aHealing-Station"))
			{
				// A player with no entry in DetectivePoints gets neither the item nor a message.
				if (!PlayerDeath.DetectivePoints.containsKey(p)) {
					return;
				}
				int points = PlayerDeath.DetectivePoints.get(p);
				if (points > 1)
				{		
					ItemStack item = new ItemStack(Material.BEACON, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aHealing-Station");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.DetectivePoints.put(p, PlayerDeath.DetectivePoints.get(p) - 2);
		    		p.sendMessage(Messages.prefix + Messages.pointsDRemove.replaceAll("%int%", "2"));
	                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{      
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
		    		p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 4, hence "points > 3": 4 points buy it and leave 0.
			if (itemName.equalsIgnoreCase("§72. §3Traitor-Detector"))
			{
				if (!PlayerDeath.DetectivePoints.containsKey(p)) {
					return;
				}
				int points = PlayerDeath.DetectivePoints.get(p);
				if (points > 3)
				{
					ItemStack item = new ItemStack(Material.REDSTONE_LAMP_OFF, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aTraitor-Detector");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.DetectivePoints.put(p, PlayerDeath.DetectivePoints.get(p) - 4);
                    p.sendMessage(Messages.prefix + Messages.pointsDRemove.replaceAll("%int%", "4"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 3, hence "points > 2".
			if (itemName.equalsIgnoreCase("§73. §5Super-Identifizierer"))
			{
				if (!PlayerDeath.DetectivePoints.containsKey(p)) {
					return;
				}
				int points = PlayerDeath.DetectivePoints.get(p);
				if (points > 2)
				{
					ItemStack item = new ItemStack(Material.STICK, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aSuper-Identifizierer");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.DetectivePoints.put(p, PlayerDeath.DetectivePoints.get(p) - 3);
                    p.sendMessage(Messages.prefix + Messages.pointsDRemove.replaceAll("%int%", "3"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 3; the item handed out is a stick named "§aOne-Shot Bogen".
			if (itemName.equalsIgnoreCase("§74. §cOne-shot Bogen"))
			{
				if (!PlayerDeath.DetectivePoints.containsKey(p)) {
					return;
				}
				int points = PlayerDeath.DetectivePoints.get(p);
				if (points > 2)
				{
					ItemStack item = new ItemStack(Material.STICK, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aOne-Shot Bogen");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.DetectivePoints.put(p, PlayerDeath.DetectivePoints.get(p) - 3);
                    p.sendMessage(Messages.prefix + Messages.pointsDRemove.replaceAll("%int%", "3"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 4. The points are taken first, then a random in-game player is chosen, which
			// can be the buyer; in that case the buyer is moved to their own spot.
			if (itemName.equalsIgnoreCase("§75. §5Swapper"))
			{
				if (!PlayerDeath.DetectivePoints.containsKey(p)) {
					return;
				}
				int points = PlayerDeath.DetectivePoints.get(p);
				if (points > 3)
				{
					PlayerDeath.DetectivePoints.put(p, PlayerDeath.DetectivePoints.get(p) - 4);
					p.sendMessage(Messages.prefix + Messages.pointsDRemove.replaceAll("%int%", "4"));
					// nextInt(size) gives an index from 0 to size - 1, so any entry of InGame can
					// be picked.
					Player target = PlayerManager.InGame.get(new Random().nextInt(PlayerManager.InGame.size()));
					// Both locations are read before either teleport, so the second teleport still
					// uses the buyer's starting spot.
					Location loc1 = p.getLocation();
					Location loc2 = target.getLocation();
					p.teleport(loc2);
					target.teleport(loc1);
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
					return;
				}
			}
		}
		}
		// Here the points check sits in each offer's condition, so a player without an entry in
		// TraitorPoints falls through every branch and only the cancellation at the end applies.
		if ((e.getInventory().getName().equalsIgnoreCase("§cTraitor-Shop")) && 
				(e.getSlot() == e.getRawSlot()) && 
				(e.getCurrentItem() != null)) {
			if (!e.getCurrentItem().hasItemMeta()) {
				return;
			}
			String itemName = e.getCurrentItem().getItemMeta().getDisplayName();
			// Five spawn eggs for 2 points; onArrowHit uses up one egg each time the traitor's
			// arrow lands.
			if (itemName.equalsIgnoreCase("§71. §aCreeper-Arrows") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 1)
				{
					ItemStack item = new ItemStack(Material.MONSTER_EGG, 5);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aCreeper-Arrow");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 2);
	                p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "2"));
	                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 2. The compass itself carries no tracking; onMove sets the compass target of
			// every in-game traitor.
			if (itemName.equalsIgnoreCase("§72. §3Radar") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 1)
				{
					ItemStack item = new ItemStack(Material.COMPASS, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aRadar");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 2);
                    p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "2"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 4, hence "points > 3".
			if (itemName.equalsIgnoreCase("§73. §aInnocent-Ticket") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 3)
				{
					ItemStack item = new ItemStack(Material.PAPER, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aInnocent-Ticket");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 4);
                    p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "4"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 3, hence "points > 2".
			if (itemName.equalsIgnoreCase("§74. §cFake-Chest") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 2)
				{
					ItemStack item = new ItemStack(Material.CHEST, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aFake-Chest");
					item.setItemMeta(itemMeta);
					p.getInventory().addItem(item);
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 3);
                    p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "3"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 3 for a bow named "§aFeuerbogen", whose lore holds the single line "6", plus a
			// separate stack of 6 arrows.
			if (itemName.equalsIgnoreCase("§77. §eFlare Gun") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 2)
				{
					ItemStack item = new ItemStack(Material.BOW, 1);
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName("§aFeuerbogen");
					List<String> lore = new ArrayList<>();
					lore.add("6");
					itemMeta.setLore(lore);
					item.setItemMeta(itemMeta);
					ItemStack item2 = new ItemStack(Material.ARROW, 6);
					p.getInventory().addItem(item);
					p.getInventory().addItem(item2);
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 3);
                    p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "3"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 3. A fake body is spawned at the buyer's position through
			// PlayerDeath.SpawnFakeZombie, and the buyer's health drops to a quarter, for example
			// from 20 to 5.
			if (itemName.equalsIgnoreCase("§78. §9Fake Leiche") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 2)
				{
					PlayerDeath.SpawnFakeZombie(p, p.getLocation());
					p.setHealth(p.getHealth() / 4);
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 3);
                    p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "3"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Price 3. Unlike the fake body above, this spawn gets only the location and leaves
			// the buyer's health as it is.
			if (itemName.equalsIgnoreCase("§710. §2Book Body") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 2)
				{
					PlayerDeath.SpawnFakeBookZombie(p.getLocation());
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 3);
                    p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "3"));
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// Same swap as the detective Swapper, paid from TraitorPoints: 4 points, then a random
			// in-game player, possibly the buyer.
			if (itemName.equalsIgnoreCase("§79. §5Swapper") && PlayerDeath.TraitorPoints.containsKey(p))
			{
				int points = PlayerDeath.TraitorPoints.get(p);
				if (points > 3)
				{
					PlayerDeath.TraitorPoints.put(p, PlayerDeath.TraitorPoints.get(p) - 4);
	                p.sendMessage(Messages.prefix + Messages.pointsTRemove.replaceAll("%int%", "4"));
					Player target = PlayerManager.InGame.get(new Random().nextInt(PlayerManager.InGame.size()));
					Location loc1 = p.getLocation();
					Location loc2 = target.getLocation();
					p.teleport(loc2);
					target.teleport(loc1);
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
				}
				else
				{
                    p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1.0F, 1.0F);
                    p.sendMessage(Messages.prefix + Messages.notEnoughPoints);
				}
			}
			// The click is cancelled after any purchase, so the offer stays in the menu.
			e.setCancelled(true);
		}
	}

/*
 * Points a traitor's compass at the nearest in-game player within 10 blocks.
 */
@EventHandler
public void onMove(PlayerMoveEvent e)
{
	Player p = e.getPlayer();
	// Moves that stay inside the same block column are ignored, so turning the head or moving only
	// up or down does not trigger the search.
	if ((e.getTo().getBlockX() == e.getFrom().getBlockX()) && (e.getTo().getBlockZ() == e.getFrom().getBlockZ())) {
		return;
	}
	// Only traitors who are still in game get their compass aimed.
	if ((!PlayerManager.InGame.contains(p)) || 
			(!PlayerManager.Traitor.contains(p))) {
		return;
	}
	// The search is a box of 10 blocks per axis, not a sphere; the nearest in-game player wins,
	// even another traitor.
	Player nearest = null;
	for (Entity ent : p.getNearbyEntities(10.0D, 10.0D, 10.0D)) {
		if ((ent instanceof Player))
		{
			Player target = (Player)ent;
			// Squared distances rank the same as distances: at 3 and 4 blocks, 9 < 16, so the
			// nearer player wins without taking a square root.
			if (PlayerManager.InGame.contains(target) && (nearest == null || 
					target.getLocation().distanceSquared(p.getLocation()) < nearest.getLocation().distanceSquared(p.getLocation()))) {
				nearest = target;
			}
		}
	}
	// If no in-game player is inside the box, the compass keeps its last target.
	if (nearest != null) {
		p.setCompassTarget(nearest.getLocation());
	}
}

@EventHandler
public void onArrowHit(ProjectileHitEvent e)
{
	// The shooter is checked before the casts below, so arrows from non-players and other
	// projectiles are left alone.
	if (!(e.getEntity().getShooter() instanceof Player)) {
		return;
	}
	if (!(e.getEntity() instanceof Arrow)) {
		return;
	}
	Player p = (Player)e.getEntity().getShooter();
	Arrow a = (Arrow)e.getEntity();
	if ((!PlayerManager.InGame.contains(p)) || 
			(!PlayerManager.Traitor.contains(p))) {
		return;
	}
	// Any spawn egg counts, whatever its name. One egg is used up per landed arrow, and a creeper
	// spawns where the arrow is.
	if (checkItem(p, Material.MONSTER_EGG))
	{
		removeItem(p, 1, Material.MONSTER_EGG);
		Location locArrow = a.getLocation();
		locArrow.getWorld().spawnCreature(locArrow, CreatureType.CREEPER);
	}
}

/**
 * Adds up the amounts of every stack of the material and reports whether the sum is above zero.
 */
@SuppressWarnings("deprecation")
public static boolean checkItem(Player p, Material m)
{
	int amount = 0;
	for (ItemStack is : p.getInventory().all(m).values()) {
		amount += is.getAmount();
	}
	if (amount > 0) {
		return true;
	}
	return false;
}

/**
 * Like checkItem, but counts only stacks whose display name equals name exactly, with case, unlike
 * the shop's matching.
 */
public static boolean checkItemWithName(Player p, Material m, String name)
{
	int amount = 0;
	for (ItemStack is : p.getInventory().all(m).values()) {
		if ((is.hasItemMeta()) && 
				(name.equals(is.getItemMeta().getDisplayName()))) {
			amount += is.getAmount();
		}
	}
	if (amount > 0) {
		return true;
	}
	return false;
}

/**
 * Per-player counter for removeItem and removeItemWithName. Each call resets the entry to 0 before
 * counting, and entries are never removed.
 */
public static HashMap<Player, Integer> inv = new HashMap<>();

/*
 * Collects all matching items, re-adds them restacked and then takes i from the first stack.
 */
@SuppressWarnings("deprecation")
public static void removeItemWithName(Player p, int i, Material m, String name)
{
	// For example, named stacks of 3 and 2 are counted as 5, cleared, and re-added one at a time,
	// so addItem merges them into one stack of 5; removing 1 then leaves 4.
	inv.put(p, 0);
	for (int slot = 0; slot < p.getInventory().getSize(); slot++)
	{
		ItemStack stack = p.getInventory().getItem(slot);
		if ((stack != null) && 
				(stack.getType() == m) && (stack.hasItemMeta()) && 
				(name.equals(stack.getItemMeta().getDisplayName())))
		{
			inv.put(p, inv.get(p) + stack.getAmount());
			p.getInventory().setItem(slot, null);
		}
	}
	for (int n = 0; n < inv.get(p); n++)
	{
		// Each new single item gets the name again, so that it merges with the others and is found
		// by the third pass.
		ItemStack item = new ItemStack(m);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		item.setItemMeta(im);
		p.getInventory().addItem(item);
	}
	for (int slot = 0; slot < p.getInventory().getSize(); slot++)
	{
		ItemStack stack = p.getInventory().getItem(slot);
		if ((stack != null) && 
				(stack.getType() == m)) {
			if ((stack.hasItemMeta()) && 
					(name.equals(stack.getItemMeta().getDisplayName())))
			{
				// Only the first stack so named is reduced; if i exceeds it, the slot is cleared
				// and the rest is not taken from later stacks.
				int amt = stack.getAmount() - i;
				stack.setAmount(amt);
				p.getInventory().setItem(slot, amt > 0 ? stack : null);
				// The change is pushed to the client before returning, so only one stack is ever
				// reduced.
				p.updateInventory();
				return;
			}
		}
	}
}

/**
 * Matches every stack of the material, named or not. The re-added items are plain stacks without
 * meta, so 5 named Creeper-Arrow eggs become 4 unnamed eggs after one removal.
 */
@SuppressWarnings("deprecation")
public static void removeItem(Player p, int i, Material m)
{
	inv.put(p, 0);
	for (int slot = 0; slot < p.getInventory().getSize(); slot++)
	{
		ItemStack stack = p.getInventory().getItem(slot);
		if ((stack != null) && 
				(stack.getType() == m))
		{
			inv.put(p, inv.get(p) + stack.getAmount());
			p.getInventory().setItem(slot, null);
		}
	}
	for (int n = 0; n < inv.get(p); n++) {
		p.getInventory().addItem(new ItemStack(m));
	}
	for (int slot = 0; slot < p.getInventory().getSize(); slot++)
	{
		ItemStack stack = p.getInventory().getItem(slot);
		if ((stack != null) && 
				(stack.getType() == m))
		{
			// If i is larger than this first stack, the slot is emptied and the rest is not taken
			// from later stacks.
			int amt = stack.getAmount() - i;
			stack.setAmount(amt);
			p.getInventory().setItem(slot, amt > 0 ? stack : null);
			p.updateInventory();
			return;
		}
	}
}
}

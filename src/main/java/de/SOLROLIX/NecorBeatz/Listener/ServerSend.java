package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerInventorys;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles the hotbar's leave item, which sends the player to the server Server.Name, and the
 * spectator's teleporter, whose menu takes the spectator to a player still in game.
 */
public class ServerSend implements Listener {

	@EventHandler
	public void onItemClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		ItemStack hand = p.getItemInHand();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
			// The leave item is matched by the numeric material ID of Item.leaveID.
			if (hand.getType() == Material.getMaterial(Config.configFile.getInt("Item.leaveID"))) {
				Main.teleportServer(p, Config.configFile.getString("Server.Name"));
			}
			// The teleporter is the compass named Messages.TeleportItems; the traitors' radar is a
			// compass too.
			if (hand.getType() == Material.COMPASS && hand.hasItemMeta() && Messages.TeleportItems.equals(hand.getItemMeta().getDisplayName())) {
				PlayerInventorys.createTeleportInventory(p);
			}
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		if(e.getSlotType().equals(InventoryType.SlotType.OUTSIDE))return;
		// The teleporter menu is recognised by its title. The click is cancelled so its heads
		// cannot be taken out.
		if(e.getInventory().getName().equals(Messages.TeleportItems)){
			e.setCancelled(true);
			if(e.getCurrentItem().hasItemMeta()){
				Player target = Bukkit.getPlayer(e.getCurrentItem().getItemMeta().getDisplayName());
				if(target != null){
					e.getWhoClicked().teleport(target.getLocation());
				}
			}
		}
	}
}

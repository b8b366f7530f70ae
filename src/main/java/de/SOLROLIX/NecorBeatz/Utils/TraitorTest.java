/*
 * Runs a timed traitor test when an in-game player right-clicks the wooden or stone button that
 * Spawns assigns to them. The static inUse flag allows only one test at a time: it is set when a
 * test starts and cleared by the second scheduled task. The player is moved inside and nearby
 * players are moved outside, then three blocks turn to redstone. After 100 ticks the result is
 * broadcast and shown on two more blocks, and these are reset after 160 ticks.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import de.SOLROLIX.NecorBeatz.Listener.TraitorShopEvent;
import de.SOLROLIX.NecorBeatz.Main.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class TraitorTest implements Listener {
	/**
	 * Shared by every player and every call. It stays true from test start until the 160-tick task
	 * runs.
	 */
	public static boolean inUse = false;

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Only right-clicks on a block while the status is Ingame count, so getClickedBlock is
		// only read for block clicks.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && Main.status == ServerStatus.Ingame) {
			if (PlayerManager.InGame.contains(p)) {
				if (e.getClickedBlock().getType() == Material.WOOD_BUTTON || e.getClickedBlock().getType() == Material.STONE_BUTTON) {
					// The clicked location must equal this player's button from Spawns, so other
					// buttons do nothing.
					if (e.getClickedBlock().getLocation().equals(Spawns.getButton(p))) {
						if (!inUse) {
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage(Messages.prefix + Messages.testerStart.replaceAll("%player%", p.getName()));
							}
							inUse = true;
							p.teleport(Spawns.getTestInsideLocation(p));
							// Blocks 1 to 3 show that a test is running; blocks 4 and 5 later show
							// the result.
							final Block Block1 = Spawns.getBlock(p, 1).getBlock();
							final Block Block2 = Spawns.getBlock(p, 2).getBlock();
							final Block Block3 = Spawns.getBlock(p, 3).getBlock();
							final Block Block4 = Spawns.getBlock(p, 4).getBlock();
							final Block Block5 = Spawns.getBlock(p, 5).getBlock();

							Block1.setType(Material.REDSTONE_BLOCK);
							Block2.setType(Material.REDSTONE_BLOCK);
							Block3.setType(Material.REDSTONE_BLOCK);

							// Players within 2 blocks on each axis of the tested player's new
							// position are sent to their own outside spot, which leaves the tested
							// player alone inside.
							for (Entity ent : p.getNearbyEntities(2, 2, 2)) {
								if (ent instanceof Player) {
									Player target = (Player) ent;
									target.teleport(Spawns.getTestOutsideLocation(target));
								}
							}

							// 100 ticks is about 5 seconds at 20 ticks per second.
							Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable() {
								@Override
								public void run() {
									Block1.setType(Material.DIAMOND_BLOCK);
									Block2.setType(Material.DIAMOND_BLOCK);
									Block3.setType(Material.DIAMOND_BLOCK);

									if (PlayerManager.Traitor.contains(p)) {
										// Each test uses up one paper for a chance to pass.
										if (TraitorShopEvent.checkItem(p, Material.PAPER)) {
											TraitorShopEvent.removeItem(p, 1, Material.PAPER);

											// a traitor with paper shows as innocent in 3 of 4 cases
											int i = new Random().nextInt(4);
											// nextInt(4) yields 0 to 3, so a roll of 3 is the only
											// case that falls through to the Traitor branch.
											if (i == 0 || i == 1 || i == 2) {
												for (Player all : Bukkit.getOnlinePlayers()) {
													all.sendMessage(Messages.prefix
															+ Messages.testerCheck.replaceAll("%player%", p.getName()).replaceAll("%status%", "§aInnocent"));
												}
												Block4.setType(Material.WOOL);
												// Data value 5 goes with the innocent result and 14
												// with the traitor result.
												Block4.setData((byte) 5);
												Block5.setType(Material.WOOL);
												Block5.setData((byte) 5);
											} else {
												for (Player all : Bukkit.getOnlinePlayers()) {
													all.sendMessage(Messages.prefix
															+ Messages.testerCheck.replaceAll("%player%", p.getName()).replaceAll("%status%", "§cTraitor"));
												}
												Block4.setType(Material.WOOL);
												Block4.setData((byte) 14);
												Block5.setType(Material.WOOL);
												Block5.setData((byte) 14);
											}
										} else {
											for (Player all : Bukkit.getOnlinePlayers()) {
												all.sendMessage(Messages.prefix + Messages.testerCheck.replaceAll("%player%", p.getName()).replaceAll("%status%", "§cTraitor"));
											}
											Block4.setType(Material.WOOL);
											Block4.setData((byte) 14);
											Block5.setType(Material.WOOL);
											Block5.setData((byte) 14);
										}
									} else {
										// Players who are not in the Traitor list always pass,
										// whatever they carry.
										for (Player all : Bukkit.getOnlinePlayers()) {
											all.sendMessage(Messages.prefix + Messages.testerCheck.replaceAll("%player%", p.getName()).replaceAll("%status%", "§aInnocent"));
										}
										Block4.setType(Material.WOOL);
										Block4.setData((byte) 5);
										Block5.setType(Material.WOOL);
										Block5.setData((byte) 5);
									}
								}
							}, 100);
							// This runs 60 ticks after the result, so presses in that gap still
							// get the in-use message.
							Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable() {
								@Override
								public void run() {
									inUse = false;
									Block4.setType(Material.REDSTONE_LAMP_OFF);
									Block5.setType(Material.REDSTONE_LAMP_OFF);
								}
							}, 160);
						} else {
							p.sendMessage(Messages.prefix + Messages.testerinUse);
						}
					}
				}
			}
		}
	}
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

/** An online player; what it is sent is kept here to be read, and messages are printed. */
public class CraftPlayer extends CraftLivingEntity implements Player {
	private final CraftServer server;
	private final String name;
	private String displayName;
	public boolean op;
	private final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Map.Entry<String, byte[]>> pluginMessages = new ArrayList<>();
	public final Set<Player> hidden = new HashSet<>();
	public final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	public InventoryView openView;
	public Scoreboard scoreboard;
	public Location compassTarget;
	public boolean flying, allowFlight;
	public int level, foodLevel = 20;
	public float exp;
	public String kickMessage;

	public CraftPlayer(CraftServer server, String name, Location location) {
		super(new EntityPlayer(), EntityType.PLAYER, location, offlineUUID(name));
		this.server = server;
		this.name = name;
		displayName = name;
	}

	/** The UUID an offline-mode server gives a name. */
	public static UUID offlineUUID(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public EntityPlayer getHandle() { return (EntityPlayer) super.getHandle(); }

	/** Grants permissions to this player; operators have all. */
	public void grant(String... names) {
		for (String n : names) permissions.add(n.toLowerCase());
	}

	/**
	 * Only granted names pass here, or every name for an operator; the server instead falls back
	 * on each registered permission's default, so an operator can lack a permission and a
	 * non-operator can hold one.
	 */
	public boolean hasPermission(String perm) { return op || permissions.contains(perm.toLowerCase()); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + CraftServer.strip(message));
	}

	public String getName() { return name; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public boolean isOnline() { return server.getOnlinePlayers().contains(this); }
	public Player getPlayer() { return isOnline() ? this : null; }

	public void kickPlayer(String message) {
		kickMessage = message;
		server.quit(this);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public void setFlying(boolean value) { flying = value; }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	public void setLevel(int level) { this.level = level; }
	public void setExp(float exp) { this.exp = exp; }
	public void setFoodLevel(int value) { foodLevel = value; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public void setCompassTarget(Location loc) { compassTarget = loc; }
	/**
	 * Does nothing here, while the server resends the whole inventory to the client.
	 */
	public void updateInventory() { }

	/** Kept on the player; refused on a channel that no plugin registered. */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		// Any plugin's registration of the channel is enough here; the server requires the source
		// plugin itself to have registered the channel as outgoing.
		if (!server.channels.contains(channel)) throw new IllegalArgumentException("Plugin channel " + channel + " is not registered");
		pluginMessages.add(new AbstractMap.SimpleEntry<>(channel, message));
	}

	public CraftInventoryPlayer getInventory() { return inventory; }

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.heldItemSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) { inventory.setItem(inventory.heldItemSlot, item); }

	public InventoryView openInventory(Inventory inv) {
		openView = new InventoryView(inv, inventory, this);
		System.out.println("[" + name + "] opened " + CraftServer.strip(inv.getName()));
		return openView;
	}

	@Override
	public String toString() { return "CraftPlayer{" + name + "}"; }
}

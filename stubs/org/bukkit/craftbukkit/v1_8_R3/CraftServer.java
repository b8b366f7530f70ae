// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The stand-in server: one world, "world", the plugin of plugin.yml, and plain methods for what a
 * server does that Bukkit has no call for (a player joining or quitting, time passing).
 */
public class CraftServer implements Server {
	private final List<CraftPlayer> players = new ArrayList<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final CraftScheduler scheduler = new CraftScheduler();
	private final SimplePluginManager pluginManager = new SimplePluginManager();
	private final MinecraftServer console = new MinecraftServer();
	public final Set<String> channels = new HashSet<>();
	public JavaPlugin plugin;
	public boolean restarted;

	/** The console: all permissions, its messages printed. */
	public final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) { System.out.println(strip(message)); }
		public boolean hasPermission(String name) { return true; }
		public String getName() { return "CONSOLE"; }
	};

	/** Starts the server in the working folder and enables the plugin that plugin.yml on the classpath names. */
	public static CraftServer start() throws ReflectiveOperationException {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		server.worlds.put("world", new CraftWorld("world", server));
		PluginDescriptionFile description = new PluginDescriptionFile(CraftServer.class.getResourceAsStream("/plugin.yml"));
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			server.commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? null : usage.toString()));
		}
		server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		server.plugin.init(description, server.commands);
		System.out.println("[" + description.getName() + "] Enabling " + description.getName() + " v" + description.getVersion());
		server.plugin.onEnable();
		return server;
	}

	public static String strip(String message) { return message.replaceAll("\u00a7.", ""); }

	public MinecraftServer getServer() { return console; }

	/** A player joins at the world's spawn: online during PlayerJoinEvent, its join message sent to everybody. */
	public CraftPlayer join(String name) {
		CraftPlayer player = new CraftPlayer(this, name, new Location(worlds.get("world"), 0, 64, 0));
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game.");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}

	/** A player quits: online during PlayerQuitEvent, its quit message sent to those who stay. */
	public void quit(CraftPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game.");
		pluginManager.callEvent(event);
		players.remove(player);
		broadcast(event.getQuitMessage());
	}

	private void broadcast(String message) {
		if (message == null) return;
		for (CraftPlayer player : new ArrayList<>(players)) player.sendMessage(message);
	}

	/** Time passes tick by tick; a restarted server runs nothing more. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks && !restarted; i++) scheduler.mainThreadHeartbeat();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	/**
	 * Returns a copy taken at the call, unlike CraftBukkit, which returns a live view that cannot
	 * be changed.
	 */
	public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players); }

	/**
	 * Matches only a full name, ignoring case, whereas CraftBukkit's getPlayer also accepts a name
	 * prefix when no exact name matches.
	 */
	public Player getPlayer(String name) {
		for (CraftPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayer(name);
		if (online != null) return online;
		UUID uuid = CraftPlayer.offlineUUID(name);
		return new OfflinePlayer() {
			public String getName() { return name; }
			public UUID getUniqueId() { return uuid; }
			public boolean isOnline() { return false; }
			public Player getPlayer() { return null; }
		};
	}

	public World getWorld(String name) { return worlds.get(name); }
	public BukkitScheduler getScheduler() { return scheduler; }
	public PluginManager getPluginManager() { return pluginManager; }
	public Messenger getMessenger() { return (plugin, channel) -> channels.add(channel); }
	public ScoreboardManager getScoreboardManager() { return CraftScoreboard::new; }
	/**
	 * The owner is ignored here, whereas CraftBukkit keeps it as the inventory's holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) { return new CraftInventory(size, title); }

	/** restart() records the restart and stops the server. */
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void restart() {
				// Instead of shutting down and restarting as Spigot does, this only sets
				// restarted, which makes tick stop, and cancels the scheduled tasks.
				System.out.println("Restarting the server");
				restarted = true;
				scheduler.cancelAllTasks();
			}
		};
	}
}

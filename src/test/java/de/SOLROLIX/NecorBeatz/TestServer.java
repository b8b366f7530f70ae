package de.SOLROLIX.NecorBeatz;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Starts the plugin from plugin.yml in the server stand-in, in a fresh plugins/TTT, with the local
 * MariaDB (database, user and password "ttt") and an empty table. One server per test class: each
 * class runs in a JVM of its own.
 */
public class TestServer {
	public static CraftServer server;
	public static Connection db;

	static {
		try (Stream<Path> files = Files.exists(Path.of("plugins")) ? Files.walk(Path.of("plugins")) : Stream.empty()) {
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** key, value pairs written to Config.yml before the plugin starts. */
	public static CraftServer start(Object... config) throws Exception {
		write("MySQL.yml", "Host", "localhost", "Database", "ttt", "User", "ttt", "Passwort", "ttt");
		write("Config.yml", config);
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/ttt", "ttt", "ttt");
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS TTT");
		return server = CraftServer.start();
	}

	public static void write(String file, Object... pairs) throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new File("plugins/TTT", file));
		for (int i = 0; i < pairs.length; i += 2) yml.set((String) pairs[i], pairs[i + 1]);
		yml.save(new File("plugins/TTT", file));
	}

	/** Lobby at (0,64,0), spectators at (0,100,0) and Map1 spawn i at (20 i,64,0) in Locations.yml. */
	public static void map(int spawns) throws Exception {
		List<Object> l = new ArrayList<>(List.of("Lobby.world", "world", "Lobby.y", 64.0, "Spectator.world", "world", "Spectator.y", 100.0));
		for (int i = 1; i <= spawns; i++) l.addAll(List.of("Map1." + i + ".world", "world", "Map1." + i + ".x", 20.0 * i, "Map1." + i + ".y", 64.0));
		write("Locations.yml", l.toArray());
	}

	/**
	 * The map, and players P1..Pn joined: the last join starts a one-second countdown, then one second
	 * of grace. One traitor from 2 players, one detective from 3, unless config says otherwise.
	 */
	public static CraftPlayer[] players(int n, Object... config) throws Exception {
		map(n);
		List<Object> c = new ArrayList<>(List.of("Game.MinPlayer", n, "Time.Counter", 1, "Time.PreGame", 1, "Game.Traitor1", 2, "Game.Detectiv1", 3));
		for (String k : new String[] { "Traitor", "Detectiv" }) for (int i = 2; i <= 5; i++) c.addAll(List.of("Game." + k + i, 99));
		c.addAll(List.of(config));
		start(c.toArray());
		CraftPlayer[] p = new CraftPlayer[n];
		for (int i = 0; i < n; i++) p[i] = join("P" + (i + 1));
		return p;
	}

	/** players(n, config), then the countdown and the grace period pass: Ingame. */
	public static CraftPlayer[] round(int n, Object... config) throws Exception {
		CraftPlayer[] p = players(n, config);
		server.tick(45);
		return p;
	}

	public static CraftPlayer join(String name) {
		return server.join(name);
	}

	public static void cmd(CraftPlayer p, String line) {
		server.dispatchCommand(p, line);
	}

	public static <E extends Event> E fire(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	public static PlayerDeathEvent kill(CraftPlayer victim, CraftPlayer killer) {
		victim.killer = killer;
		return fire(new PlayerDeathEvent(victim, new ArrayList<>(), 0, victim.getName() + " died"));
	}

	/** A right-click with the item in hand, on the block or in the air. */
	public static PlayerInteractEvent rightClick(CraftPlayer p, Block block) {
		return fire(new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), block, null));
	}

	/** A click on a slot of the inventory the player has open. */
	public static InventoryClickEvent click(CraftPlayer p, int slot, ClickType type) {
		return fire(new InventoryClickEvent(p.openView, SlotType.CONTAINER, slot, type, InventoryAction.PICKUP_ALL));
	}

	public static Block block(int x, int y, int z) {
		return Bukkit.getWorld("world").getBlockAt(x, y, z);
	}

	public static Location at(double x, double y, double z) {
		return new Location(Bukkit.getWorld("world"), x, y, z);
	}

	/** The prefix of a team on the player's scoreboard: the text of a sidebar line. */
	public static String line(CraftPlayer p, String team) {
		return ((CraftScoreboard) p.scoreboard).teams.get(team).prefix;
	}

	public static String motd() {
		return server.getServer().getMotd();
	}

	/** A column of the player's row in table TTT, or null without a row. */
	public static Integer stat(CraftPlayer p, String column) throws Exception {
		PreparedStatement st = db.prepareStatement("SELECT " + column + " FROM TTT WHERE UUID = ?");
		st.setString(1, p.getUniqueId().toString());
		ResultSet rs = st.executeQuery();
		return rs.next() ? rs.getInt(1) : null;
	}

	/** The texts of the titles (and subtitles) the player was sent. */
	public static List<String> titles(CraftPlayer p) {
		return p.getHandle().playerConnection.sent.stream().filter(k -> k instanceof PacketPlayOutTitle && ((PacketPlayOutTitle) k).b != null)
				.map(k -> ((PacketPlayOutTitle) k).b.getText()).toList();
	}

	/** The texts shown in the player's action bar. */
	public static List<String> actionBar(CraftPlayer p) {
		return p.getHandle().playerConnection.sent.stream().filter(k -> k instanceof PacketPlayOutChat && ((PacketPlayOutChat) k).b == 2)
				.map(k -> ((PacketPlayOutChat) k).a.getText()).toList();
	}

	public static boolean got(CraftPlayer p, String text) {
		return count(p, text) > 0;
	}

	public static long count(CraftPlayer p, String text) {
		return p.messages.stream().filter(m -> CraftServer.strip(m).contains(text)).count();
	}
}

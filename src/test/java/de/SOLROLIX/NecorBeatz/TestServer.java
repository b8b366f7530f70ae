package de.SOLROLIX.NecorBeatz;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;

/**
 * Starts the plugin from plugin.yml in the server stand-in, in a fresh plugins/TTT, with the local
 * MariaDB (database, user and password "ttt") and an empty table. One server per test class: each
 * class runs in a JVM of its own.
 */
public class TestServer {
	public static CraftServer server;
	public static Connection db;

	/** key, value pairs written to Config.yml before the plugin starts. */
	public static CraftServer start(Object... config) throws Exception {
		Path dir = Path.of("plugins");
		if (Files.exists(dir)) {
			try (Stream<Path> files = Files.walk(dir)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		write("MySQL.yml", "Host", "localhost", "Database", "ttt", "User", "ttt", "Passwort", "ttt");
		write("Config.yml", config);
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/ttt", "ttt", "ttt");
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS TTT");
		server = CraftServer.start();
		return server;
	}

	public static void write(String file, Object... pairs) throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new File("plugins/TTT", file));
		for (int i = 0; i < pairs.length; i += 2) yml.set((String) pairs[i], pairs[i + 1]);
		yml.save(new File("plugins/TTT", file));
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
		return p.messages.stream().anyMatch(m -> m.contains(text));
	}
}

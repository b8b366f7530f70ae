import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * Does the server's part and no more: starts the server stand-in (stubs/) in its work folder
 * (target/example), points plugins/TTT/MySQL.yml at the local MariaDB, enables the plugin from
 * plugin.yml, lets two players join, has one of them run /ttt and /stats, lets a few seconds pass and
 * prints what the players were sent. Run it with: mvn -q compile exec:exec
 */
public class Example {
	public static void main(String[] args) throws Exception {
		YamlConfiguration mysql = new YamlConfiguration();
		mysql.set("Host", "localhost");
		mysql.set("Database", "ttt");
		mysql.set("User", "ttt");
		mysql.set("Passwort", "ttt");
		mysql.save(new File("plugins/TTT", "MySQL.yml"));

		CraftServer server = CraftServer.start();
		CraftPlayer alice = server.join("Alice");
		alice.op = true;
		CraftPlayer bob = server.join("Bob");
		server.dispatchCommand(alice, "ttt");
		server.dispatchCommand(alice, "stats");
		server.tick(20 * 31);

		for (CraftPlayer p : new CraftPlayer[] { alice, bob }) {
			System.out.println("== " + p.getName() + " was sent:");
			for (String message : p.messages) System.out.println("   " + CraftServer.strip(message));
		}
		System.exit(0);
	}
}

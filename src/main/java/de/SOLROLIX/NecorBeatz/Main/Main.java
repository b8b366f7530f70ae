/*
 * Sets the plugin up when the server enables it and holds the static state the rest of the plugin
 * reads. onEnable first stores this instance in plugin, then runs the setup steps. It binds the
 * four commands to one shared executor and registers the listeners. It then puts status into the
 * Lobby phase, starts the lobby scheduler and the MOTD, and registers the outgoing BungeeCord
 * channel. teleportServer depends on that channel and on plugin, so it works only after onEnable
 * has run.
 */
package de.SOLROLIX.NecorBeatz.Main;

import de.SOLROLIX.NecorBeatz.Commands.PlayerCommands;
import de.SOLROLIX.NecorBeatz.GamePhases.Lobby;
import de.SOLROLIX.NecorBeatz.Listener.BlockBreak;
import de.SOLROLIX.NecorBeatz.Listener.BlockInteract;
import de.SOLROLIX.NecorBeatz.Listener.BlockPlace;
import de.SOLROLIX.NecorBeatz.Listener.ItemDrop;
import de.SOLROLIX.NecorBeatz.Listener.MobSpawnEvent;
import de.SOLROLIX.NecorBeatz.Listener.PlayerChat;
import de.SOLROLIX.NecorBeatz.Listener.PlayerDamage;
import de.SOLROLIX.NecorBeatz.Listener.PlayerDeath;
import de.SOLROLIX.NecorBeatz.Listener.PlayerFood;
import de.SOLROLIX.NecorBeatz.Listener.PlayerJoin;
import de.SOLROLIX.NecorBeatz.Listener.PlayerLeave;
import de.SOLROLIX.NecorBeatz.Listener.ServerSend;
import de.SOLROLIX.NecorBeatz.Listener.TraitorShopEvent;
import de.SOLROLIX.NecorBeatz.MySQL.MySQL;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLFIle;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.MOTD;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;
import de.SOLROLIX.NecorBeatz.Utils.TraitorPass;
import de.SOLROLIX.NecorBeatz.Utils.TraitorTest;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Current game phase shared across the plugin; it is Lobby from the end of onEnable on.
	 */
	public static ServerStatus status;
	/**
	 * Null until onEnable runs; getplugin and the static helpers below read it.
	 */
	public static Main plugin;
	public static MySQL mysql;
	
	public static Main getplugin(){
		return plugin;
	}
	
	/*##########################################################################################################################Enable Plugin*/
	@Override
	public void onEnable(){
		// Stored before any other step so that the setup calls below, and anything reaching
		// getplugin() through them, already see this instance.
		plugin = this;
		
		// The MySQL file gets its defaults before its settings are loaded, and the settings are
		// loaded before the connection is made.
		Config.setDefaultConfig();
		Messages.setDefaultMessages();
		MySQLFIle.setDefaultMySQL();
		MySQLFIle.loadMySQLSettings();
		MySQLFIle.ConnectMySQL();
		PlayerManager.setSettings();
		PlayerDeath.loadKarma();
		
		// One executor instance serves all four commands, so it has to tell them apart by the
		// command it receives. getCommand returns null for a command missing from plugin.yml, so
		// each of these names must be declared there.
		PlayerCommands commands = new PlayerCommands();
		getCommand("stats").setExecutor(commands);
		getCommand("start").setExecutor(commands);
		getCommand("shop").setExecutor(commands);
		getCommand("ttt").setExecutor(commands);
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new BlockBreak(), this);
		pm.registerEvents(new BlockInteract(), this);
		pm.registerEvents(new BlockPlace(), this);
		pm.registerEvents(new ItemDrop(), this);
		pm.registerEvents(new MobSpawnEvent(), this);
		pm.registerEvents(new PlayerChat(), this);
		pm.registerEvents(new PlayerDamage(), this);
		pm.registerEvents(new PlayerDeath(), this);
		pm.registerEvents(new PlayerFood(), this);
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerLeave(), this);
		pm.registerEvents(new ServerSend(), this);
		pm.registerEvents(new TraitorShopEvent(), this);
		pm.registerEvents(new TraitorPass(), this);
		pm.registerEvents(new TraitorTest(), this);
		
		// Set to Lobby before the lobby scheduler and MOTD are started.
		status = ServerStatus.Lobby;
		Lobby.onLobbyScheduler();
		MOTD.motdSetter();
		
		// Bukkit refuses plugin messages on an outgoing channel that was never registered, and
		// teleportServer sends on this one.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	}
	
	/*##########################################################################################################################Send Player to BungeeCord Server*/
	public static void teleportServer(Player p, String server){
		// Builds the payload BungeeCord expects: the subchannel "Connect" followed by the target
		// server name, each as a length-prefixed UTF string. An IOException cannot really happen
		// when writing into a byte array; the catch exists only because writeUTF declares it.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		try {
			out.writeUTF("Connect");
			out.writeUTF(server);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The message goes through the player's own connection to the proxy. This needs plugin to
		// be set and the channel registered in onEnable.
		p.sendPluginMessage(plugin, "BungeeCord", b.toByteArray());
	}
	
	/*##########################################################################################################################Update Check*/
	/**
	 * Reads the newest published version, one line of plain text, from Update.URL. True when it is
	 * this plugin's version; an address that can't be read counts as no update.
	 */
	public static boolean startUpdateCheck(){
		try {
			// Only the first line of the response is read, and it is read as UTF-8.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(Config.configFile.getString("Update.URL")).openStream(), StandardCharsets.UTF_8));
			String version = reader.readLine();
			reader.close();
			// readLine gives null for an empty response, and equals(null) is false, so that case
			// counts as an update. For example, with version 1.0 and a line "1.0" the result is
			// true; with the line "1.1" it is false.
			return plugin.getDescription().getVersion().equals(version);
		} catch (IOException e) {
			System.out.println("[TTT] Update check failed: " + e);
			return true;
		}
	}
}

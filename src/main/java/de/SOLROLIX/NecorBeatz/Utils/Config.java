/*
 * Writes and loads the main plugin settings in plugins/TTT/Config.yml. These cover scoreboard
 * labels, game and role numbers, karma changes per kill, phase timers, chat and prefix switches,
 * the fallback server, random-kill handling, item ids and an update address. The YAML is loaded
 * once at class initialisation into configFile. setDefaultConfig registers a default for every key
 * and saves, which fills in keys a server's file lacks while keeping values already set.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

/**
 * Lives in the same folder as MySQL.yml but is a separate file.
 */
public static File file = new File("plugins/TTT", "Config.yml");
public static FileConfiguration configFile = YamlConfiguration.loadConfiguration(file);
	
	/*##########################################################################################################################Set Default Config*/
	public static void setDefaultConfig(){
		// Dotted keys become nested YAML sections, so Scoreboard.SetName is written as SetName
		// under Scoreboard.
		configFile.addDefault("Scoreboard.SetName", "&lYourServer");
		configFile.addDefault("Scoreboard.MapName", "Mapname");
		configFile.addDefault("Game.MinPlayer", 4);
		// Traitor1 to Traitor5 default to 4, 8, 12, 15 and 15, and each key can be changed on its
		// own.
		configFile.addDefault("Game.Traitor1", 4);
		configFile.addDefault("Game.Traitor2", 8);
		configFile.addDefault("Game.Traitor3", 12);
		configFile.addDefault("Game.Traitor4", 15);
		configFile.addDefault("Game.Traitor5", 15);
		configFile.addDefault("Game.Detectiv1", 5);
		configFile.addDefault("Game.Detectiv2", 10);
		configFile.addDefault("Game.Detectiv3", 15);
		configFile.addDefault("Game.Detectiv4", 15);
		configFile.addDefault("Game.Detectiv5", 15);
		// Karma defaults are signed numbers, one for each killer and victim role pair, nine in
		// all.
		configFile.addDefault("Karma.Detectiv-Kill-Traitor", 20);
		configFile.addDefault("Karma.Detectiv-Kill-Detectiv", -50);
		configFile.addDefault("Karma.Detectiv-Kill-Innocent", -20);
		configFile.addDefault("Karma.Traitor-Kill-Traitor", -50);
		configFile.addDefault("Karma.Traitor-Kill-Detectiv", 30);
		configFile.addDefault("Karma.Traitor-Kill-Innocent", 20);
		configFile.addDefault("Karma.Innocent-Kill-Traitor", 30);
		configFile.addDefault("Karma.Innocent-Kill-Detectiv", -50);
		configFile.addDefault("Karma.Innocent-Kill-Innocent", -20);
		configFile.addDefault("Time.Counter", 60);
		configFile.addDefault("Time.PreGame", 30);
		configFile.addDefault("Time.Ingame", 600);
		configFile.addDefault("Time.Restart", 15);
		configFile.addDefault("Chat.Enable", true);
		configFile.addDefault("Prefix.Enable", true);
		configFile.addDefault("Server.Fallback", false); //BungeeCord Lobby Fallback
		configFile.addDefault("Server.Name", "Lobby"); //BungeeCord Lobby Fallback
		configFile.addDefault("RandomKill.KickEnable", false);
		configFile.addDefault("RandomKill.KickAfterKills", 3);
		// Strings keep their & codes exactly as typed, since nothing here translates them.
		configFile.addDefault("RandomKill.KickMessage", "&cDu wurdest wegen Randomkill gekickt"); //Random-Kill Kick Message
		configFile.addDefault("RandomKill.RemoveKarma", false);
		configFile.addDefault("RandomKill.RemoveKarmaAfterKills", 3);
		configFile.addDefault("RandomKill.RemoveKarmaSize", 30); //Remove 30 Karma from Player X
		// The %karma% token is stored literally.
		configFile.addDefault("RandomKill.RemoveKarmaMessage", "&cDu hast %karma% wegen Randomkill verloren"); //Random-Kill remove Karma Message
		configFile.addDefault("Item.leaveID", 385); // 385 = Feuerball
		configFile.addDefault("Item.SettingID", 76); // 76 = An, 75 = Aus
		configFile.addDefault("Update.URL", "https://plugins.example/resources/ttt/version.txt"); //Newest published Version
		
		// Without copyDefaults, save would write only keys already present and leave the new keys
		// out of the file.
		configFile.options().copyDefaults(true);
			try {
				// A file that does not parse is not saved over; the defaults stand in for it.
				if (file.exists()) new YamlConfiguration().load(file);
				configFile.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}
	}
}

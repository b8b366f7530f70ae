/*
 * Holds the database login read from plugins/TTT/MySQL.yml and opens the shared connection stored
 * in Main.mysql. The YAML file is loaded once when the class initialises. setDefaultMySQL fills in
 * and writes any missing keys, loadMySQLSettings copies the keys into the static strings, and
 * ConnectMySQL builds the connection from those strings, so the three must run in that order.
 * ConnectMySQL also creates the TTT stats table if needed, and MySQLStats relies on that table.
 */
package de.SOLROLIX.NecorBeatz.MySQL;

import de.SOLROLIX.NecorBeatz.Main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MySQLFIle {
	
	/**
	 * These stay empty until loadMySQLSettings runs, and ConnectMySQL reads them.
	 */
	public static String Host = "";
	public static String Database = "";
	public static String User = "";
	public static String Passwort = "";
	
	public static File file = new File("plugins/TTT", "MySQL.yml");
	/**
	 * Loaded once at class initialisation; a missing file gives an empty configuration that
	 * setDefaultMySQL then fills.
	 */
	public static FileConfiguration sql = YamlConfiguration.loadConfiguration(file);
	
	/*##########################################################################################################################Set Default MySQL Config*/
	public static void setDefaultMySQL(){
		// addDefault keeps any value already in the file; the MySQL flag is written here but not
		// read by this class.
		sql.addDefault("MySQL", false);
		sql.addDefault("Host", "host");
		sql.addDefault("Database", "database");
		sql.addDefault("User", "user");
		sql.addDefault("Passwort", "password");
		
		// Makes save write every default key the file lacks, so a fresh server gets a complete
		// template.
		sql.options().copyDefaults(true);
		try {
			// A file that does not parse is not saved over; the defaults stand in for it.
			if (file.exists()) new YamlConfiguration().load(file);
			sql.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	/*##########################################################################################################################Load MySQL Settings*/
	public static void loadMySQLSettings(){
		// Once setDefaultMySQL has run, getString falls back to the defaults registered there, so
		// a missing key gives the placeholder word rather than null.
		Host = sql.getString("Host");
		Database = sql.getString("Database");
		User = sql.getString("User");
		Passwort = sql.getString("Passwort");
	}
	
	/*##########################################################################################################################Create MySQL Connection*/
	public static void ConnectMySQL(){
		// Replaces any earlier connection in Main.mysql; every MySQLStats call goes through this
		// field.
		Main.mysql = new MySQL(Host, Database, User, Passwort);
		Main.mysql.update("CREATE TABLE IF NOT EXISTS TTT(UUID varchar(64), KILLS int, DEATHS int, POINTS int, TPASS int, DPASS int);");
		// Runs first at tick 0 and then every 216000 ticks, which at the nominal 20 ticks per
		// second is every 10800 seconds, or three hours; the statement has no effect once the
		// table exists.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getplugin(), new Runnable(){
			@Override
			public void run(){
				Main.mysql.update("CREATE TABLE IF NOT EXISTS TTT(UUID varchar(64), KILLS int, DEATHS int, POINTS int, TPASS int, DPASS int);");
				}
		}, 0, 216000);
	}

}

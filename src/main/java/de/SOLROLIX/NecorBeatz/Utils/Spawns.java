/*
 * Stores named positions in a YAML file and reads them back as Bukkit locations. Every setter
 * copies the player's current position (or the block they look at) into a section of one shared
 * configuration and saves the whole file at once. Every getter rebuilds a Location from that
 * section, or tells the player and returns their own location if the section is absent. Numbered
 * game spawns live under "Map1.<i>" and numbered blocks under "Block.<i>", and spawnPlayerIngame
 * spreads all online players across the game spawns.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Spawns {
	
	/**
	 * The path is relative to the server's working directory. If the file does not exist yet,
	 * loadConfiguration yields an empty configuration and the first save writes the file.
	 */
	public static File file = new File("plugins/TTT", "Locations.yml");
	/**
	 * Loaded once when the class initialises, and every method reads or mutates this same object.
	 * Hand edits to the file while the server runs are not seen, and the next save overwrites them
	 * with the in-memory contents.
	 */
	public static FileConfiguration spawnFile = YamlConfiguration.loadConfiguration(file);

	/**
	 * Fields go under "Lobby.<key>". Yaw and pitch are floats widened to double, and the world is
	 * stored by name so the getter can resolve it again with Bukkit.getWorld.
	 */
	public static void setLobbyLocation(Player p) {
		String spawn = "Lobby";
		double x = p.getLocation().getX();
		double y = p.getLocation().getY();
		double z = p.getLocation().getZ();
		double yaw = p.getLocation().getYaw();
		double pitch = p.getLocation().getPitch();
		String world = p.getLocation().getWorld().getName();
		
		spawnFile.set(spawn + ".x", x);
		spawnFile.set(spawn + ".y", y);
		spawnFile.set(spawn + ".z", z);
		spawnFile.set(spawn + ".yaw", yaw);
		spawnFile.set(spawn + ".pitch", pitch);
		spawnFile.set(spawn + ".world", world);
		// Saving right after the sets makes the spawn survive a restart. A failed write only
		// prints a stack trace, so the value stays in memory but not on disk.
		try {
			spawnFile.save(file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same layout as the lobby spawn, under the "Spectator" section.
	 */
	public static void setSpectatorLocation(Player p) {
		String spawn = "Spectator";
		double x = p.getLocation().getX();
		double y = p.getLocation().getY();
		double z = p.getLocation().getZ();
		double yaw = p.getLocation().getYaw();
		double pitch = p.getLocation().getPitch();
		String world = p.getLocation().getWorld().getName();
		
		spawnFile.set(spawn + ".x", x);
		spawnFile.set(spawn + ".y", y);
		spawnFile.set(spawn + ".z", z);
		spawnFile.set(spawn + ".yaw", yaw);
		spawnFile.set(spawn + ".pitch", pitch);
		spawnFile.set(spawn + ".world", world);
		try {
			spawnFile.save(file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * contains checks the section itself, so the spawn counts as present once any of its keys
	 * exists. When it is missing, the player gets the message and their own location, so this
	 * method never returns null.
	 */
	public static Location getSpectatorLocation(Player p) {
		String spawn = "Spectator";
		if (spawnFile.contains(spawn)) {
			double x = spawnFile.getDouble(spawn + ".x");
			double y = spawnFile.getDouble(spawn + ".y");
			double z = spawnFile.getDouble(spawn + ".z");
			double yaw = spawnFile.getDouble(spawn + ".yaw");
			double pitch = spawnFile.getDouble(spawn + ".pitch");
			String world = spawnFile.getString(spawn + ".world");
			// Pitch and yaw are applied after construction because this constructor takes only
			// coordinates. The casts narrow the stored doubles back to the floats that Location
			// holds.
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			return loc;
		} else {
			p.sendMessage(Messages.prefix+Messages.noSpawn);
		} 
		return p.getLocation();
	}
	
	/**
	 * Same layout under "TestOutside"; getTestOutsideLocation reads it back.
	 */
	public static void setTestOutsideLocation(Player p) {
		String spawn = "TestOutside";
		double x = p.getLocation().getX();
		double y = p.getLocation().getY();
		double z = p.getLocation().getZ();
		double yaw = p.getLocation().getYaw();
		double pitch = p.getLocation().getPitch();
		String world = p.getLocation().getWorld().getName();
		
		spawnFile.set(spawn + ".x", x);
		spawnFile.set(spawn + ".y", y);
		spawnFile.set(spawn + ".z", z);
		spawnFile.set(spawn + ".yaw", yaw);
		spawnFile.set(spawn + ".pitch", pitch);
		spawnFile.set(spawn + ".world", world);
		try {
			spawnFile.save(file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same layout under "TestInside"; getTestInsideLocation reads it back.
	 */
	public static void setTestInsideLocation(Player p) {
		String spawn = "TestInside";
		double x = p.getLocation().getX();
		double y = p.getLocation().getY();
		double z = p.getLocation().getZ();
		double yaw = p.getLocation().getYaw();
		double pitch = p.getLocation().getPitch();
		String world = p.getLocation().getWorld().getName();
		
		spawnFile.set(spawn + ".x", x);
		spawnFile.set(spawn + ".y", y);
		spawnFile.set(spawn + ".z", z);
		spawnFile.set(spawn + ".yaw", yaw);
		spawnFile.set(spawn + ".pitch", pitch);
		spawnFile.set(spawn + ".world", world);
		try {
			spawnFile.save(file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Reads "TestOutside" with the same fallback to the player's location and message as the other
	 * getters.
	 */
	public static Location getTestOutsideLocation(Player p) {
		String spawn = "TestOutside";
		if (spawnFile.contains(spawn)) {
			double x = spawnFile.getDouble(spawn + ".x");
			double y = spawnFile.getDouble(spawn + ".y");
			double z = spawnFile.getDouble(spawn + ".z");
			double yaw = spawnFile.getDouble(spawn + ".yaw");
			double pitch = spawnFile.getDouble(spawn + ".pitch");
			String world = spawnFile.getString(spawn + ".world");
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			return loc;
		} else {
			p.sendMessage(Messages.prefix+Messages.noSpawn);
		} 
		return p.getLocation();
	}
	
	public static Location getTestInsideLocation(Player p) {
		String spawn = "TestInside";
		if (spawnFile.contains(spawn)) {
			double x = spawnFile.getDouble(spawn + ".x");
			double y = spawnFile.getDouble(spawn + ".y");
			double z = spawnFile.getDouble(spawn + ".z");
			double yaw = spawnFile.getDouble(spawn + ".yaw");
			double pitch = spawnFile.getDouble(spawn + ".pitch");
			String world = spawnFile.getString(spawn + ".world");
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			return loc;
		} else {
			p.sendMessage(Messages.prefix+Messages.noSpawn);
		} 
		return p.getLocation();
	}

	/**
	 * Stores spawn number i under "Map1.<i>". spawnPlayerIngame counts up from 1 and jumps back to
	 * 1 at the first missing index, so only spawns numbered consecutively from 1 are reached. For
	 * example, with 1, 2 and 4 set, spawn 4 is never used.
	 */
	public static void setGameLocation(Player p, int i) {
		String spawn = "Map1";

		double x = p.getLocation().getX();
		double y = p.getLocation().getY();
		double z = p.getLocation().getZ();
		double yaw = p.getLocation().getYaw();
		double pitch = p.getLocation().getPitch();
		String world = p.getLocation().getWorld().getName();
		spawnFile.set(spawn + "." + i + ".x", x);
		spawnFile.set(spawn + "." + i + ".y", y);
		spawnFile.set(spawn + "." + i + ".z", z);
		spawnFile.set(spawn + "." + i + ".yaw", yaw);
		spawnFile.set(spawn + "." + i + ".pitch", pitch);
		spawnFile.set(spawn + "." + i + ".world", world);
		try {
			spawnFile.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Records the block the player looks at, up to 200 blocks away; with a null set, only air is
	 * seen through. Coordinates are stored as integer block positions, together with the player's
	 * world name, under "Block.<i>".
	 */
	public static void setBlock(Player p, int i) {
		Location target = p.getTargetBlock((HashSet<Byte>) null, 200).getLocation().clone();
		String spawn = "Block";
		int x = target.getBlockX();
		int y = target.getBlockY();
		int z = target.getBlockZ();
		String world = p.getLocation().getWorld().getName();

		spawnFile.set(spawn + "." + i + ".x", x);
		spawnFile.set(spawn + "." + i + ".y", y);
		spawnFile.set(spawn + "." + i + ".z", z);
		spawnFile.set(spawn + "." + i + ".world", world);
		try {
			spawnFile.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	public static Location getBlock(Player p, int i) {
		String spawn = "Block";
		// An index never set gets the message and the player's location, like a missing spawn.
		if (spawnFile.contains(spawn + "." + i)) {
			int x = spawnFile.getInt(spawn + "." + i + ".x");
			int y = spawnFile.getInt(spawn + "." + i + ".y");
			int z = spawnFile.getInt(spawn + "." + i + ".z");
			String world = spawnFile.getString(spawn + "." + i + ".world");
			// No yaw or pitch is stored, so the Location sits on the block's integer corner with
			// default facing.
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			return loc;
		} else {
			p.sendMessage(Messages.prefix+Messages.noSpawn);
		} 
		return p.getLocation();
	}
	
	/**
	 * Like setBlock but unindexed: a single "Button" section that each call overwrites.
	 */
	public static void setButton(Player p) {
		Location target = p.getTargetBlock((HashSet<Byte>) null, 200).getLocation().clone();
		String spawn = "Button";
		int x = target.getBlockX();
		int y = target.getBlockY();
		int z = target.getBlockZ();
		String world = p.getLocation().getWorld().getName();

		spawnFile.set(spawn + ".x", x);
		spawnFile.set(spawn + ".y", y);
		spawnFile.set(spawn + ".z", z);
		spawnFile.set(spawn + ".world", world);
		try {
			spawnFile.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}

	public static Location getButton(Player p) {
		String spawn = "Button";
		if (spawnFile.contains(spawn)) {
			int x = spawnFile.getInt(spawn + ".x");
			int y = spawnFile.getInt(spawn + ".y");
			int z = spawnFile.getInt(spawn + ".z");
			String world = spawnFile.getString(spawn + ".world");
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			return loc;
		} else {
			p.sendMessage(Messages.prefix+Messages.noSpawn);
		} 
		return p.getLocation();
	}
	
	/**
	 * Reads the "Lobby" section written by setLobbyLocation, with the same missing-spawn fallback.
	 */
	public static Location getLobbyLocation(Player p) {
		String spawn = "Lobby";
		if (spawnFile.contains(spawn)) {
			double x = spawnFile.getDouble(spawn + ".x");
			double y = spawnFile.getDouble(spawn + ".y");
			double z = spawnFile.getDouble(spawn + ".z");
			double yaw = spawnFile.getDouble(spawn + ".yaw");
			double pitch = spawnFile.getDouble(spawn + ".pitch");
			String world = spawnFile.getString(spawn + ".world");
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			return loc;
		} else {
			p.sendMessage(Messages.prefix+Messages.noSpawn);
		} 
		return p.getLocation();
	}

	/**
	 * Players are matched to spawns in the order getOnlinePlayers yields them. i is raised before
	 * reading, so the first player gets "Map1.1", the second "Map1.2". A player whose index has no
	 * entry starts again at "Map1.1", so more players than spawns share them.
	 */
	public static void spawnPlayerIngame() {
		int i = 0;
		String spawn = "Map1";
		for (Player all : Bukkit.getOnlinePlayers()) {
		i++;
			// With spawns 1, 2 and 3 and five players, the fourth player raises i to 4, finds
			// nothing and takes 1, and the fifth takes 2.
			if (!spawnFile.contains(spawn + "." + i)) i = 1;
			double x = spawnFile.getDouble(spawn + "." + i + ".x");
			double y = spawnFile.getDouble(spawn + "." + i + ".y");
			double z = spawnFile.getDouble(spawn + "." + i + ".z");
			double yaw = spawnFile.getDouble(spawn + "." + i + ".yaw");
			double pitch = spawnFile.getDouble(spawn + "." + i + ".pitch");
			String world = spawnFile.getString(spawn + "." + i + ".world");
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			all.teleport(loc);
		}
	}
}

package de.SOLROLIX.NecorBeatz.MySQL;

import java.util.UUID;

import org.bukkit.Bukkit;

public class UUIDFetcher {
	
	/*##########################################################################################################################Get UUID of a Name*/
	/**
	 * The UUID the server gives that name, so it matches the one its player has when joining.
	 */
	@SuppressWarnings("deprecation")
	public static UUID getUUID(String name){
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}
}

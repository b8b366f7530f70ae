package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.GamePhases.Lobby;
import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.MOTD;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;
import de.SOLROLIX.NecorBeatz.Utils.TraitorPass;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave
implements Listener
{
@EventHandler
public void onQuit(PlayerQuitEvent e)
{
	Player p = e.getPlayer();
	
	e.setQuitMessage(Messages.playerQuit.replaceAll("%player%", p.getDisplayName()));
	
	/*
	 * Wenn weniger Spieler online sind als Minplayer angegeben und der counter läuft...
	 */
	if (Main.status == ServerStatus.Counter) {
		int i = Config.configFile.getInt("Game.MinPlayer");
		// The quitting player still counts as online during this event, so equality means the
		// count is about to fall below MinPlayer.
		if (Bukkit.getOnlinePlayers().size() == i)
		{
			/*
			 * ...cancelt alle Tasks des Plugins, reset Lobby und starte sie neu! Stoppt den Counter...
			 */
			Bukkit.getScheduler().cancelTasks(Main.getplugin());
			// Tasks are cancelled first so that the restarted lobby scheduler and MOTD task keep
			// running.
			Lobby.onLobbyScheduler();
			MOTD.motdSetter();

			Main.status = ServerStatus.Lobby;
		}
	}
	
	/*
	 * arraylists reset et al
	 */
	if (PlayerManager.InGame.contains(p))
		PlayerManager.InGame.remove(p);
	
	if (PlayerManager.UseTraitorPass.contains(p))
		PlayerManager.UseTraitorPass.remove(p);
	
	if (PlayerManager.UseDetectivPass.contains(p))
		PlayerManager.UseDetectivPass.remove(p);
    
    if (TraitorPass.hasUse.contains(p))
        TraitorPass.hasUse.remove(p);

	/*
	 * Prüft, ob jemand gewonnen hat...
	 */
	if (Main.status == ServerStatus.Ingame)
		PlayerManager.checkWin();
}
}

/*
 * Loads the player-facing texts from a YAML file under plugins/TTT, writes German defaults for any
 * key the file lacks, and keeps each text in a public static string with & colour codes turned
 * into § codes. setDefaultMessages registers the defaults, saves the merged result and then calls
 * loadMessages. loadMessages re-reads the file and fills the fields, which other code reads
 * directly. All state is static and shared, so the fields hold empty strings until loadMessages
 * has run. Calling loadMessages on its own needs the defaults to be registered first: a key
 * missing from both the file and the defaults gives null from getString, and the replaceAll call
 * on it then throws.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	/**
	 * The path is relative to the process's working directory, so the file lands in plugins/TTT
	 * wherever the server is started from.
	 */
	public static File file = new File("plugins/TTT", "Messages.yml");
	/**
	 * Parsed once, when the class is first used; Bukkit's loadConfiguration returns an empty
	 * configuration instead of throwing if the file is absent. Later loads refill this same
	 * object, so the defaults registered on it in setDefaultMessages survive each reload.
	 */
	public static FileConfiguration messagesFile = YamlConfiguration.loadConfiguration(file);

	/**
	 * Each field starts as an empty string, so code that reads it before loadMessages sees ""
	 * rather than null. A field name does not always match its key: passUse is read from
	 * "pass.allreadyUse" and PassItems from "item.pass".
	 */
	public static String prefix = "", noSpawn = "", playerJoin = "", playerQuit = "", waiting = "", counter = "",
			pregame = "", ingame = "", restart = "", ender_chest = "", killTraitor = "", killInnocent = "",
			killDetectiv = "", addKarma = "", removeKarma = "", commandStart = "", detectiveCheck = "",
			TitelTopTraitor = "", TitelDownTraitor = "", TitelTopDetectiv = "", TitelDownDetectiv = "",
			TitelTopInnocent = "", TitelDownInnocent = "", TitelWinInnocent = "", TitelWinTraitor = "",
			testerStart = "", testerCheck = "", testerinUse = "", traitorStart = "", traitorEnd = "", passT = "",
			passD = "", passUse = "", passcannotUse = "", pointsTGive = "", pointsTRemove = "", pointsDGive = "",
			pointsDRemove = "", shopNotIngame = "", notEnoughPoints = "", motdLobby = "", motdCounter = "",
			motdPregame = "", motdIngame = "", motdRestart = "", rang1 = "", rang2 = "", rang3 = "", rang4 = "",
			rang5 = "", rang6 = "", rang7 = "", rang8 = "", rang9 = "", rang10 = "", rang11 = "", rang12 = "",
			rang13 = "", rang14 = "", rang15 = "", rang16 = "", chatFormat = "", statsNotExist = "", startMessages = "",
			startError = "", PassItems = "", LeaveItems = "", TeleportItems = "";

	/*
	 * Placeholders: %player% --> REPLACE WITH PlayerName %message% -->
	 * REPLACE WITH MESSAGE %int% --> REPLACE WITH AN INTEGER %status% -->
	 * REPLACE WITH Status of Player %players% -->
	 * REPLACE WITH TRAITORS / INNOCENTS / DETECTIVES
	 * 
	 */

	public static void setDefaultMessages() {
		// Keys are case-sensitive and a dot nests sections, so "kill.traitor" is stored as traitor
		// under a kill section. Renaming a key here means any text an admin edited under the old
		// key is no longer read, and the new default is written beside it.
		messagesFile.addDefault("Prefix", "&7[&5TTT&7] ");

		messagesFile.addDefault("NoSpawn", "&cEs wurde keine Lobby gesetzt");

		messagesFile.addDefault("PlayerJoin", "&7>> %player% hat das Spiel betreten");
		messagesFile.addDefault("PlayerQuit", "&7<< %player% &chat das Spiel verlassen");
		messagesFile.addDefault("Waiting", "&cEs wird auf weitere Spieler gewartet");
		messagesFile.addDefault("Counter", "&aDas Spiel startet in &e%int% &asekunden");
		messagesFile.addDefault("pregame", "&aSchutzzeit endet in &e%int% &asekunden");
		messagesFile.addDefault("ingame", "&aDas Spiel endet in &e%int% &asekunden");
		messagesFile.addDefault("restart", "&aServer startet in &e%int% &aneu");
		messagesFile.addDefault("ender-chest", "&cDu kannst das Eisenschwert noch nicht aufheben");

		messagesFile.addDefault("Command.Start", "&aDu hast das Spiel gestartet");

		messagesFile.addDefault("Chat.Format", "%player% &e>> &7%message%");

		messagesFile.addDefault("TitelMessage.Top.Traitor", "&cDu bist nun ein Traitor");
		messagesFile.addDefault("TitelMessage.Down.Traitor", "&eT\u00f6te alle Innocents und Detektive");

		messagesFile.addDefault("TitelMessage.Top.Detectiv", "&cDu bist nun ein Detektiv");
		messagesFile.addDefault("TitelMessage.Down.Detectiv", "&eT\u00f6te alle Traitor");

		messagesFile.addDefault("TitelMessage.Top.Innocent", "&cDu bist nun ein Innocent");
		messagesFile.addDefault("TitelMessage.Down.Innocent", "&eT\u00f6te alle Traitor");

		messagesFile.addDefault("TitelMessage.Win.Innocent", "&cDie Innocents und Detektive haben gewonnen");
		messagesFile.addDefault("TitelMessage.Win.Traitor", "&eDie Traitor haben gewonnen");

		messagesFile.addDefault("kill.traitor", "&aDu hast einen Traitor get\u00f6tet");
		messagesFile.addDefault("kill.innocent", "&aDu hast einen Innocent get\u00f6tet");
		messagesFile.addDefault("kill.detectiv", "&aDu hast einen Detektiv get\u00f6tet");

		messagesFile.addDefault("kill.addKarma", "&a+ &e%int% &aKarma");
		messagesFile.addDefault("kill.removeKarma", "&c- &e%int% &cKarma");

		messagesFile.addDefault("detective.check", "&a%player% &7war ein %status%");

		messagesFile.addDefault("tester.start", "&a%player% &7wird getestet...");
		messagesFile.addDefault("tester.check", "&a%player% &7ist ein %status%");
		messagesFile.addDefault("tester.inUse", "&cDer Tester wird gerade benutzt");

		messagesFile.addDefault("traitor.StartMessage", "&7Traitor sind... %players%");
		messagesFile.addDefault("traitor.EndMessage", "&7Traitor waren... %players%");

		messagesFile.addDefault("pass.useTraitorPass", "&7Du hast einen &cTraitor &7Pass benutzt");
		messagesFile.addDefault("pass.useDetectivePass", "&7Du hast einen &1Detective &7Pass benutzt");
		messagesFile.addDefault("pass.allreadyUse", "&cDu hast bereits einen Pass benutzt");
		messagesFile.addDefault("pass.cannotUse", "&cEs k\u00f6nnen aktuell keine P\u00e4sse benutzt werden");

		messagesFile.addDefault("points.GiveTraitorPoints", "&aDu bekommst &e%int% &aTraitor-Punkte");
		messagesFile.addDefault("points.GiveDetectivePoints", "&aDu bekommst &e%int% &aDetective-Punkte");
		messagesFile.addDefault("points.RemoveTraitorPoints", "&cDu verlierst &e%int% &cTraitor-Punkte");
		messagesFile.addDefault("points.RemoveDetectivePoints", "&cDu verlierst &e%int% &cDetective-Punkte");

		messagesFile.addDefault("motd.lobby", "&aLobby");
		messagesFile.addDefault("motd.counter", "&aCounter");
		messagesFile.addDefault("motd.pregame", "&cPregame");
		messagesFile.addDefault("motd.ingame", "&cIngame");
		messagesFile.addDefault("motd.restart", "&4Restart");

		messagesFile.addDefault("prefix.rang1", "&7[&aRang1&7] ");
		messagesFile.addDefault("prefix.rang2", "&7[&aRang2&7] ");
		messagesFile.addDefault("prefix.rang3", "&7[&aRang3&7] ");
		messagesFile.addDefault("prefix.rang4", "&7[&aRang4&7] ");
		messagesFile.addDefault("prefix.rang5", "&7[&aRang5&7] ");
		messagesFile.addDefault("prefix.rang6", "&7[&aRang6&7] ");
		messagesFile.addDefault("prefix.rang7", "&7[&aRang7&7] ");
		messagesFile.addDefault("prefix.rang8", "&7[&aRang8&7] ");
		messagesFile.addDefault("prefix.rang9", "&7[&aRang9&7] ");
		messagesFile.addDefault("prefix.rang10", "&7[&aRang10&7] ");
		messagesFile.addDefault("prefix.rang11", "&7[&aRang11&7] ");
		messagesFile.addDefault("prefix.rang12", "&7[&aRang12&7] ");
		messagesFile.addDefault("prefix.rang13", "&7[&aRang13&7] ");
		messagesFile.addDefault("prefix.rang14", "&7[&aRang14&7] ");
		messagesFile.addDefault("prefix.rang15", "&7[&aRang15&7] ");
		messagesFile.addDefault("prefix.rang16", "&7[&aRang16&7] ");

		// Some defaults already carry § instead of &; loadMessages leaves these unchanged because
		// it replaces only &.
		messagesFile.addDefault("item.pass", "\u00a7cP\u00e4sse");
		messagesFile.addDefault("item.leave", "&aZur\u00fcck zur Lobby");
		messagesFile.addDefault("item.teleport", "\u00a7aTeleporter");

		messagesFile.addDefault("stats.notExist", "&cDer Spieler exestiert nicht in der Datenbank");

		messagesFile.addDefault("Start.message", "\u00a7aDu hast das Spiel gestartet");
		messagesFile.addDefault("Start.error", "\u00a7cEs sind zu wenig Spieler Online");

		messagesFile.addDefault("shop.notIngame", "&cDer Shop kann erst Ingame ge\u00f6ffnet werden");
		messagesFile.addDefault("shop.notEnoughPoints", "&cDu hast nicht genug Punkte");

		// With copyDefaults on, the save below writes every default whose key is missing from the
		// loaded data, while keys already present keep their edited values.
		messagesFile.options().copyDefaults(true);

		try {
			// A file that does not parse is not saved over, so the texts in it are kept; the
			// defaults stand in for them until it is mended.
			if (file.exists()) new YamlConfiguration().load(file);
			// The values written are the ones read when the class was first loaded, plus the
			// copied defaults, so changes made to the file on disk since then are replaced by this
			// copy.
			messagesFile.save(file);
		} catch (IOException e) {
			// Errors are only printed, and loadMessages below still runs, so the fields are filled
			// from whatever the configuration holds.
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}

		// Reloads from disk so the fields reflect the file as just written, or as it stands if the
		// save was skipped.
		loadMessages();
	}

	public static void loadMessages() {

		try {
			// If the file is missing, FileNotFoundException is thrown before anything is read, so
			// the configuration keeps its earlier contents and defaults. Each failure is printed
			// and the fields below are filled anyway.
			messagesFile.load(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}

		statsNotExist = messagesFile.getString("stats.notExist").replaceAll("&", "\u00a7");

		// The sixteen rank prefixes are read one by one from prefix.rang1 to prefix.rang16; adding
		// a rank needs a field, a default and a line here.
		rang1 = messagesFile.getString("prefix.rang1").replaceAll("&", "\u00a7");
		rang2 = messagesFile.getString("prefix.rang2").replaceAll("&", "\u00a7");
		rang3 = messagesFile.getString("prefix.rang3").replaceAll("&", "\u00a7");
		rang4 = messagesFile.getString("prefix.rang4").replaceAll("&", "\u00a7");
		rang5 = messagesFile.getString("prefix.rang5").replaceAll("&", "\u00a7");
		rang6 = messagesFile.getString("prefix.rang6").replaceAll("&", "\u00a7");
		rang7 = messagesFile.getString("prefix.rang7").replaceAll("&", "\u00a7");
		rang8 = messagesFile.getString("prefix.rang8").replaceAll("&", "\u00a7");
		rang9 = messagesFile.getString("prefix.rang9").replaceAll("&", "\u00a7");
		rang10 = messagesFile.getString("prefix.rang10").replaceAll("&", "\u00a7");
		rang11 = messagesFile.getString("prefix.rang11").replaceAll("&", "\u00a7");
		rang12 = messagesFile.getString("prefix.rang12").replaceAll("&", "\u00a7");
		rang13 = messagesFile.getString("prefix.rang13").replaceAll("&", "\u00a7");
		rang14 = messagesFile.getString("prefix.rang14").replaceAll("&", "\u00a7");
		rang15 = messagesFile.getString("prefix.rang15").replaceAll("&", "\u00a7");
		rang16 = messagesFile.getString("prefix.rang16").replaceAll("&", "\u00a7");

		// Only colour codes are converted here; placeholders such as %player% and %message% stay
		// in the string unchanged.
		chatFormat = messagesFile.getString("Chat.Format").replaceAll("&", "\u00a7");

		motdLobby = messagesFile.getString("motd.lobby").replaceAll("&", "\u00a7");
		motdCounter = messagesFile.getString("motd.counter").replaceAll("&", "\u00a7");
		motdPregame = messagesFile.getString("motd.pregame").replaceAll("&", "\u00a7");
		motdIngame = messagesFile.getString("motd.ingame").replaceAll("&", "\u00a7");
		motdRestart = messagesFile.getString("motd.restart").replaceAll("&", "\u00a7");

		notEnoughPoints = messagesFile.getString("shop.notEnoughPoints").replaceAll("&", "\u00a7");
		shopNotIngame = messagesFile.getString("shop.notIngame").replaceAll("&", "\u00a7");

		passT = messagesFile.getString("pass.useTraitorPass").replaceAll("&", "\u00a7");
		passD = messagesFile.getString("pass.useDetectivePass").replaceAll("&", "\u00a7");
		passUse = messagesFile.getString("pass.allreadyUse").replaceAll("&", "\u00a7");
		passcannotUse = messagesFile.getString("pass.cannotUse").replaceAll("&", "\u00a7");

		// Prefix has a capital P at the top level and is a different key from the prefix section
		// that holds the rank texts, since keys are case-sensitive.
		prefix = messagesFile.getString("Prefix").replaceAll("&", "\u00a7");

		noSpawn = messagesFile.getString("NoSpawn").replaceAll("&", "\u00a7");

		playerJoin = messagesFile.getString("PlayerJoin").replaceAll("&", "\u00a7");
		playerQuit = messagesFile.getString("PlayerQuit").replaceAll("&", "\u00a7");

		waiting = messagesFile.getString("Waiting").replaceAll("&", "\u00a7");
		counter = messagesFile.getString("Counter").replaceAll("&", "\u00a7");
		pregame = messagesFile.getString("pregame").replaceAll("&", "\u00a7");
		ender_chest = messagesFile.getString("ender-chest").replaceAll("&", "\u00a7");

		ingame = messagesFile.getString("ingame").replaceAll("&", "\u00a7");

		restart = messagesFile.getString("restart").replaceAll("&", "\u00a7");

		detectiveCheck = messagesFile.getString("detective.check").replaceAll("&", "\u00a7");

		testerStart = messagesFile.getString("tester.start").replaceAll("&", "\u00a7");
		testerCheck = messagesFile.getString("tester.check").replaceAll("&", "\u00a7");
		testerinUse = messagesFile.getString("tester.inUse").replaceAll("&", "\u00a7");

		pointsTGive = messagesFile.getString("points.GiveTraitorPoints").replaceAll("&", "\u00a7");
		pointsDGive = messagesFile.getString("points.GiveDetectivePoints").replaceAll("&", "\u00a7");
		pointsTRemove = messagesFile.getString("points.RemoveTraitorPoints").replaceAll("&", "\u00a7");
		pointsDRemove = messagesFile.getString("points.RemoveDetectivePoints").replaceAll("&", "\u00a7");

		traitorStart = messagesFile.getString("traitor.StartMessage").replaceAll("&", "\u00a7");
		traitorEnd = messagesFile.getString("traitor.EndMessage").replaceAll("&", "\u00a7");

		killTraitor = messagesFile.getString("kill.traitor").replaceAll("&", "\u00a7");
		killInnocent = messagesFile.getString("kill.innocent").replaceAll("&", "\u00a7");
		killDetectiv = messagesFile.getString("kill.detectiv").replaceAll("&", "\u00a7");

		addKarma = messagesFile.getString("kill.addKarma").replaceAll("&", "\u00a7");
		removeKarma = messagesFile.getString("kill.removeKarma").replaceAll("&", "\u00a7");

		// Start.message and Command.Start are separate keys with the same default wording; each
		// field reads only its own key.
		startMessages = messagesFile.getString("Start.message").replaceAll("&", "\u00a7");
		startError = messagesFile.getString("Start.error").replaceAll("&", "\u00a7");

		commandStart = messagesFile.getString("Command.Start").replaceAll("&", "\u00a7");

		TitelTopTraitor = messagesFile.getString("TitelMessage.Top.Traitor").replaceAll("&", "\u00a7");
		TitelDownTraitor = messagesFile.getString("TitelMessage.Down.Traitor").replaceAll("&", "\u00a7");

		TitelTopDetectiv = messagesFile.getString("TitelMessage.Top.Detectiv").replaceAll("&", "\u00a7");
		TitelDownDetectiv = messagesFile.getString("TitelMessage.Down.Detectiv").replaceAll("&", "\u00a7");

		TitelTopInnocent = messagesFile.getString("TitelMessage.Top.Innocent").replaceAll("&", "\u00a7");
		TitelDownInnocent = messagesFile.getString("TitelMessage.Down.Innocent").replaceAll("&", "\u00a7");

		TitelWinInnocent = messagesFile.getString("TitelMessage.Win.Innocent").replaceAll("&", "\u00a7");
		TitelWinTraitor = messagesFile.getString("TitelMessage.Win.Traitor").replaceAll("&", "\u00a7");

		// Item names go through the same conversion; the § already in the item.pass and
		// item.teleport defaults passes through untouched.
		PassItems = messagesFile.getString("item.pass").replaceAll("&", "\u00a7");
		LeaveItems = messagesFile.getString("item.leave").replaceAll("&", "\u00a7");
		TeleportItems = messagesFile.getString("item.teleport").replaceAll("&", "\u00a7");

	}

}

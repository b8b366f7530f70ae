/*
 * Builds a sidebar scoreboard whose layout depends on the shared Main.status value. Each branch
 * makes a fresh board with one dummy objective and fills six sidebar lines. Each line gets an
 * invisible color-code entry, and its visible text sits in a team prefix. Name-tag coloring uses
 * further teams: rank prefixes from Messages in the waiting phases when Prefix.Enable is set, and
 * role colors in Ingame taken from the PlayerManager sets. Every shown value is fixed when the
 * board is built, so a changed count, karma or role appears only after another call.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLStats;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Holds no state of its own; each call reads Main.status, Config.configFile, Messages and the
 * PlayerManager sets afresh.
 */
public class Scoreboards {

	/**
	 * Builds a new sidebar board for the current ServerStatus. In Lobby and Counter only p gets it,
	 * because it shows p's karma; in Pregame every online player gets it. In Ingame only p gets it,
	 * because its content depends on p's role.
	 * Restart matches no branch and leaves existing boards alone.
	 */
	public static void setScoreboard(Player p) {
		if ((Main.status == ServerStatus.Lobby) || (Main.status == ServerStatus.Counter)) {
			// A new board on every call lets the fixed team names below be registered again,
			// because Bukkit rejects registerNewTeam for a name that already exists on the same
			// board.
			Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
			// With a dummy criterion the scores change only where this code sets them, so the
			// values 5 down to 0 serve purely as line order, with the highest shown at the top of
			// the sidebar.
			Objective obj = board.registerNewObjective("noflicker", "dummy");
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			// The config text marks colors with &, and replaceAll turns each & into the section
			// sign the client renders, so "&6TTT" becomes "§6TTT".
			obj.setDisplayName(Config.configFile.getString("Scoreboard.SetName").replaceAll("&","§"));

			// Each line's entry is a bare color code, which renders as nothing, so the sidebar
			// shows only the team prefix; distinct codes keep the six entries from merging into
			// one score.
			Team line5 = board.registerNewTeam("5");
			line5.addEntry(ChatColor.RED.toString());
			// A prefix of only a color code leaves this line visually empty, as a spacer between
			// the title and the next label.
			line5.setPrefix("§a");
			obj.getScore(ChatColor.RED.toString()).setScore(5);

			Team line4 = board.registerNewTeam("4");
			line4.addEntry(ChatColor.GREEN.toString());
			line4.setPrefix("§fMap§7:");
			obj.getScore(ChatColor.GREEN.toString()).setScore(4);

			Team line3 = board.registerNewTeam("3");
			line3.addEntry(ChatColor.AQUA.toString());
			// The map name comes from config with the same & conversion, shown in yellow under the
			// "Map:" label.
			line3.setPrefix("§e" + Config.configFile.getString("Scoreboard.MapName").replaceAll("&","§"));
			obj.getScore(ChatColor.AQUA.toString()).setScore(3);

			Team line2 = board.registerNewTeam("2");
			line2.addEntry(ChatColor.BLUE.toString());
			line2.setPrefix("§b");
			obj.getScore(ChatColor.BLUE.toString()).setScore(2);

			Team line1 = board.registerNewTeam("1");
			line1.addEntry(ChatColor.BLACK.toString());
			line1.setPrefix("§fKarma§7:");
			obj.getScore(ChatColor.BLACK.toString()).setScore(1);

			Team line0 = board.registerNewTeam("0");
			line0.addEntry(ChatColor.GOLD.toString());
			// The points shown here are read for p, who alone gets this board below.
			line0.setPrefix("§b" + MySQLStats.getPoints(p.getUniqueId().toString()));
			obj.getScore(ChatColor.GOLD.toString()).setScore(0);

			// Zero-padded names keep the sixteen rank teams in string order, so "010" sorts after
			// "009" instead of right after "001".
			Team r1 = board.registerNewTeam("001");
			r1.setPrefix(Messages.rang1);
			Team r2 = board.registerNewTeam("002");
			r2.setPrefix(Messages.rang2);
			Team r3 = board.registerNewTeam("003");
			r3.setPrefix(Messages.rang3);
			Team r4 = board.registerNewTeam("004");
			r4.setPrefix(Messages.rang4);
			Team r5 = board.registerNewTeam("005");
			r5.setPrefix(Messages.rang5);
			Team r6 = board.registerNewTeam("006");
			r6.setPrefix(Messages.rang6);
			Team r7 = board.registerNewTeam("007");
			r7.setPrefix(Messages.rang7);
			Team r8 = board.registerNewTeam("008");
			r8.setPrefix(Messages.rang8);
			Team r9 = board.registerNewTeam("009");
			r9.setPrefix(Messages.rang9);
			Team r10 = board.registerNewTeam("010");
			r10.setPrefix(Messages.rang10);
			Team r11 = board.registerNewTeam("011");
			r11.setPrefix(Messages.rang11);
			Team r12 = board.registerNewTeam("012");
			r12.setPrefix(Messages.rang12);
			Team r13 = board.registerNewTeam("013");
			r13.setPrefix(Messages.rang13);
			Team r14 = board.registerNewTeam("014");
			r14.setPrefix(Messages.rang14);
			Team r15 = board.registerNewTeam("015");
			r15.setPrefix(Messages.rang15);
			Team r16 = board.registerNewTeam("016");
			r16.setPrefix(Messages.rang16);

			// When Prefix.Enable is false, the rank teams stay empty and no name on this board
			// gets a rank prefix.
			if(Config.configFile.getBoolean("Prefix.Enable")){
				// Each online player is tested against all sixteen permissions in ascending order.
				// A player can belong to only one team per board, so a player holding several ends
				// in the last match: holding ttt.rang2 and ttt.rang5 leaves them in team 005.
				for (Player all : Bukkit.getOnlinePlayers()) {

					if (all.hasPermission("ttt.rang1")) {
						r1.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang2")) {
						r2.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang3")) {
						r3.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang4")) {
						r4.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang5")) {
						r5.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang6")) {
						r6.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang7")) {
						r7.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang8")) {
						r8.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang9")) {
						r9.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang10")) {
						r10.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang11")) {
						r11.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang12")) {
						r12.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang13")) {
						r13.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang14")) {
						r14.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang15")) {
						r15.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang16")) {
						r16.addPlayer(all);
					}
				}
			}
			// Only p receives this board, and other players keep their current board, so the karma
			// line always shows the points of the player who is viewing it.
			p.setScoreboard(board);
		}

		// One shared board goes to every online player here, so it carries no per-player data: the
		// role line shows only a dash.
		if (Main.status == ServerStatus.Pregame) {
			Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective obj = board.registerNewObjective("noflicker", "dummy");
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			obj.setDisplayName(Config.configFile.getString("Scoreboard.SetName").replaceAll("&","§"));

			Team line5 = board.registerNewTeam("5");
			line5.addEntry(ChatColor.RED.toString());
			line5.setPrefix("§a");
			obj.getScore(ChatColor.RED.toString()).setScore(5);

			Team line4 = board.registerNewTeam("4");
			line4.addEntry(ChatColor.GREEN.toString());
			line4.setPrefix("§aSpieler§7:");
			obj.getScore(ChatColor.GREEN.toString()).setScore(4);

			Team line3 = board.registerNewTeam("3");
			line3.addEntry(ChatColor.AQUA.toString());
			// The count is the size of PlayerManager.InGame at build time, so seven players in the
			// set show as "§e7".
			line3.setPrefix("§e" + PlayerManager.InGame.size());
			obj.getScore(ChatColor.AQUA.toString()).setScore(3);

			Team line2 = board.registerNewTeam("2");
			line2.addEntry(ChatColor.BLUE.toString());
			line2.setPrefix("§b");
			obj.getScore(ChatColor.BLUE.toString()).setScore(2);

			Team line1 = board.registerNewTeam("1");
			line1.addEntry(ChatColor.BLACK.toString());
			line1.setPrefix("§cDu bist§7:");
			obj.getScore(ChatColor.BLACK.toString()).setScore(1);

			Team line0 = board.registerNewTeam("0");
			line0.addEntry(ChatColor.GOLD.toString());
			line0.setPrefix("§e-");
			obj.getScore(ChatColor.GOLD.toString()).setScore(0);

			Team r1 = board.registerNewTeam("001");
			r1.setPrefix(Messages.rang1);
			Team r2 = board.registerNewTeam("002");
			r2.setPrefix(Messages.rang2);
			Team r3 = board.registerNewTeam("003");
			r3.setPrefix(Messages.rang3);
			Team r4 = board.registerNewTeam("004");
			r4.setPrefix(Messages.rang4);
			Team r5 = board.registerNewTeam("005");
			r5.setPrefix(Messages.rang5);
			Team r6 = board.registerNewTeam("006");
			r6.setPrefix(Messages.rang6);
			Team r7 = board.registerNewTeam("007");
			r7.setPrefix(Messages.rang7);
			Team r8 = board.registerNewTeam("008");
			r8.setPrefix(Messages.rang8);
			Team r9 = board.registerNewTeam("009");
			r9.setPrefix(Messages.rang9);
			Team r10 = board.registerNewTeam("010");
			r10.setPrefix(Messages.rang10);
			Team r11 = board.registerNewTeam("011");
			r11.setPrefix(Messages.rang11);
			Team r12 = board.registerNewTeam("012");
			r12.setPrefix(Messages.rang12);
			Team r13 = board.registerNewTeam("013");
			r13.setPrefix(Messages.rang13);
			Team r14 = board.registerNewTeam("014");
			r14.setPrefix(Messages.rang14);
			Team r15 = board.registerNewTeam("015");
			r15.setPrefix(Messages.rang15);
			Team r16 = board.registerNewTeam("016");
			r16.setPrefix(Messages.rang16);

			if(Config.configFile.getBoolean("Prefix.Enable")){
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("ttt.rang1")) {
						r1.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang2")) {
						r2.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang3")) {
						r3.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang4")) {
						r4.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang5")) {
						r5.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang6")) {
						r6.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang7")) {
						r7.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang8")) {
						r8.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang9")) {
						r9.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang10")) {
						r10.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang11")) {
						r11.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang12")) {
						r12.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang13")) {
						r13.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang14")) {
						r14.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang15")) {
						r15.addPlayer(all);
					}

					if (all.hasPermission("ttt.rang16")) {
						r16.addPlayer(all);
					}
				}
			}
			// Every online player, p included, is switched to this same board instance, which
			// replaces any Lobby board and its karma line.
			for (Player all : Bukkit.getOnlinePlayers()) {
				all.setScoreboard(board);
			}
		}

		if (Main.status == ServerStatus.Ingame) {
			Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective obj = board.registerNewObjective("noflicker", "dummy");
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			obj.setDisplayName(Config.configFile.getString("Scoreboard.SetName").replaceAll("&","§"));

			Team line5 = board.registerNewTeam("5");
			line5.addEntry(ChatColor.RED.toString());
			line5.setPrefix("§a");
			obj.getScore(ChatColor.RED.toString()).setScore(5);

			Team line4 = board.registerNewTeam("4");
			line4.addEntry(ChatColor.GREEN.toString());
			line4.setPrefix("§aSpieler§7:");
			obj.getScore(ChatColor.GREEN.toString()).setScore(4);

			Team line3 = board.registerNewTeam("3");
			line3.addEntry(ChatColor.AQUA.toString());
			// Same count as in Pregame, taken when the board is built, so it goes stale after
			// eliminations until the board is rebuilt.
			line3.setPrefix("§e" + PlayerManager.InGame.size());
			obj.getScore(ChatColor.AQUA.toString()).setScore(3);

			Team line2 = board.registerNewTeam("2");
			line2.addEntry(ChatColor.BLUE.toString());
			line2.setPrefix("§b");
			obj.getScore(ChatColor.BLUE.toString()).setScore(2);

			Team line1 = board.registerNewTeam("1");
			line1.addEntry(ChatColor.BLACK.toString());
			line1.setPrefix("§cDu bist§7:");
			obj.getScore(ChatColor.BLACK.toString()).setScore(1);

			if (PlayerManager.InGame.contains(p)) {
				if (PlayerManager.Detectiv.contains(p)) {
					Team line0 = board.registerNewTeam("0");
					line0.addEntry(ChatColor.GOLD.toString());
					line0.setPrefix("§1Detektiv");
					obj.getScore(ChatColor.GOLD.toString()).setScore(0);

					// Team names 01 to 04 fix the color of each name tag. On a detective's board,
					// traitors join the green Innocent team with the innocents, so their names
					// look alike, and team 02 is never registered.
					Team Innocent = board.registerNewTeam("01");
					Innocent.setPrefix("§a");
					Team Detectiv = board.registerNewTeam("03");
					Detectiv.setPrefix("§1");
					Team Spectator = board.registerNewTeam("04");
					Spectator.setPrefix("§7");

					for(Player all : Bukkit.getOnlinePlayers()) {
						// Anyone outside InGame, whether or not they are in the Spectator set, is
						// put in the grey team.
						if (PlayerManager.InGame.contains(all)) {
							if ((PlayerManager.Traitor.contains(all)) || (PlayerManager.Innocent.contains(all))) {
								Innocent.addPlayer(all);
							}
							if (PlayerManager.Detectiv.contains(all)) {
								Detectiv.addPlayer(all);
							}
						} else {
							Spectator.addPlayer(all);
						}
					}
				}
				// Only a traitor's board registers team 02, so traitors see each other in red
				// while innocents stay green and detectives blue.
				if (PlayerManager.Traitor.contains(p)) {
					Team line0 = board.registerNewTeam("0");
					line0.addEntry(ChatColor.GOLD.toString());
					line0.setPrefix("§cTraitor");
					obj.getScore(ChatColor.GOLD.toString()).setScore(0);

					Team Innocent = board.registerNewTeam("01");
					Innocent.setPrefix("§a");
					Team Traitor = board.registerNewTeam("02");
					Traitor.setPrefix("§c");
					Team Detectiv = board.registerNewTeam("03");
					Detectiv.setPrefix("§1");
					Team Spectator = board.registerNewTeam("04");
					Spectator.setPrefix("§7");

					for (Player all: Bukkit.getOnlinePlayers()) {
						if (PlayerManager.InGame.contains(all)) {
							if (PlayerManager.Traitor.contains(all)) {
								Traitor.addPlayer(all);
							}
							if (PlayerManager.Innocent.contains(all)) {
								Innocent.addPlayer(all);
							}
							if (PlayerManager.Detectiv.contains(all)) {
								Detectiv.addPlayer(all);
							}
						} else {
							Spectator.addPlayer(all);
						}
					}
				}
				// An innocent's board masks traitors as green, the same way the detective board
				// does.
				if (PlayerManager.Innocent.contains(p)) {
					Team line0 = board.registerNewTeam("0");
					line0.addEntry(ChatColor.GOLD.toString());
					line0.setPrefix("§aInnocent");
					obj.getScore(ChatColor.GOLD.toString()).setScore(0);

					Team Innocent = board.registerNewTeam("01");
					Innocent.setPrefix("§a");
					Team Detectiv = board.registerNewTeam("03");
					Detectiv.setPrefix("§1");
					Team Spectator = board.registerNewTeam("04");
					Spectator.setPrefix("§7");

					for (Player all: Bukkit.getOnlinePlayers()) {
						if (PlayerManager.InGame.contains(all)) {
							if ((PlayerManager.Traitor.contains(all)) || (PlayerManager.Innocent.contains(all))) {
								Innocent.addPlayer(all);
							}
							if (PlayerManager.Detectiv.contains(all)) {
								Detectiv.addPlayer(all);
							}
						} else {
							Spectator.addPlayer(all);
						}
					}
				}
			} else if (PlayerManager.Spectator.contains(p)) {
				// Spectators get the same masked colors as innocents and detectives, with traitors
				// shown in green, so watching does not reveal roles.
				Team line0 = board.registerNewTeam("0");
				line0.addEntry(ChatColor.GOLD.toString());
				line0.setPrefix("§7Spectator");
				obj.getScore(ChatColor.GOLD.toString()).setScore(0);

				Team Innocent = board.registerNewTeam("01");
				Innocent.setPrefix("§a");
				Team Detectiv = board.registerNewTeam("03");
				Detectiv.setPrefix("§1");
				Team Spectator = board.registerNewTeam("04");
				Spectator.setPrefix("§7");

				for(Player all: Bukkit.getOnlinePlayers()) {
					if (PlayerManager.InGame.contains(all)) {
						if ((PlayerManager.Traitor.contains(all)) || (PlayerManager.Innocent.contains(all))) {
							Innocent.addPlayer(all);
						}
						if (PlayerManager.Detectiv.contains(all)) {
							Detectiv.addPlayer(all);
						}
					} else {
						Spectator.addPlayer(all);
					}
				}
			}

			// Only p gets this role-specific board, so each player needs a separate call to see
			// their own view.
			p.setScoreboard(board);
		}
	}
}

/*
 * Handles the plugin's commands: stats reads a player's ranking, karma, deaths and kills from
 * MySQLStats, start begins or shortens the lobby countdown held in Counter, shop opens a role shop
 * during a game, and ttt covers setup, build toggling, update checks and the give commands. Player
 * senders are routed by command name, then by argument count and permission, with no else between
 * branches, so every matching branch runs in turn. Console and command-block senders skip the name
 * check and reach only the three give commands. The code reads and writes shared static state:
 * Main.status, the PlayerManager role sets, Counter.counter and BlockPlace.canBuild.
 */
package de.SOLROLIX.NecorBeatz.Commands;

import de.SOLROLIX.NecorBeatz.GamePhases.Counter;
import de.SOLROLIX.NecorBeatz.Listener.BlockPlace;
import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLStats;
import de.SOLROLIX.NecorBeatz.MySQL.UUIDFetcher;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerInventorys;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;
import de.SOLROLIX.NecorBeatz.Utils.ServerStatus;
import de.SOLROLIX.NecorBeatz.Utils.Spawns;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommands implements CommandExecutor {

	/**
	 * Returns true for every handled command; only the console's give commands with fewer than three
	 * arguments return false, so Bukkit sends the usage message from plugin.yml.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		//Player
		if(sender instanceof Player){
			Player p= (Player)sender;

			//Stats
			if(cmd.getName().equalsIgnoreCase("stats")){
				// With no argument the sender's own UUID is used; with one argument the name is
				// resolved through UUIDFetcher, so players who are offline can be looked up too.
				// Any other argument count sends nothing.
				if(args.length == 0){
					p.sendMessage("§7---------- §e" + p.getName() + " §7--------");
					p.sendMessage(Messages.prefix + "§ePlatz: §a" + MySQLStats.getUserRanking(p.getUniqueId().toString()));
					p.sendMessage(Messages.prefix + "§eKarma: §7" + MySQLStats.getPoints(p.getUniqueId().toString()));
					p.sendMessage(Messages.prefix + "§eTode: §7" + MySQLStats.getDeaths(p.getUniqueId().toString()));
					p.sendMessage(Messages.prefix + "§eKills: §7" + MySQLStats.getKills(p.getUniqueId().toString()));
				}
				if(args.length == 1){
					UUID uuid = UUIDFetcher.getUUID(args[0]);
					// A UUID without a stats row gets the statsNotExist message instead of a block
					// of empty values.
					if(MySQLStats.playerExists(uuid.toString())){
						p.sendMessage("§7---------- §e" + args[0] + " §7--------");
						p.sendMessage(Messages.prefix + "§ePlatz: §a" + MySQLStats.getUserRanking(uuid.toString()));
						p.sendMessage(Messages.prefix + "§eKarma: §7" + MySQLStats.getPoints(uuid.toString()));
						p.sendMessage(Messages.prefix + "§eKills: §7" + MySQLStats.getKills(uuid.toString()));
						p.sendMessage(Messages.prefix + "§eTode: §7" + MySQLStats.getDeaths(uuid.toString()));
					}
					else{
						p.sendMessage(Messages.prefix + Messages.statsNotExist);
					}
				}
			}
			//Start command
			if(cmd.getName().equalsIgnoreCase("start")){
				// Without TTT.Start the command does nothing and sends no message; with it, at
				// least two online players are needed before either start path runs.
				if(p.hasPermission("TTT.Start")){
					if(Bukkit.getOnlinePlayers().size() >= 2){					
						if(Main.status == ServerStatus.Lobby){
							p.sendMessage(Messages.prefix + Messages.startMessages);
							// Counter.onSched is called first and Counter.counter is set to 5
							// after it, so any counter value that onSched sets is overridden.
							Counter.onSched();
							Counter.counter = 5;
							// Returning here skips the Counter check below, which would otherwise
							// run in the same call.
							return true;
						}
						// While a countdown already runs, the counter is only ever lowered: 30
						// becomes 5 with a message, while 3 stays 3 and no message is sent.
						if(Main.status == ServerStatus.Counter){
							if(Counter.counter > 5){
								Counter.counter = 5;
								p.sendMessage(Messages.prefix + Messages.startMessages);
							}
						}		
					}
					else{
						p.sendMessage(Messages.prefix + Messages.startError);
					}
				}
			}

			//Shop Command
			if(cmd.getName().equalsIgnoreCase("shop")){
				// Outside Ingame every player gets shopNotIngame; during Ingame, a player who is
				// not in InGame, or is in neither role set, gets no reply at all.
				if(Main.status == ServerStatus.Ingame){
					if(PlayerManager.InGame.contains(p)){
						// The two role checks are separate ifs, so a player held in both Traitor
						// and Detectiv would have both shops opened one after the other.
						if(PlayerManager.Traitor.contains(p)){
							PlayerInventorys.openTraitorShop(p);
						}
						if(PlayerManager.Detectiv.contains(p)){
							PlayerInventorys.openDetectiveShop(p);
						}
					}
				}
				else{
					p.sendMessage(Messages.prefix + Messages.shopNotIngame);
				}
			}

			//TTT command
			if(cmd.getName().equalsIgnoreCase("ttt")){

				//Help Message
				if(args.length == 0){
					// Help lines are grouped by permission: TTT.Setup sees the setup list,
					// TTT.Start sees the start line, and every player sees the closing credit
					// line.
					if(p.hasPermission("TTT.Setup")){		
						p.sendMessage(Messages.prefix+"§e-------------------------");
						p.sendMessage(Messages.prefix+"§a/TTT reload" + " - §eReload the messages.yml file");
						p.sendMessage(Messages.prefix+"§a/TTT setlobby" + " - §eSet the Lobby");
						p.sendMessage(Messages.prefix+"§a/TTT setspawn <1 - 100>" + " - §eSet the spawn´s ingame");
						p.sendMessage(Messages.prefix+"§a/TTT setspectator" + " - §eSet the Spectator spawn ingame");
						p.sendMessage(Messages.prefix+"§a/TTT settraitorbutton" + " - §eSet the traitor-test button");
						p.sendMessage(Messages.prefix+"§a/TTT settesterOutside" + " - §eSet test Outsite Location");
						p.sendMessage(Messages.prefix+"§a/TTT settesterInside" + " - §eSet test Inside Location");
						p.sendMessage(Messages.prefix+"§a/TTT build" + " - §eYou can Build");
						p.sendMessage(Messages.prefix+"§a/TTT SetBlock <1 - 3>" + " - §eset the Locations under the Slime-Piston of the Traitor-Tester");
						p.sendMessage(Messages.prefix+"§a/TTT SetBlock <4 & 5>" + " - §eset the Locations of the Lamp of the Traitor-Tester");
						p.sendMessage(Messages.prefix+"§a/TTT giveKarma <Player> <Amount>");
						p.sendMessage(Messages.prefix+"§a/TTT giveTraitorPass <Player> <Amount>");
						p.sendMessage(Messages.prefix+"§a/TTT giveDetectivePass <Player> <Amount>");
						p.sendMessage(Messages.prefix+"§a/TTT update");
						p.sendMessage(Messages.prefix+"§e-------------------------");
					}
					if(p.hasPermission("TTT.Start")){		
						p.sendMessage(Messages.prefix+"§a/TTT start (/start)" + " - §estart the game");
						p.sendMessage(Messages.prefix+"§e-------------------------");
					}
					p.sendMessage(Messages.prefix+"§aPlugin by Silverpine");
				}

				// giveKarma <Player> <Amount> || /TTT giveKarma <Player> <Amount>
				if(args.length == 3  && p.hasPermission("TTT.Setup")){
					if(args[0].equalsIgnoreCase("giveKarma")){
						Player target = Bukkit.getPlayer(args[1]);
						// The amount is parsed before the target lookup, so a non-numeric amount
						// throws NumberFormatException before any message is sent or the database
						// is changed.
						int amount = Integer.parseInt(args[2]);
						// An online target is told about the change and gets its scoreboard
						// rebuilt so the new karma shows at once; for a name that is not online,
						// the UUID comes from UUIDFetcher and only the database is changed.
						if(target != null){
							UUID uuid = target.getUniqueId();
							p.sendMessage(Messages.prefix + "§aYou give " + target.getName() + " §e" + amount + " §aKarma");
							target.sendMessage(Messages.prefix + "§aYou get §e" + amount + " §aKarma");
							MySQLStats.addPoints(uuid.toString(), amount);
							Scoreboards.setScoreboard(target);
						}
						else{
							UUID uuid = UUIDFetcher.getUUID(args[1]);
							p.sendMessage(Messages.prefix + "§aYou give " + args[1] + " §e" + amount + " §aKarma");
							MySQLStats.addPoints(uuid.toString(), amount);

						}
					}


					// giveTraitorPass <Player> <Amount> || /TTT giveTraitorPass <Player> <Amount>
					if(args[0].equalsIgnoreCase("giveTraitorPass")){
						Player target = Bukkit.getPlayer(args[1]);
						int amount = Integer.parseInt(args[2]);
						// Same flow as giveKarma but for traitor passes through
						// MySQLStats.addTPass; no scoreboard refresh follows here.
						if(target != null){
							UUID uuid = target.getUniqueId();
							p.sendMessage(Messages.prefix + "§aYou give " + target.getName() + " §e" + amount + " §aTratorpasses");
							target.sendMessage(Messages.prefix + "§aYou get §e" + amount + " §aTratorpasses");
							MySQLStats.addTPass(uuid.toString(), amount);
						}
						else{
							UUID uuid = UUIDFetcher.getUUID(args[1]);
							p.sendMessage(Messages.prefix + "§aYou give " + args[1] + " §e" + amount + " §aTratorpasses");
							MySQLStats.addTPass(uuid.toString(), amount);

						}
					}

					// giveDetectivePass <Player> <Amount> || /TTT giveDetectivePass <Player> <Amount>
					if(args[0].equalsIgnoreCase("giveDetectivePass")){
						Player target = Bukkit.getPlayer(args[1]);
						int amount = Integer.parseInt(args[2]);
						// Same flow again for detective passes through MySQLStats.addDPass, also
						// without a scoreboard refresh.
						if(target != null){
							UUID uuid = target.getUniqueId();
							p.sendMessage(Messages.prefix + "§aYou give " + target.getName() + " §e" + amount + " §aDetectivepasses");
							target.sendMessage(Messages.prefix + "§aYou get §e" + amount + " §aDetectivepasses");
							MySQLStats.addDPass(uuid.toString(), amount);
						}
						else{
							UUID uuid = UUIDFetcher.getUUID(args[1]);
							p.sendMessage(Messages.prefix + "§aYou give " + args[1] + " §e" + amount + " §aDetectivepasses");
							MySQLStats.addDPass(uuid.toString(), amount);
						}
					}
				}
				
				
				//Commands with 1 Argument
				if(args.length == 1){

					//update Checking
					if(p.hasPermission("TTT.Setup")){
						if(args[0].equalsIgnoreCase("update")){
							p.sendMessage(Messages.prefix + "§aYour Version: " + Main.plugin.getDescription().getVersion());
							// The version is sent first, then Main.startUpdateCheck runs; a false
							// result is what selects the new-update message.
							if(!Main.startUpdateCheck())
								p.sendMessage(Messages.prefix + "§aA new Update is Online: https://plugins.example/resources/ttt/");
							else
								p.sendMessage(Messages.prefix + "§aNo Update online :)");

						}

						//Reload messages.yml
						if(args[0].equalsIgnoreCase("reload")){
							// The confirmation is built after the reload, so it uses whatever
							// Messages.prefix holds once loadMessages has run.
							Messages.loadMessages();
							p.sendMessage(Messages.prefix + "§aMessgaes.yml Successful reloaded");
						}

						//Build
						if(args[0].equalsIgnoreCase("build")){
							// Toggles membership in BlockPlace.canBuild, so calling build twice
							// puts the player back into the not-building state.
							if(BlockPlace.canBuild.contains(p)){
								BlockPlace.canBuild.remove(p);
								p.sendMessage(Messages.prefix + "§cYou can´t build anymore");
							}
							else{
								BlockPlace.canBuild.add(p);
								p.sendMessage(Messages.prefix + "§aYou can now build");
							}
						}

						//Set Lobby
						if(args[0].equalsIgnoreCase("SetLobby")){
							// These set commands read no argument; Spawns receives only the
							// player, so the player's situation when typing the command is the
							// sole input.
							Spawns.setLobbyLocation(p);
							p.sendMessage(Messages.prefix + "§aLobby set Successful");
						}

						//Set Spectator
						if(args[0].equalsIgnoreCase("setspectator")){
							Spawns.setSpectatorLocation(p);
							p.sendMessage(Messages.prefix + "§aSpectator set Successful");
						}

						//Set Button
						if(args[0].equalsIgnoreCase("settraitorbutton")){
							Spawns.setButton(p);
							p.sendMessage(Messages.prefix + "§aButton set Successful");
						}

						//Set TesterSpawnOutside
						if(args[0].equalsIgnoreCase("settesterOutside")){
							Spawns.setTestOutsideLocation(p);
							p.sendMessage(Messages.prefix + "§aTest outside set Successful");
						}

						//Set TestSpawnInside
						if(args[0].equalsIgnoreCase("settesterInside")){
							Spawns.setTestInsideLocation(p);
							p.sendMessage(Messages.prefix + "§aTest inside set Successful");
						}
					}
					//Start the game
					if(p.hasPermission("TTT.Start")){
						//Start
						if(args[0].equalsIgnoreCase("Start")){
							// Same rules as /start: two players needed, an early return after
							// starting from Lobby, and a running countdown is only lowered to 5.
							if(Bukkit.getOnlinePlayers().size() >= 2){					
								if(Main.status == ServerStatus.Lobby){
									p.sendMessage(Messages.prefix + Messages.startMessages);
									Counter.onSched();
									Counter.counter = 5;
									return true;
								}
								if(Main.status == ServerStatus.Counter){
									if(Counter.counter > 5){
										Counter.counter = 5;
										p.sendMessage(Messages.prefix + Messages.startMessages);
									}
								}		
							}
							else{
								p.sendMessage(Messages.prefix + Messages.startError);
							}
						}
					}

				}


				//Commands with 2 Arguments
				if(args.length == 2 && p.hasPermission("TTT.Setup")){

					//SetSpawn
					if(args[0].equalsIgnoreCase("SetSpawn")){
						// The number is passed to Spawns.setGameLocation exactly as parsed, and
						// the 1 to 100 range from the help text is not checked in this method; a
						// non-number throws NumberFormatException.
						Spawns.setGameLocation(p , Integer.parseInt(args[1]));
						p.sendMessage(Messages.prefix + "§aSpawn " + Integer.parseInt(args[1]) + " set Successful");
					}

					//Set Block
					if(args[0].equalsIgnoreCase("SetBlock")){
						// Per the help text, 1 to 3 select the blocks under the piston and 4 and 5
						// the lamp blocks; the number goes to Spawns.setBlock unchanged.
						Spawns.setBlock(p, Integer.parseInt(args[1]));
						p.sendMessage(Messages.prefix + "§aBlock " + Integer.parseInt(args[1]) + " set Successful");
					}
				}




			}

		}
		//Console or CommandBlock
		else{
			// the give commands below need <Command> <Player> <Amount>
			if(args.length < 3){
				return false;
			}
			// This branch never checks cmd.getName() or any permission, so these subcommands match
			// on the first argument of any command this executor receives from a non-player
			// sender.
			if(args[0].equalsIgnoreCase("giveKarma")){
				Player target = Bukkit.getPlayer(args[1]);
				int amount = Integer.parseInt(args[2]);
				if(target != null){
					UUID uuid = target.getUniqueId();
					// Feedback goes to standard output through System.out.println instead of to
					// the sender, so a command block gets no reply, while the target player still
					// gets the chat message.
					System.out.println(Messages.prefix + "§aYou give " + target.getName() + " §e" + amount + " §aKarma");
					target.sendMessage(Messages.prefix + "§aYou get §e" + amount + " §aKarma");
					MySQLStats.addPoints(uuid.toString(), amount);
					Scoreboards.setScoreboard(target);
				}
				else{
					UUID uuid = UUIDFetcher.getUUID(args[1]);
					System.out.println(Messages.prefix + "§aYou give " + args[1] + " §e" + amount + " §aKarma");
					MySQLStats.addPoints(uuid.toString(), amount);

				}
			}


			// giveTraitorPass <Player> <Amount> || /TTT giveTraitorPass <Player> <Amount>
			if(args[0].equalsIgnoreCase("giveTraitorPass")){
				// Mirrors the player-side giveTraitorPass: parse the amount, then update an online
				// target or resolve an offline name through UUIDFetcher.
				Player target = Bukkit.getPlayer(args[1]);
				int amount = Integer.parseInt(args[2]);
				if(target != null){
					UUID uuid = target.getUniqueId();
					System.out.println(Messages.prefix + "§aYou give " + target.getName() + " §e" + amount + " §aTratorpasses");
					target.sendMessage(Messages.prefix + "§aYou get §e" + amount + " §aTratorpasses");
					MySQLStats.addTPass(uuid.toString(), amount);
				}
				else{
					UUID uuid = UUIDFetcher.getUUID(args[1]);
					System.out.println(Messages.prefix + "§aYou give " + args[1] + " §e" + amount + " §aTratorpasses");
					MySQLStats.addTPass(uuid.toString(), amount);
				}
			}

			// giveDetectivePass <Player> <Amount> || /TTT giveDetectivePass <Player> <Amount>
			if(args[0].equalsIgnoreCase("giveDetectivePass")){
				// Mirrors the player-side giveDetectivePass, writing through MySQLStats.addDPass.
				Player target = Bukkit.getPlayer(args[1]);
				int amount = Integer.parseInt(args[2]);
				if(target != null){
					UUID uuid = target.getUniqueId();
					System.out.println(Messages.prefix + "§aYou give " + target.getName() + " §e" + amount + " §aDetectivepasses");
					target.sendMessage(Messages.prefix + "§aYou get §e" + amount + " §aDetectivepasses");
					MySQLStats.addDPass(uuid.toString(), amount);
				}
				else{
					UUID uuid = UUIDFetcher.getUUID(args[1]);
					System.out.println(Messages.prefix + "§aYou give " + args[1] + " §e" + amount + " §aDetectivepasses");
					MySQLStats.addDPass(uuid.toString(), amount);
				}
			}
		}

		// Player commands end here with true even when a ttt subcommand is unknown or blocked by
		// permission, so Bukkit never shows usage text for them.
		return true;
	}
}

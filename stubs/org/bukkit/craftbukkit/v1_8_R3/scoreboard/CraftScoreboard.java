// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** Objectives with scores, and teams whose entries belong to one team of the board at a time. */
public class CraftScoreboard implements Scoreboard {
	public final Map<String, CraftObjective> objectives = new LinkedHashMap<>();
	public final Map<String, CraftTeam> teams = new LinkedHashMap<>();

	public class CraftObjective implements Objective {
		public DisplaySlot slot;
		public String displayName;
		public final Map<String, Integer> scores = new LinkedHashMap<>();

		public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
		public void setDisplayName(String displayName) { this.displayName = displayName; }
		public Score getScore(String entry) { return score -> scores.put(entry, score); }
	}

	public class CraftTeam implements Team {
		public String prefix = "";
		public final Set<String> entries = new LinkedHashSet<>();

		public void setPrefix(String prefix) { this.prefix = prefix; }

		public void addEntry(String entry) {
			for (CraftTeam team : teams.values()) team.entries.remove(entry);
			entries.add(entry);
		}

		public void addPlayer(OfflinePlayer player) { addEntry(player.getName()); }
	}

	/**
	 * The criteria is ignored here and a name of any length is accepted; the server rejects a name
	 * longer than 16 characters and gives the objective the named criteria.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		CraftObjective objective = new CraftObjective();
		objectives.put(name, objective);
		return objective;
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		CraftTeam team = new CraftTeam();
		teams.put(name, team);
		return team;
	}
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** Called by the server before onEnable, with plugin.yml and its commands. */
	public final void init(PluginDescriptionFile description, Map<String, PluginCommand> commands) {
		this.description = description;
		this.commands.putAll(commands);
	}

	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }
	public void onEnable() { }
}

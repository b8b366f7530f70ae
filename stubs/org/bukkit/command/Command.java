// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	protected String usageMessage;

	protected Command(String name, String usageMessage) {
		this.name = name;
		this.usageMessage = usageMessage == null ? "/" + name : usageMessage;
	}

	public String getName() { return name; }
	public String getUsage() { return usageMessage; }
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}

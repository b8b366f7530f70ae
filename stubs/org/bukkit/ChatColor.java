// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() { return "\u00a7" + code; }
}

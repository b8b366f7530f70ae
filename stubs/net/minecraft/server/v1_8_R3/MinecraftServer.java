// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {
	private String motd = "A Minecraft Server";

	public String getMotd() { return motd; }
	public void setMotd(String motd) { this.motd = motd; }
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer extends EntityLiving {
	public final PlayerConnection playerConnection = new PlayerConnection();
}

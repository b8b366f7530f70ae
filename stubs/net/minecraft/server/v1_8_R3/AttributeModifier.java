// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

public class AttributeModifier {
	public final UUID id;

	public AttributeModifier(UUID id, String name, double amount, int operation) {
		this.id = id;
	}
}

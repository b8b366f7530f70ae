// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** The modifiers on one attribute, by their id. */
public class AttributeInstance {
	public final Map<java.util.UUID, AttributeModifier> modifiers = new HashMap<>();

	public void a(AttributeModifier modifier) {
		modifiers.put(modifier.id, modifier);
	}

	public void b(AttributeModifier modifier) {
		modifiers.remove(modifier.id);
	}
}

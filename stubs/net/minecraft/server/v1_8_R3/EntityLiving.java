// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving extends Entity {
	private final Map<IAttribute, AttributeInstance> attributes = new HashMap<>();

	public AttributeInstance getAttributeInstance(IAttribute attribute) {
		return attributes.computeIfAbsent(attribute, a -> new AttributeInstance());
	}
}

// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit;

public enum Material {
	AIR(0), WOOL(35), TNT(46), CHEST(54), DIAMOND_BLOCK(57), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), STONE_BUTTON(77),
	STAINED_GLASS(95), REDSTONE_LAMP_OFF(123), ENDER_CHEST(130), BEACON(138), WOOD_BUTTON(143), REDSTONE_BLOCK(152),
	STAINED_GLASS_PANE(160), BOW(261, 1), ARROW(262), IRON_SWORD(267, 1), WOOD_SWORD(268, 1), STONE_SWORD(272, 1),
	STICK(280), LEATHER_CHESTPLATE(299, 1), PAPER(339), SLIME_BALL(341), COMPASS(345), EYE_OF_ENDER(381),
	MONSTER_EGG(383), FIREBALL(385), SKULL_ITEM(397);

	private final int id;
	private final int maxStack;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int maxStack) {
		this.id = id;
		this.maxStack = maxStack;
	}

	public int getMaxStackSize() { return maxStack; }

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		// Any id outside this short list gives null here, though Bukkit's Material knows many more
		// ids.
		return null;
	}
}

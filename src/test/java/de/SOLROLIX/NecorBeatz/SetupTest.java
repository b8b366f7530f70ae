/*
 * Checks the /ttt setup commands: help text by permission, reloading Messages.yml, the build
 * toggle, and the setters that store locations in Locations.yml. It then starts a round to confirm
 * the stored spawns are used. Each step relies on the permissions granted near the top.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.Test;

/** Job 8: /ttt help, reload, build and the setters of Locations.yml, whose spawns the round uses. */
class SetupTest {
	@Test
	void setupCommandsByPermission() throws Exception {
		// MinPlayer 9 keeps the three joins from starting a countdown on their own.
		start("Game.MinPlayer", 9, "Time.PreGame", 1);
		CraftPlayer admin = join("Admin"), starter = join("Starter"), guest = join("Guest");
		admin.grant("TTT.Setup", "TTT.Start");
		starter.grant("TTT.Start");
		// The help shown depends on permissions: Setup adds reload, Start adds start, and a player
		// with neither sees only the credit line.
		for (CraftPlayer p : new CraftPlayer[] { admin, starter, guest }) cmd(p, "ttt");
		assertTrue(got(admin, "/TTT reload") && got(admin, "/TTT start (/start)"));
		assertTrue(!got(starter, "/TTT reload") && got(starter, "/TTT start (/start)"));
		assertTrue(got(guest, "Plugin by Silverpine") && !got(guest, "/TTT"));

		// The prefix is changed on disk, so the reload message can only show it if the file was
		// read again.
		write("Messages.yml", "Prefix", "&7[&5Neu&7] ");
		cmd(admin, "ttt reload");
		assertTrue(got(admin, "[Neu] Messgaes.yml Successful reloaded"));

		// Placing is blocked until build mode is toggled on, and breaking is blocked again after
		// the second toggle.
		assertTrue(fire(new BlockPlaceEvent(block(1, 64, 1), null, null, null, admin, true)).isCancelled());
		cmd(admin, "ttt build");
		assertFalse(fire(new BlockPlaceEvent(block(1, 64, 1), null, null, null, admin, true)).isCancelled());
		assertFalse(fire(new BlockBreakEvent(block(1, 64, 1), admin)).isCancelled());
		cmd(admin, "ttt build");
		assertTrue(fire(new BlockBreakEvent(block(1, 64, 1), admin)).isCancelled());

		// Setter i runs at x = 10·i, which lines it up with keys[i] below. For example, setspawn 1
		// at i = 4 stores Map1.1.x = 40.
		String[] setters = { "setlobby", "setspectator", "settesterOutside", "settesterInside", "setspawn 1", "setspawn 2" };
		for (int i = 0; i < setters.length; i++) {
			admin.teleport(at(10 * i, 64, 3));
			cmd(admin, "ttt " + setters[i]);
		}
		block(60, 63, 3).setType(Material.STONE_BUTTON);
		block(70, 63, 3).setType(Material.WOOL);
		// Pitch 90 looks straight down at the block under the feet, at y 63, which is the block
		// the two setters store. That gives Button.x 60, Block.4.x 70 and Block.4.y 63.
		admin.teleport(new Location(admin.getWorld(), 60.5, 64, 3.5, 0, 90));
		cmd(admin, "ttt settraitorbutton");
		admin.teleport(new Location(admin.getWorld(), 70.5, 64, 3.5, 0, 90));
		cmd(admin, "ttt setblock 4");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new File("plugins/TTT/Locations.yml"));
		String[] keys = { "Lobby.x", "Spectator.x", "TestOutside.x", "TestInside.x", "Map1.1.x", "Map1.2.x", "Button.x", "Block.4.x" };
		for (int i = 0; i < keys.length; i++) assertEquals(10 * i, yml.getInt(keys[i]), keys[i]);
		assertEquals(63, yml.getInt("Block.4.y"));

		// After the guest leaves, two players remain for /start.
		server.quit(guest);
		cmd(admin, "start");
		// 121 ticks let the countdown started by /start run out. The admin then stands on spawn 1
		// (x 40) and the starter on spawn 2 (x 50).
		server.tick(20 * 6 + 1);
		assertEquals(at(40, 64, 3), admin.getLocation());
		assertEquals(at(50, 64, 3), starter.getLocation());
	}
}

/*
 * Builds the player-facing item layouts of the game. It resets a player's inventory and stats,
 * fills the lobby and spectator hotbars, and opens menus for role passes, a spectator teleporter
 * and the detective and traitor shops. Each menu method creates a fresh Bukkit inventory, fills
 * fixed slots with items from the createItem overloads and opens it for the player, so nothing is
 * kept between calls. Item ids, the fallback switch and display texts come from the shared Config
 * and Messages holders. Pass counts come from MySQLStats, and the teleporter's player list comes
 * from PlayerManager.InGame.
 */
package de.SOLROLIX.NecorBeatz.Utils;

import de.SOLROLIX.NecorBeatz.Listener.PlayerDeath;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLStats;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Static helpers only; the class holds no state of its own.
 */
public class PlayerInventorys {
	
	/**
	 * Resets a player to a blank state: it empties inventory and armour, refills health to the
	 * player's own maximum and food to 20, and zeroes level and experience progress. JoinLobby and
	 * Spectator set single slots and clear nothing, so any old items stay beside theirs unless
	 * this runs first.
	 */
	public static void clearInventory(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setHealth(p.getMaxHealth());
		p.setFoodLevel(20);
		p.setLevel(0);
		p.setExp(0);
	}
	
	/**
	 * Puts the settings item in hotbar slot 4, with its material looked up by the numeric id under
	 * Item.SettingID. The leave item in slot 8, looked up from Item.leaveID, appears only when
	 * Server.Fallback is true.
	 */
	public static void JoinLobby(Player p) {
		p.getInventory().setItem(4, createItem(Material.getMaterial(Config.configFile.getInt("Item.SettingID")), Messages.PassItems));
		if(Config.configFile.getBoolean("Server.Fallback")) {
			p.getInventory().setItem(8, createItem(Material.getMaterial(Config.configFile.getInt("Item.leaveID")), Messages.LeaveItems));
		}
	}
	
	/**
	 * Same layout as JoinLobby, but slot 4 holds a compass labelled with the teleporter title,
	 * which createTeleportInventory also uses as its inventory title.
	 */
	public static void Spectator(Player p) {
		p.getInventory().setItem(4, createItem(Material.COMPASS, Messages.TeleportItems));
		if(Config.configFile.getBoolean("Server.Fallback")) {
			p.getInventory().setItem(8, createItem(Material.getMaterial(Config.configFile.getInt("Item.leaveID")), Messages.LeaveItems));
		}
	}
	
	/**
	 * Opens an 18-slot (two-row) menu with a traitor pass at slot 2 and a detective pass at slot 6
	 * in the first row. A start item goes at slot 13, the middle of the second row, only for
	 * holders of ttt.start.
	 */
	public static void createPassInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 18, "Pässe");
		
		ArrayList<String> tpass = new ArrayList<String>();
		ArrayList<String> dpass = new ArrayList<String>();
		
		// Holders of ttt.pass see an unlimited-passes line and no database lookup is made;
		// everyone else sees the count MySQLStats returns for their UUID string.
		if(p.hasPermission("ttt.pass")) {
			tpass.add("§7Du hast unbegrenzt Pässe");
		}else {
			tpass.add("§7" + MySQLStats.getTPass(p.getUniqueId().toString()) + " Pässe übrig");
		}
		// The remaining lore lines are identical for both passes and state the 500 karma price.
		tpass.add("§7-----------------");
		tpass.add("§7Kaufe mit Rechtsklick einen");
		tpass.add("§7Pass für §e500 §aKarma");
		
		if(p.hasPermission("ttt.pass")) {
			dpass.add("§7Du hast unbegrenzt Pässe");
		}else {
			dpass.add("§7" + MySQLStats.getDPass(p.getUniqueId().toString()) + " Pässe übrig");
		}
		dpass.add("§7-----------------");
		dpass.add("§7Kaufe mit Rechtsklick einen");
		dpass.add("§7Pass für §e500 §aKarma");
		
		// The byte is passed as the item's data value through the four-argument createItem, so
		// both passes share a material and differ only in that value.
		inv.setItem(2, createItem(Material.WOOL, (byte)14, "§cTraitor", tpass));
		inv.setItem(6, createItem(Material.WOOL, (byte)11, "§1Detective", dpass));
		
		if(p.hasPermission("ttt.start")) {
			inv.setItem(13, createItem(Material.SLIME_BALL, "§aStart", null));
		}
		
		p.openInventory(inv);
	}
	
	/**
	 * The spectator's teleporter: one head per player still in game, named after that player, in
	 * as many rows of nine as they need.
	 */
	public static void createTeleportInventory(Player p) {
		// The size rounds the player count up to a multiple of nine, with one row as the minimum:
		// 0 players gives max(9, 8/9*9 = 0) = 9, 9 players give 17/9*9 = 9, and 10 players give
		// 18/9*9 = 18.
		Inventory inv = Bukkit.createInventory(null, Math.max(9, (PlayerManager.InGame.size() + 8) / 9 * 9), Messages.TeleportItems);
		
		// Slot i holds the i-th entry of InGame, so heads follow list order and fill slots upward
		// from 0 with no gaps.
		for(int i = 0; i < PlayerManager.InGame.size(); i++) {
			String name = PlayerManager.InGame.get(i).getName();
			ItemStack skull = PlayerDeath.addSkull(name);
			// The head from PlayerDeath.addSkull gets the player name as its display name, and the
			// edited meta is written back with setItemMeta so the rename reaches the stack.
			ItemMeta im = skull.getItemMeta();
			im.setDisplayName(name);
			skull.setItemMeta(im);
			inv.setItem(i, skull);
		}
		
		p.openInventory(inv);
	}
	
	/**
	 * Opens a single-row shop. Each lore list starts with a blank line, ends with the point cost
	 * and a click hint, and items without lore get null.
	 */
	public static void openDetectiveShop(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§1Detective-Shop");
		
		ArrayList<String> HealStation = new ArrayList<String>();
		HealStation.add("§7");
		HealStation.add("§7Spieler, die im Umfeld der");
		HealStation.add("§7Healing-Station stehen,");
		HealStation.add("§7werden geheilt");
		HealStation.add("§7");
		HealStation.add("§ekosten: §a2 Punkte");
		HealStation.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> TraitorDetector = new ArrayList<String>();
		TraitorDetector.add("§7");
		TraitorDetector.add("§7Der Detector schlägt Alarm,");
		TraitorDetector.add("§7sobald sich ein Traitor im");
		TraitorDetector.add("§7Umkreis von 15 Blöcken befindet");
		TraitorDetector.add("§7");
		TraitorDetector.add("§ekosten: §a4 Punkte");
		TraitorDetector.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> SuperIdentifizierer = new ArrayList<String>();
		SuperIdentifizierer.add("§7");
		SuperIdentifizierer.add("§7Mit dem Super-Identifizierer");
		SuperIdentifizierer.add("§7gehen die Ermittlungen deutlich");
		SuperIdentifizierer.add("§7schneller als normal.");
		SuperIdentifizierer.add("§7Außerdem erhältst du mehr Infos");
		SuperIdentifizierer.add("§7");
		SuperIdentifizierer.add("§ekosten: §a3 Punkte");
		SuperIdentifizierer.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> OneShotBow = new ArrayList<String>();
		OneShotBow.add("§7");
		OneShotBow.add("§7Mit diesem Bogen kannst du");
		OneShotBow.add("§7genau einen Schuss abfeuern.");
		OneShotBow.add("§7Dieser ist dafür aber");
		OneShotBow.add("§7immer tödlich");
		OneShotBow.add("§7");
		OneShotBow.add("§ekosten: §a3 Punkte");
		OneShotBow.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> Swapper = new ArrayList<String>();
		Swapper.add("§7");
		Swapper.add("§7Tausche mit einem zufälligen");
		Swapper.add("§7Spieelr die Position");
		Swapper.add("§7");
		Swapper.add("§ekosten: §a4 Punkte");
		Swapper.add("§7(Klicken zum Kaufen)");
		
		// Offers sit in slots 2, 3, 4 and 6, and glass panes with data value 15 named "-" fill
		// slots 0, 1, 5, 7 and 8, so every slot of the row is occupied.
		inv.setItem(2, createItem(Material.BEACON, "§71. §aHealing-Station", HealStation));
		inv.setItem(3, createItem(Material.REDSTONE_LAMP_OFF, "§72. §3Traitor-Detector", TraitorDetector));
		inv.setItem(4, createItem(Material.STICK, "§73. §5Super-Identifizierer", SuperIdentifizierer));
		inv.setItem(5, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		
		inv.setItem(6, createItem(Material.EYE_OF_ENDER, "§75. §5Swapper", Swapper));
		
		inv.setItem(0, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(1, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(7, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(8, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		
		p.openInventory(inv);
	}
	
	/**
	 * Opens a two-row shop with offers in slots 2 to 5 of the first row and 12 to 15 of the
	 * second, each group placed between filler panes. Lore lists follow the same pattern as the
	 * detective shop: description lines, then cost and click hint.
	 */
	public static void openTraitorShop(Player p) {
		Inventory inv = Bukkit.createInventory(null, 18, "§cTraitor-Shop");
		
		ArrayList<String> CreeperArrowArray = new ArrayList<String>();
		CreeperArrowArray.add("§7");
		CreeperArrowArray.add("§7Schieße Pfeile und");
		CreeperArrowArray.add("§7spawne Creeper, an");
		CreeperArrowArray.add("§7der Stelle an der");
		CreeperArrowArray.add("§7Sdie Pfeile aufkommen");
		CreeperArrowArray.add("§7");
		CreeperArrowArray.add("§ekosten: §a2 Punkte");
		CreeperArrowArray.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> RadarArray = new ArrayList<String>();
		RadarArray.add("§7");
		RadarArray.add("§7Das Radar zeigt");
		RadarArray.add("§7dir den nächsten Spieler");
		RadarArray.add("§7in deiner Nähe");
		RadarArray.add("§7");
		RadarArray.add("§ekosten: §a2 Punkte");
		RadarArray.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> InnoTicket = new ArrayList<String>();
		InnoTicket.add("§7");
		InnoTicket.add("§7Wenn du dieses");
		InnoTicket.add("§7Item aktivierst, wirst");
		InnoTicket.add("§7du beim nächsten Traitor-Test");
		InnoTicket.add("§7mit einer Wahrscheinlichkeit");
		InnoTicket.add("§7von 75% als Innocent erkannt");
		InnoTicket.add("§7");
		InnoTicket.add("§ekosten: §a4 Punkte");
		InnoTicket.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> FakeChest = new ArrayList<String>();
		FakeChest.add("§7");
		FakeChest.add("§7Wenn du diese Truhe");
		FakeChest.add("§7platzierst, und ein");
		FakeChest.add("§7Innocent sie öffnet,");
		FakeChest.add("§7wird sie explodieren");
		FakeChest.add("§7");
		FakeChest.add("§ekosten: §a3 Punkte");
		FakeChest.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> FeuerGranate = new ArrayList<String>();
		FeuerGranate.add("§7");
		FeuerGranate.add("§7Diese Granate erschaft");
		FeuerGranate.add("§7am Aufschlagspunkt, in");
		FeuerGranate.add("§7ihrem Umfeld, Feuer");
		FeuerGranate.add("§7");
		FeuerGranate.add("§ekosten: §a4 Punkte");
		FeuerGranate.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> RauchGranate = new ArrayList<String>();
		RauchGranate.add("§7");
		RauchGranate.add("§7Diese Granate erschafftt");
		RauchGranate.add("§7am Aufschlagspunkt, in");
		RauchGranate.add("§7ihrem Umfeld, eine große");
		RauchGranate.add("§7Rauchwand über 5 Sekunden");
		RauchGranate.add("§7");
		RauchGranate.add("§ekosten: §a3 Punkte");
		RauchGranate.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> FlareGun = new ArrayList<String>();
		FlareGun.add("§7");
		FlareGun.add("§7Ein Bogen mit nur sechs");
		FlareGun.add("§7Pfeilen. Jedoch sind die");
		FlareGun.add("§7Pfeile entflammt, und können");
		FlareGun.add("§7Menschen oder Leichen entzünden");
		FlareGun.add("§7");
		FlareGun.add("§ekosten: §a3 Punkte");
		FlareGun.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> FakeLeiche = new ArrayList<String>();
		FakeLeiche.add("§7");
		FakeLeiche.add("§7Erschaffe eine Leiche von");
		FakeLeiche.add("§7dir, um die Spieler glauben");
		FakeLeiche.add("§7zu lassen du seist Tod.");
		FakeLeiche.add("§7Jedoch verlierst du 3/4");
		FakeLeiche.add("§7deiner Lebens-Punkte");
		FakeLeiche.add("§7");
		FakeLeiche.add("§ekosten: §a3 Punkte");
		FakeLeiche.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> Swapper = new ArrayList<String>();
		Swapper.add("§7");
		Swapper.add("§7Tausche mit einem zufälligen");
		Swapper.add("§7Spieler die Position");
		Swapper.add("§7");
		Swapper.add("§ekosten: §a4 Punkte");
		Swapper.add("§7(Klicken zum Kaufen)");
		
		ArrayList<String> BoomBody = new ArrayList<String>();
		BoomBody.add("§7");
		BoomBody.add("§7Erschaffe eine Leiche,");
		BoomBody.add("§7welche explodiert, sobald");
		BoomBody.add("§7sie von einem Spieler");
		BoomBody.add("§7identifiziert wird");
		BoomBody.add("§7");
		BoomBody.add("§ekosten: §a3 Punkte");
		BoomBody.add("§7(Klicken zum Kaufen)");
		
		// Filler panes share one look, data value 15 with the name "-", and take slots 0, 1, 6 to
		// 11, 16 and 17.
		inv.setItem(0, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(1, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(2, createItem(Material.MONSTER_EGG, "§71. §aCreeper-Arrows", CreeperArrowArray));
		inv.setItem(3, createItem(Material.COMPASS, "§72. §3Radar", RadarArray));
		inv.setItem(4, createItem(Material.STAINED_GLASS, (byte)5, "§73. §aInnocent-Ticket", InnoTicket));
		inv.setItem(5, createItem(Material.CHEST, "§74. §cFake-Chest", FakeChest));
		inv.setItem(6, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(7, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(8, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		
		inv.setItem(9, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(10, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(11, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(12, createItem(Material.BOW, "§77. §eFlare Gun", FlareGun));
		inv.setItem(13, createItem(Material.SKULL_ITEM, "§78. §9Fake Leiche", FakeLeiche));
		inv.setItem(14, createItem(Material.EYE_OF_ENDER, "§79. §5Swapper", Swapper));
		inv.setItem(15, createItem(Material.TNT, "§710. §2Book Body", BoomBody));
		inv.setItem(16, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		inv.setItem(17, createItem(Material.STAINED_GLASS_PANE, (byte)15, "§7-", null));
		
		p.openInventory(inv);
	}
	
	/**
	 * Builds a single item with a display name and lore, handing the list straight to setLore. The
	 * meta is written back with setItemMeta because edits to the fetched meta do not reach the
	 * stack on their own.
	 */
	public static ItemStack createItem(Material m, String s, ArrayList<String> array) {
		ItemStack is = new ItemStack(m);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(s);
		im.setLore(array);
		is.setItemMeta(im);
		
		return is;
	}
	
	/**
	 * Same as the overload above, but creates a stack of one with the byte as its data value; the
	 * menus use it for wool, stained glass and glass panes.
	 */
	public static ItemStack createItem(Material m, byte b, String s, ArrayList<String> array) {
		ItemStack is = new ItemStack(m, 1, b);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(s);
		im.setLore(array);
		is.setItemMeta(im);
		
		return is;
	}
	
	/**
	 * Name-only variant used for the hotbar items. It never sets lore, so the item keeps whatever
	 * lore a fresh stack has.
	 */
	public static ItemStack createItem(Material m, String s) {
		ItemStack is = new ItemStack(m);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(s);
		is.setItemMeta(im);
		
		return is;
	}

}

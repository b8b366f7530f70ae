/*
 * Turns a player death into round bookkeeping for the traitor, detective and innocent roles.
 * onDeath matches killer and victim against PlayerManager's role lists, gives or takes karma and
 * role points, and counts same-side kills. It writes kills, deaths and karma through MySQLStats,
 * then makes the victim a hidden flying spectator and leaves a zombie corpse at the death spot.
 * The static maps and lists are shared state: playerInteract reads them, and PlayerJoin seeds
 * RandomKill. loadKarma has to run before deaths are scored, or every karma value is 0.
 */
package de.SOLROLIX.NecorBeatz.Listener;

import de.SOLROLIX.NecorBeatz.Main.Main;
import de.SOLROLIX.NecorBeatz.MySQL.MySQLStats;
import de.SOLROLIX.NecorBeatz.Utils.Config;
import de.SOLROLIX.NecorBeatz.Utils.Messages;
import de.SOLROLIX.NecorBeatz.Utils.PlayerInventorys;
import de.SOLROLIX.NecorBeatz.Utils.PlayerManager;
import de.SOLROLIX.NecorBeatz.Utils.Scoreboards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.AttributeInstance;
import net.minecraft.server.v1_8_R3.AttributeModifier;
import net.minecraft.server.v1_8_R3.EntityInsentient;
import net.minecraft.server.v1_8_R3.GenericAttributes;
import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerDeath implements Listener {

	/**
	 * Karma change when a killer of the first named role kills a victim of the second; filled by
	 * loadKarma and 0 before it runs, with negative values taking karma away.
	 */
	public static int TraitorKillDetectiv;
	public static int TraitorKillInnocent;
	public static int TraitorKillTraitor;
	
	public static int DetectivKillDetectiv;
	public static int DetectivKillInnocent;
	public static int DetectivKillTraitor;
	
	public static int InnocentKillDetectiv;
	public static int InnocentKillInnocent;
	public static int InnocentKillTraitor;
	
	/**
	 * Reads the nine values from the config's Karma section; a missing key yields 0 from getInt,
	 * which onDeath then reports as removing 0 karma.
	 */
	public static void loadKarma(){
		TraitorKillDetectiv = Config.configFile.getInt("Karma.Traitor-Kill-Detectiv");
		TraitorKillInnocent = Config.configFile.getInt("Karma.Traitor-Kill-Innocent");
		TraitorKillTraitor = Config.configFile.getInt("Karma.Traitor-Kill-Traitor");
		
		DetectivKillDetectiv = Config.configFile.getInt("Karma.Detectiv-Kill-Detectiv");
		DetectivKillInnocent = Config.configFile.getInt("Karma.Detectiv-Kill-Innocent");
		DetectivKillTraitor = Config.configFile.getInt("Karma.Detectiv-Kill-Traitor");
		
		InnocentKillDetectiv = Config.configFile.getInt("Karma.Innocent-Kill-Detectiv");
		InnocentKillInnocent = Config.configFile.getInt("Karma.Innocent-Kill-Innocent");
		InnocentKillTraitor = Config.configFile.getInt("Karma.Innocent-Kill-Traitor");
	}
	
	/**
	 * Running traitor and detective point totals keyed by Player object, raised on enemy kills in
	 * onDeath; entries are created on first use and never removed here.
	 */
	public static HashMap<Player, Integer> TraitorPoints = new HashMap<>();
	public static HashMap<Player, Integer> DetectivePoints = new HashMap<>();
	
	/**
	 * Same-side kill count per player, seeded with 0 by PlayerJoin on each join, so a rejoin
	 * resets it.
	 */
	public static HashMap<Player, Integer> RandomKill = new HashMap<>();
	/**
	 * Victim name to "killerName,Role", written in onDeath only when a player did the killing and
	 * a role pair matched; the Super-Identifizierer check splits it on the comma.
	 */
	public static HashMap<String, String> infos = new HashMap<>();

	/**
	 * Kicks when the count equals KickAfterKills exactly: with a limit of 3, the third same-side
	 * kill kicks the killer.
	 */
	public static void addKickPoint(Player p){
		// Only players already present in RandomKill are counted; a player without an entry is
		// never added here. Each random kill is counted here once, for both options;
		// removeKarmaPoints, called right after, reads the same count.
		if(RandomKill.containsKey(p)){
			RandomKill.put(p, RandomKill.get(p) + 1);
		}
		if(Config.configFile.getBoolean("RandomKill.KickEnable")){
			if(RandomKill.containsKey(p)){
				int randomKill = RandomKill.get(p);
				
				if(randomKill == Config.configFile.getInt("RandomKill.KickAfterKills")){
					p.kickPlayer(Messages.prefix + Config.configFile.getString("RandomKill.KickMessage").replaceAll("&", "§"));
				}
			}
		}
	}
	
	/**
	 * Uses >=, so every same-side kill from the threshold on costs karma again: with
	 * RemoveKarmaAfterKills 2 and RemoveKarmaSize 5, the second, third and later kills each remove
	 * 5.
	 */
	public static void removeKarmaPoints(Player p){
		if(Config.configFile.getBoolean("RandomKill.RemoveKarma")){
			if(RandomKill.containsKey(p)){
				int randomKill = RandomKill.get(p);
				
				if(randomKill >= Config.configFile.getInt("RandomKill.RemoveKarmaAfterKills")){
					p.sendMessage(Messages.prefix + Config.configFile.getString("RandomKill.RemoveKarmaMessage").replaceAll("&", "§").replaceAll("%karma%", "" + Config.configFile.getInt("RandomKill.RemoveKarmaSize")));
					// The configured size is taken away from the killer's karma.
					MySQLStats.addPoints(p.getUniqueId().toString(), -Config.configFile.getInt("RandomKill.RemoveKarmaSize"));
				}
			}
		}
	}
	
	/**
	 * Adds i to the player's traitor points, starting from i when the player has no entry yet;
	 * addDPoints does the same for detective points.
	 */
	public static void addTPoints(Player p, int i){
		if(TraitorPoints.containsKey(p)){
			int tpoints = TraitorPoints.get(p);
			tpoints+=i;
			TraitorPoints.put(p, tpoints);
		}else{
			TraitorPoints.put(p, i);
		}
	}
	
	public static void addDPoints(Player p, int i){
		if(DetectivePoints.containsKey(p)){
			int dpoints = DetectivePoints.get(p);
			dpoints+=i;
			DetectivePoints.put(p, dpoints);
		}else{
			DetectivePoints.put(p, i);
		}
	}
	
	/**
	 * Subtracts i from an existing total, which may go below 0, while a player without an entry
	 * gets 0 rather than -i; removeDPoints follows the same rule.
	 */
	public static void removeTPoints(Player p, int i){
		if(TraitorPoints.containsKey(p)){
			int tpoints = TraitorPoints.get(p);
			tpoints-=i;
			TraitorPoints.put(p, tpoints);
		}else{
			TraitorPoints.put(p, 0);
		}
	}
	
	public static void removeDPoints(Player p, int i){
		if(DetectivePoints.containsKey(p)){
			int dpoints = DetectivePoints.get(p);
			dpoints-=i;
			DetectivePoints.put(p, dpoints);
		}else{
			DetectivePoints.put(p, 0);
		}
	}
	
	/**
	 * Runs on every player death, whether or not a player dealt it: scoring first, then the
	 * spectator switch, the win check, the corpse spawn and a scoreboard refresh for everyone.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		// With a null death message nothing is broadcast, so chat does not show who killed whom.
		e.setDeathMessage(null);
		final Player p = e.getEntity().getPlayer();
		e.setKeepLevel(true);
		
		// getKiller gives no player for deaths not caused by one, so those skip karma and kill
		// counting and only add a death.
		if(e.getEntity().getKiller() instanceof Player){
			Player k = e.getEntity().getKiller();
			
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 1, 1);
			
			int giveKarma = 0;
			String s = null;
			
		    // The killer blocks and their victim checks are separate ifs, not an else chain, so
		    // the last matching pair sets giveKarma and s; same-side pairs go through addKickPoint
		    // and removeKarmaPoints.
		    if(PlayerManager.Innocent.contains(k)){
		    	if(PlayerManager.Innocent.contains(p)){
		    		giveKarma = InnocentKillInnocent;
		    		s = Messages.killInnocent;
		    		addKickPoint(k);
		    		removeKarmaPoints(k);
		    		infos.put(p.getName(), k.getName() + "," + "Innocent");
		    	}
		    	if(PlayerManager.Traitor.contains(p)){
		    		giveKarma = InnocentKillTraitor;
		    		s = Messages.killTraitor;
		    		infos.put(p.getName(), k.getName() + "," + "Traitor");
		    	}
		    	if(PlayerManager.Detectiv.contains(p)){
		    		giveKarma = InnocentKillDetectiv;
		    		s = Messages.killDetectiv;
		    		addKickPoint(k);
		    		removeKarmaPoints(k);
		    		infos.put(p.getName(), k.getName() + "," + "Detective");
		    	}
		    }
		    
		    // A traitor earns 1 traitor point for an innocent and 2 for a detective and is told
		    // the amount; killing a traitor counts as a same-side kill.
		    if(PlayerManager.Traitor.contains(k)){
		    	if(PlayerManager.Innocent.contains(p)){
		    		giveKarma = TraitorKillInnocent;
		    		s = Messages.killInnocent;
		    		addTPoints(k, 1);
		    		k.sendMessage(Messages.prefix + Messages.pointsTGive.replaceAll("%int%", "1"));
		    		infos.put(p.getName(), k.getName() + "," + "Innocent");
		    	}
		    	if(PlayerManager.Traitor.contains(p)){
		    		giveKarma = TraitorKillTraitor;
		    		s = Messages.killTraitor;
		    		addKickPoint(k);
		    		removeKarmaPoints(k);
		    		infos.put(p.getName(), k.getName() + "," + "Traitor");
		    	}
		    	if(PlayerManager.Detectiv.contains(p)){
		    		giveKarma = TraitorKillDetectiv;
		    		s = Messages.killDetectiv;
		    		addTPoints(k, 2);
		    		k.sendMessage(Messages.prefix + Messages.pointsTGive.replaceAll("%int%", "2"));
		    		infos.put(p.getName(), k.getName() + "," + "Detective");
		    	}
		    }
		    
		    // A detective earns 1 detective point only for a traitor; killing an innocent or
		    // detective counts as a same-side kill.
		    if(PlayerManager.Detectiv.contains(k)){
		    	if(PlayerManager.Innocent.contains(p)){
		    		giveKarma = DetectivKillInnocent;
		    		s = Messages.killInnocent;
		    		addKickPoint(k);
		    		removeKarmaPoints(k);
		    		infos.put(p.getName(), k.getName() + "," + "Innocent");
		    	}
		    	if(PlayerManager.Traitor.contains(p)){
		    		giveKarma = DetectivKillTraitor;
		    		s = Messages.killTraitor;
		    		addDPoints(k, 1);
		    		k.sendMessage(Messages.prefix + Messages.pointsDGive.replaceAll("%int%", "1"));
		    		infos.put(p.getName(), k.getName() + "," + "Traitor");
		    	}
		    	if(PlayerManager.Detectiv.contains(p)){
		    		giveKarma = DetectivKillDetectiv;
		    		s = Messages.killDetectiv;
		    		addKickPoint(k);
		    		removeKarmaPoints(k);
		    		infos.put(p.getName(), k.getName() + "," + "Detective");
		    	}
		    }
		    
		    k.sendMessage(Messages.prefix + s);
		    // Positive karma is shown as added; zero or negative is shown as removed with the sign
		    // flipped, so -20 is reported as removing 20.
		    if(giveKarma > 0){
		    	k.sendMessage(Messages.prefix + Messages.addKarma.replaceAll("%int%", giveKarma + ""));
		    }else{
		    	k.sendMessage(Messages.prefix + Messages.removeKarma.replaceAll("%int%", -giveKarma + ""));
		    }
		    k.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		    
			// The karma change is stored even when 0, and the killer gets one kill.
			MySQLStats.addPoints(k.getUniqueId().toString(), giveKarma);
			MySQLStats.addKills(k.getUniqueId().toString(), 1);
			
		}
		// Every death adds one to the victim's death count, killer or not.
		MySQLStats.addDeaths(p.getUniqueId().toString(), 1);
		
		PlayerManager.removeIngame(p);
		PlayerManager.addSpectator(p);
		// The inventory is cleared at once, while spectator items come 5 ticks later, a quarter
		// second at 20 ticks per second.
		PlayerInventorys.clearInventory(p);
		Bukkit.getScheduler().runTaskLater(Main.getplugin(), new Runnable() {
			public void run() {
				PlayerInventorys.Spectator(p);
			}
		}, 5);
		p.setAllowFlight(true);
		p.setFlying(true);
		
		// Health is set straight back to full, 20 points or ten hearts.
		p.setHealth(20);
		
		// Called after removeIngame and addSpectator, so the win check runs after the victim has
		// been moved to spectators.
		PlayerManager.checkWin();
		
		// Hides the victim from every online player.
		for(Player all : Bukkit.getOnlinePlayers()){
			all.hidePlayer(p);
		}
		
		// The corpse name carries the role as a colour prefix, §a innocent, §c traitor, §1
		// detective, which playerInteract reads back to reveal it.
		if(PlayerManager.Innocent.contains(p)){
			SpawnZombie(p.getLocation(), "§a" + p.getName());
		}
		if(PlayerManager.Traitor.contains(p)){
			SpawnZombie(p.getLocation(), "§c" + p.getName());
		}
		if(PlayerManager.Detectiv.contains(p)){
			SpawnZombie(p.getLocation(), "\u00a71" + p.getName());
		}
		
		for(Player all : Bukkit.getOnlinePlayers()){
			Scoreboards.setScoreboard(all);
		}
	}

	/**
	 * Every spawned corpse, real or fake.
	 */
	public static ArrayList<Entity> Zombies = new ArrayList<>();
	/**
	 * A real corpse's spawn location mapped to its role-coloured name until a detective identifies
	 * it; the lookup uses the zombie's current location, so it matches only while the zombie stays
	 * where it spawned.
	 */
	public static HashMap<Location, String> DeathPlayer = new HashMap<>();
	/**
	 * Fake corpses, which explode when an in-game player right-clicks them.
	 */
	public static ArrayList<Zombie> FakeDeathPlayer = new ArrayList<>();

	/**
	 * Fixed UUID shared by the speed modifier on every corpse.
	 */
	private static final UUID movementSpeedUID = UUID.fromString("206a89dc-ae78-4c4d-b42c-3b31db3f5a7c");
	
	/**
	 * Builds the same held-in-place zombie corpse as SpawnZombie, but unnamed and listed in
	 * FakeDeathPlayer rather than DeathPlayer, so clicking it detonates instead of revealing a
	 * role.
	 */
	public static void SpawnFakeBookZombie(Location loc){
		Zombie z = (Zombie) loc.getWorld().spawnCreature(loc, CreatureType.ZOMBIE);
		// Slowness with amplifier 10000 for 10000 ticks, about 500 seconds at 20 ticks per second.
		z.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 10000, 10000));
		// Every corpse starts with the head of the fixed name ExampleSkin; a real corpse switches
		// to the dead player's head only once a detective identifies it.
		z.getEquipment().setHelmet(PlayerDeath.addSkull("ExampleSkin"));
		z.setBaby(false);

		
		EntityInsentient nmsEntity = (EntityInsentient) ((CraftLivingEntity) z).getHandle();
		AttributeInstance attributes = nmsEntity.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED);
		AttributeModifier modifier = new AttributeModifier(movementSpeedUID, "TTT movement speed multiplier", 0, 0);
		attributes.b(modifier);
		attributes.a(modifier);

		// disable the zombie's AI so it stays in place like a corpse
		NBTTagCompound tag = nmsEntity.getNBTTag();
		// When getNBTTag returns null a fresh tag is used, and NoAI is set to 1 on it between the
		// calls to c and f.
		if (tag == null) {
		    tag = new NBTTagCompound();
		}
		nmsEntity.c(tag);
		tag.setInt("NoAI", 1);
		nmsEntity.f(tag);

		
		Zombies.add(z);
		FakeDeathPlayer.add(z);
	}
	
	/**
	 * Like SpawnFakeBookZombie, but named with the given player's name in the §c traitor colour;
	 * the name is set but not made visible here.
	 */
	public static void SpawnFakeZombie(Player p, Location loc){
		Zombie z = (Zombie) loc.getWorld().spawnCreature(loc, CreatureType.ZOMBIE);
		z.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 10000, 10000));
		z.getEquipment().setHelmet(PlayerDeath.addSkull("ExampleSkin"));
		z.setBaby(false);
		z.setCustomName("§c" + p.getName());
		
		EntityInsentient nmsEntity = (EntityInsentient) ((CraftLivingEntity) z).getHandle();
		AttributeInstance attributes = nmsEntity.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED);
		AttributeModifier modifier = new AttributeModifier(movementSpeedUID, "TTT movement speed multiplier", 0, 0);
		attributes.b(modifier);
		attributes.a(modifier);

		NBTTagCompound tag = nmsEntity.getNBTTag();
		if (tag == null) {
		    tag = new NBTTagCompound();
		}
		nmsEntity.c(tag);
		tag.setInt("NoAI", 1);
		nmsEntity.f(tag);

		
		Zombies.add(z);
		FakeDeathPlayer.add(z);
	}
	
	/**
	 * Spawns the real corpse for a death; the role-coloured name is kept only in DeathPlayer, not
	 * on the zombie, until a detective clicks it.
	 */
	public static void SpawnZombie(Location loc, String name){
		Zombie z = (Zombie) loc.getWorld().spawnCreature(loc, CreatureType.ZOMBIE);
		z.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 10000, 10000));
		z.getEquipment().setHelmet(PlayerDeath.addSkull("ExampleSkin"));
		z.setBaby(false);
		
		EntityInsentient nmsEntity = (EntityInsentient) ((CraftLivingEntity) z).getHandle();
		AttributeInstance attributes = nmsEntity.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED);
		AttributeModifier modifier = new AttributeModifier(movementSpeedUID, "TTT movement speed multiplier", 0, 0);
		attributes.b(modifier);
		attributes.a(modifier);

		NBTTagCompound tag = nmsEntity.getNBTTag();
		if (tag == null) {
		    tag = new NBTTagCompound();
		}
		nmsEntity.c(tag);
		tag.setInt("NoAI", 1);
		nmsEntity.f(tag);

		
		Zombies.add(z);
		// The key is read from the zombie after spawning, the location playerInteract compares
		// against later.
		DeathPlayer.put(z.getLocation(), name);
	}
	
	/**
	 * Player-head item whose skin comes from the owner name; the damage value is
	 * SkullType.PLAYER's ordinal, 3, which selects the player head.
	 */
	public static ItemStack addSkull(String name) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1,
				(short) SkullType.PLAYER.ordinal());
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(name);
		skull.setItemMeta(meta);
		return skull;
	}
	
	/**
	 * Acts only on right-clicks at zombies by players in PlayerManager.InGame.
	 */
	@EventHandler
	public void playerInteract(PlayerInteractAtEntityEvent e){
		Player p = e.getPlayer();
		Entity ent = e.getRightClicked();
		
		if(ent instanceof Zombie && PlayerManager.InGame.contains(p)){
			
			// A fake corpse is replaced by primed TNT with a fuse of 0 at the same spot, and the
			// return keeps it out of the detective checks below.
			if(FakeDeathPlayer.contains(ent)){
				TNTPrimed tnt = (TNTPrimed) ent.getWorld().spawnEntity(ent.getLocation(), EntityType.PRIMED_TNT);
				tnt.setFuseTicks(0);
				ent.remove();
				return;
			}
			
			// Only detectives identify corpses, found by exact location match in DeathPlayer.
			if(PlayerManager.Detectiv.contains(p)){
				Location loc = ent.getLocation();
				
				if(DeathPlayer.containsKey(loc)){
					String name = DeathPlayer.get(loc);
					
					Zombie z = (Zombie)ent;
					
					// The colour prefix picks the role; each branch shows the coloured name,
					// strips the prefix and announces the role, so later startsWith checks no
					// longer match. For §cSteve, everyone hears Steve is Traitor and the skull
					// owner becomes Steve.
					if(name.startsWith("§a")){
						z.setCustomName(name);
						z.setCustomNameVisible(true);
						name = name.replaceAll("§a", "");
						for(Player all : Bukkit.getOnlinePlayers()){
							all.sendMessage(Messages.prefix + Messages.detectiveCheck.replaceAll("%player%", "§a" + name).replaceAll("%status%", "§aInnocent"));
						}
					}
					if(name.startsWith("§c")){
						z.setCustomName(name);
						z.setCustomNameVisible(true);
						name = name.replaceAll("§c", "");
						for(Player all : Bukkit.getOnlinePlayers()){
							all.sendMessage(Messages.prefix + Messages.detectiveCheck.replaceAll("%player%", "§c" + name).replaceAll("%status%", "§cTraitor"));
						}
					}
					if(name.startsWith("\u00a71")){
						z.setCustomName(name);
						z.setCustomNameVisible(true);
						name = name.replaceAll("\u00a71", "");
						for(Player all : Bukkit.getOnlinePlayers()){
							all.sendMessage(Messages.prefix + Messages.detectiveCheck.replaceAll("%player%", "\u00a71" + name).replaceAll("%status%", "\u00a71Detective"));
						}
					}
					
					// The stripped name is the dead player's, so the helmet changes to their head.
					z.getEquipment().setHelmet(PlayerDeath.addSkull(name));
					// Removing the entry sends later clicks on this corpse to the else branch, the
					// killer lookup.
					DeathPlayer.remove(loc);
				}else{
					// Identified or unregistered corpses: a held item named
					// §aSuper-Identifizierer, ignoring case, shows who killed the player named on
					// the corpse.
					if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta()){
						String itemName = p.getItemInHand().getItemMeta().getDisplayName();
						
						if("§aSuper-Identifizierer".equalsIgnoreCase(itemName)){
							Zombie z = (Zombie)ent;
							String corpseName = z.getCustomName();
							
							// no entry exists when the corpse has no name or the player died without a killer
							String info = corpseName == null ? null : infos.get(corpseName.replaceAll("§a", "").replaceAll("§c", "").replaceAll("\u00a71", ""));
							if(info != null){
								// PInfos[0] is the killer's name and PInfos[1] the victim's role,
								// as written in onDeath.
								String[] PInfos = info.split(",");
								
								p.sendMessage(Messages.prefix + "§7Der Spieler " + corpseName + " §7wurde von §a" + PInfos[0] + "§7 (§e" + PInfos[1] + "§7) getötet-");
							}
						}
					}
				}
			}
		}
	}
}

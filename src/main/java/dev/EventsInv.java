/*
 * Drives the kit game through inventory menus and player events. A named item from the join
 * loadout opens either a kit selector or a shop; both are built as 45-slot inventories titled from
 * Inventories.yml, and their click handlers recognise them by that title. Buying a kit spends
 * coins and sets a per-player ownership flag in the Kits config. Choosing an owned kit teleports
 * the player to one of two arenas, hands out the kit's armour and sword, records the active kit
 * and adds the player to Arrays.ingame. Hits charge the player's experience level towards 100, and
 * a right click with the kit's sword at exactly 100 fires that kit's area ability and resets the
 * level.
 */
package dev;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_8_R3.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EventsInv implements Listener {

	/**
	 * Menu title file, read once when the class loads; cfg is the in-memory copy that save writes
	 * back to this path.
	 */
	static File file = new File("plugins//pvpRanks//Inventories.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Writes default menu titles only when the file is missing, so edits to an existing file are
	 * kept. Because cfg was loaded before the file existed, the defaults are set in memory first
	 * and then saved.
	 */
	public static void create() {
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			cfg.set("kitselectorinventory.name", "&aKits Selector");
			cfg.set("shopinventory.name", "&6Shop");
			save();
		}
	}
	/**
	 * True when the item has a display name to compare: empty hands, empty slots and unnamed items
	 * have none.
	 */
	static boolean named(ItemStack item) {
		return item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName();
	}
	//------------------------------------- Kits Ability Sword
	@EventHandler
	public void warkitability(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The literal goes first, so a player with no recorded kit (getkit returns null) simply
		// fails the check. The ability needs the level at exactly 100, the value hitkitwar caps it
		// at.
		if("war".equalsIgnoreCase(Kits.getkit(p)))
		{
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				// The held item's name must equal the sword name given in invclickselector, colour
				// code included, ignoring case.
				if(named(p.getItemInHand()) && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§aWar Sword"))
				{
					if(p.getLevel()==100)
					{
						// The level is checked once, before the loop. So every living entity
						// within 8 blocks on each axis takes 10 damage and triggers an explosion
						// effect at the player, even though the level is set to 0 on the first
						// one. With nothing nearby, the level stays at 100 and the charge is kept.
						for (Entity ent : e.getPlayer().getNearbyEntities(8,8,8))
						{
			                if(ent instanceof LivingEntity)
			                {
			        			p.getWorld().playEffect(p.getLocation(), Effect.EXPLOSION_HUGE, 50);
			        			((LivingEntity) ent).damage(10);
			                	p.setLevel(0);
			                }
			            }
					}
				}
			}
		}
	}
	@EventHandler
	public void WolfAb(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if("Wolf".equalsIgnoreCase(Kits.getkit(p)))
		{
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				if(named(p.getItemInHand()) && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§aWolf Sword"))
				{
					if(p.getLevel()==100)
					{
						// Same pattern as the war ability, with an 11-block box and 18 damage; a
						// water splash particle is spawned at the player for each entity hit.
						for (Entity ente : e.getPlayer().getNearbyEntities(11,11,11))
						{
			                if(ente instanceof LivingEntity)
			                {
			        			Particals.createParticle(p, 1, 1, 1, 10, 14, EnumParticle.WATER_SPLASH);
			        			((LivingEntity) ente).damage(18);
			                	p.setLevel(0);
			                }
			            }
					}
				}
			}
		}	
	}
	@EventHandler
	public void firekit(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if("fire".equalsIgnoreCase(Kits.getkit(p)))
		{
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				if(named(p.getItemInHand()) && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§afire Sword"))
				{
					if(p.getLevel()==100)
					{
						// Instead of dealing damage, every living entity within 12 blocks is set
						// on fire for 320 ticks (16 seconds at 20 ticks per second).
						for (Entity en : e.getPlayer().getNearbyEntities(12,12,12))
						{
			                if(en instanceof LivingEntity)
			                {
			        			Particals.createParticle(p, 1, 1, 1, 9, 17, EnumParticle.LAVA);
			        			((LivingEntity) en).setFireTicks(320);
			                	p.setLevel(0);
			                }
			            }
					}
				}
			}
		}	
	}
	//-----------------------------------------Kits Ability Charge On Hit
	@EventHandler
	public void hitkitwar(EntityDamageByEntityEvent e)
	{
		// Only player attackers charge; damage from mobs, projectiles or other sources returns
		// here.
		if(!(e.getDamager() instanceof Player))
		{
			return;
		}
		Player p = (Player) e.getDamager();
		// Each hit adds a per-kit amount: 4 for war, 8 for wolf and 9 for fire. Overshoot is
		// clamped, for example a fire player at 99 goes to 108 and is set back to 100. At 100 no
		// charge is added, but the two messages are sent again on every further hit until the
		// ability is used.
		if("war".equalsIgnoreCase(Kits.getkit(p)))
		{
			if(p.getLevel() !=100)
			{
				p.setLevel(p.getLevel()+4);
			}
			if(p.getLevel()>=100)
			{
				p.setLevel(100);
				p.sendMessage("§aYou Have Ability");
				p.sendMessage("§bRight Click On Sword");
			}
		}
		// The three checks are independent, but the stored kit holds a single value, so at most
		// one block runs per hit.
		if("Wolf".equalsIgnoreCase(Kits.getkit(p)))
		{
			if(p.getLevel() !=100)
			{
				p.setLevel(p.getLevel()+8);
			}
			if(p.getLevel()>=100)
			{
				p.setLevel(100);
				p.sendMessage("§aYou Have Ability");
				p.sendMessage("§bRight Click On Sword");
			}
		}
		if("fire".equalsIgnoreCase(Kits.getkit(p)))
		{
			if(p.getLevel() !=100)
			{
				p.setLevel(p.getLevel()+9);
			}
			if(p.getLevel()>=100)
			{
				p.setLevel(100);
				p.sendMessage("§aYou Have Ability");
				p.sendMessage("§bRight Click On Sword");
			}
		}
	}
	@EventHandler
	/**
	 * Disable Items Drop
	 */
	public void drop(PlayerDropItemEvent e)
	{
		Player p = e.getPlayer();
		ItemStack k = e.getItemDrop().getItemStack();
		// Join menu items can never be dropped, and players in the arena list cannot drop
		// anything. The names come from the main config, with & colour codes translated before the
		// case-insensitive comparison.
		if(named(k) && k.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("kitselectoritemjoin.name"))))
		{
			e.setCancelled(true);
		}
		if(named(k) && k.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("shopitemjoin.name"))))
		{
			e.setCancelled(true);
		}
		if(Arrays.ingame.contains(p))
		{
			e.setCancelled(true);
		}
	}

	@EventHandler
	/**
	 * KitsSelector Inventory Click Event
	 */
	public void invclickselector(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// The menu is recognised only by its title, so any inventory carrying the same title gets
		// the same locked behaviour.
		if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', cfg.getString("kitselectorinventory.name")))) {
			e.setCancelled(true);
			// Empty slots, clicks outside the menu and unnamed items match no entry and stay cancelled.
			if (!named(e.getCurrentItem())) {
				return;
			}
			// The switch compares exact display names, unlike the case-insensitive title check
			// above; these strings must stay identical to the ones set in kitselector.
			switch (e.getCurrentItem().getItemMeta().getDisplayName()) {
			case "§aKit war":
				// A kit is handed out only when the ownership flag written by onclickshop is true;
				// otherwise the click just stays cancelled.
				if(Kits.getconfig().getBoolean(p.getName()+".WarKit"))
				{
					Random r = new Random();
					// nextInt(2) returns 0 or 1, so exactly one of the two arena spawns is used,
					// each with equal chance; world name and coordinates come from the Spawns
					// config.
					int next = r.nextInt(2);
					if(next == 0)
					{
			            String w = Spawns.getconfig().getString("arena1.name");
			            Double x = Spawns.getconfig().getDouble("arena1.x");
			            Double y = Spawns.getconfig().getDouble("arena1.y");
			            Double z = Spawns.getconfig().getDouble("arena1.z");
			            Location q = new Location(Bukkit.getWorld(w), x, y, z);
			            p.teleport(q);
			            p.sendMessage("§aYou Teleported On Arena 1");
					}
					if(next == 1)
					{
			            String w = Spawns.getconfig().getString("arena2.name");
			            Double x = Spawns.getconfig().getDouble("arena2.x");
			            Double y = Spawns.getconfig().getDouble("arena2.y");
			            Double z = Spawns.getconfig().getDouble("arena2.z");
			            Location m = new Location(Bukkit.getWorld(w), x, y, z);
			            p.teleport(m);
			            p.sendMessage("§aYou Teleported On Arena 2");
					}
					// The inventory is cleared before the kit is given. The stored kit name "war"
					// is the value warkitability and hitkitwar compare against.
					p.setGameMode(GameMode.SURVIVAL);
					p.getInventory().clear();
					// Being in this list also blocks every item drop in the drop handler.
					Arrays.ingame.add(p);
					ItemStack a = new ItemStack(Material.LEATHER_CHESTPLATE);
					ItemMeta s = a.getItemMeta();
					s.setDisplayName("§aChesplate");
					a.setItemMeta(s);
					p.getInventory().setChestplate(a);
					Kits.setkit("war",p);
					ItemStack d = new ItemStack(Material.IRON_SWORD);
					ItemMeta f = d.getItemMeta();
					f.setDisplayName("§aWar Sword");
					d.setItemMeta(f);
					p.getInventory().setItem(0, d);
					p.closeInventory();
				}
				break;
			// Differs from the war kit only in armour (iron chestplate plus leather boots), the
			// stored kit name and the sword name that WolfAb checks.
			case "§aKit wolf":
				if(Kits.getconfig().getBoolean(p.getName()+".WolfKit"))
				{
					Random r = new Random();
					int next = r.nextInt(2);
					if(next == 0)
					{
			            String w = Spawns.getconfig().getString("arena1.name");
			            Double x = Spawns.getconfig().getDouble("arena1.x");
			            Double y = Spawns.getconfig().getDouble("arena1.y");
			            Double z = Spawns.getconfig().getDouble("arena1.z");
			            Location q = new Location(Bukkit.getWorld(w), x, y, z);
			            p.teleport(q);
			            p.sendMessage("§aYou Teleported On Arena 1");
					}
					if(next == 1)
					{
			            String w = Spawns.getconfig().getString("arena2.name");
			            Double x = Spawns.getconfig().getDouble("arena2.x");
			            Double y = Spawns.getconfig().getDouble("arena2.y");
			            Double z = Spawns.getconfig().getDouble("arena2.z");
			            Location m = new Location(Bukkit.getWorld(w), x, y, z);
			            p.teleport(m);
			            p.sendMessage("§aYou Teleported On Arena 2");
					}
					p.setGameMode(GameMode.SURVIVAL);
					p.getInventory().clear();
					Arrays.ingame.add(p);
					ItemStack a = new ItemStack(Material.IRON_CHESTPLATE);
					ItemMeta s = a.getItemMeta();
					s.setDisplayName("§aChesplate");
					a.setItemMeta(s);
					p.getInventory().setChestplate(a);
					ItemStack kk = new ItemStack(Material.LEATHER_BOOTS);
					ItemMeta cc = kk.getItemMeta();
					cc.setDisplayName("§aLeather Boots");
					kk.setItemMeta(cc);
					p.getInventory().setBoots(kk);
					Kits.setkit("Wolf",p);
					ItemStack d = new ItemStack(Material.IRON_SWORD);
					ItemMeta f = d.getItemMeta();
					f.setDisplayName("§aWolf Sword");
					d.setItemMeta(f);
					p.getInventory().setItem(0, d);
					p.closeInventory();
				}
				break;
			// Iron chestplate and boots, stored kit "fire" and the sword name that firekit checks.
			case "§aKit Fire":
				if(Kits.getconfig().getBoolean(p.getName()+".FireKit"))
				{
					Random r = new Random();
					int next = r.nextInt(2);
					if(next == 0)
					{
			            String w = Spawns.getconfig().getString("arena1.name");
			            Double x = Spawns.getconfig().getDouble("arena1.x");
			            Double y = Spawns.getconfig().getDouble("arena1.y");
			            Double z = Spawns.getconfig().getDouble("arena1.z");
			            Location q = new Location(Bukkit.getWorld(w), x, y, z);
			            p.teleport(q);
			            p.sendMessage("§aYou Teleported On Arena 1");
					}
					if(next == 1)
					{
			            String w = Spawns.getconfig().getString("arena2.name");
			            Double x = Spawns.getconfig().getDouble("arena2.x");
			            Double y = Spawns.getconfig().getDouble("arena2.y");
			            Double z = Spawns.getconfig().getDouble("arena2.z");
			            Location m = new Location(Bukkit.getWorld(w), x, y, z);
			            p.teleport(m);
			            p.sendMessage("§aYou Teleported On Arena 2");
					}
					p.setGameMode(GameMode.SURVIVAL);
					p.getInventory().clear();
					Arrays.ingame.add(p);
					ItemStack a = new ItemStack(Material.IRON_CHESTPLATE);
					ItemMeta s = a.getItemMeta();
					s.setDisplayName("§aChesplate");
					a.setItemMeta(s);
					p.getInventory().setChestplate(a);
					ItemStack kk = new ItemStack(Material.IRON_BOOTS);
					ItemMeta cc = kk.getItemMeta();
					cc.setDisplayName("§aIron Boots");
					kk.setItemMeta(cc);
					p.getInventory().setBoots(kk);
					Kits.setkit("fire", p);
					ItemStack d = new ItemStack(Material.IRON_SWORD);
					ItemMeta f = d.getItemMeta();
					f.setDisplayName("§afire Sword");
					d.setItemMeta(f);
					p.getInventory().setItem(0, d);
					p.closeInventory();
				}
				break;
			default:
				// The click was already cancelled above; this branch covers named items that match
				// no kit.
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	/**
	 * Shop Inventory Click Event
	 */
	public void onclickshop(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', cfg.getString("shopinventory.name")))) {
			e.setCancelled(true);
			// Empty slots, clicks outside the menu and unnamed items match no entry and stay cancelled.
			if (!named(e.getCurrentItem())) {
				return;
			}
			switch (e.getCurrentItem().getItemMeta().getDisplayName()) {
			case "§cKit war":
				// Compares the player's coins with the price from kits.yml (getInt yields 0 for a
				// missing key). On success, coins are removed, the ownership flag is set and
				// kits.yml is saved at once, so the purchase survives a restart.
				if(Coins.getCoins(p) >= Kits.getconfig().getInt("kitwar.Price"))
				{
					Coins.removeCoins(p, Kits.getconfig().getInt("kitwar.Price"));
					// The flag key must match what kitselector and invclickselector read.
					Kits.getconfig().set(p.getName()+".WarKit", true);
					Kits.save();
					p.sendMessage("§aYou Buy This Kit");
					p.closeInventory();
				}
				else
				{
					p.sendMessage("§cYou Dont Have enough Coins");
				}
				break;
			// Same steps with the wolf price key and flag.
			case "§cKit wolf":
				if(Coins.getCoins(p) >= Kits.getconfig().getInt("kitwolf.Price"))
				{
					Coins.removeCoins(p, Kits.getconfig().getInt("kitwolf.Price"));
					Kits.getconfig().set(p.getName()+".WolfKit", true);
					Kits.save();
					p.sendMessage("§aYou Buy This Kit");
					p.closeInventory();
				}
				else
				{
					p.sendMessage("§cYou Dont Have enough Coins");
				}
				break;
			// The fire keys use "kitFire" with a capital F, as written by Kits.create.
			case "§cKit Fire":
				if(Coins.getCoins(p) >= Kits.getconfig().getInt("kitFire.Price"))
				{
					Coins.removeCoins(p, Kits.getconfig().getInt("kitFire.Price"));
					Kits.getconfig().set(p.getName()+".FireKit", true);
					Kits.save();
					p.sendMessage("§aYou Buy This Kit");
					p.closeInventory();
				}
				else
				{
					p.sendMessage("§cYou Dont Have enough Coins");
				}
				break;
			default:
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	/**
	 * Kit Selector On Right Click Item
	 */
	public void openkitsselector(PlayerInteractEvent e) {
		// PHYSICAL actions such as stepping on pressure plates are skipped. Every left or right
		// click with the named item, in air or on a block, opens the menu.
		if (e.getAction() == Action.PHYSICAL) {
			return;
		}
		if (!named(e.getItem())) {
			return;
		}
		// The used item's name is compared, ignoring case, with the configured join item name
		// after & codes are translated.
		if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("kitselectoritemjoin.name")))) {
			kitselector(e.getPlayer());
		}
	}

	@EventHandler
	/**
	 * Shop On Right Click Item
	 */
	public void openshop(PlayerInteractEvent e) {
		// Same filtering as openkitsselector, matched against the shop item's configured name.
		if (e.getAction() == Action.PHYSICAL) {
			return;
		}
		if (!named(e.getItem())) {
			return;
		}
		if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Main.getinstance().getConfig().getString("shopitemjoin.name")))) {
			shop(e.getPlayer());
		}
	}

	/**
	 * Lists only kits the player does not own yet, so bought kits disappear from the shop. Each
	 * item's lore line is the configured price text, which is kept separately from the numeric
	 * price actually charged.
	 */
	public void shop(Player p) {
		Inventory shop = Bukkit.createInventory(null, 45,
				ChatColor.translateAlternateColorCodes('&', cfg.getString("shopinventory.name")));
		ItemStack a = new ItemStack(Material.IRON_SWORD);
		ItemMeta f = a.getItemMeta();
		List<String> r = new ArrayList<String>();
		f.setDisplayName("§cKit war");
		r.add(ChatColor.translateAlternateColorCodes('&', Kits.getconfig().getString("kitwar.loreprice")));
		f.setLore(r);
		a.setItemMeta(f);
		ItemStack a1 = new ItemStack(Material.BONE);
		ItemMeta f1 = a1.getItemMeta();
		List<String> r1 = new ArrayList<String>();
		f1.setDisplayName("§cKit wolf");
		r1.add(ChatColor.translateAlternateColorCodes('&', Kits.getconfig().getString("kitwolf.loreprice")));
		f1.setLore(r1);
		a1.setItemMeta(f1);
		ItemStack a11 = new ItemStack(Material.FIREWORK_CHARGE);
		ItemMeta f11 = a11.getItemMeta();
		List<String> r11 = new ArrayList<String>();
		f11.setDisplayName("§cKit Fire");
		r11.add(ChatColor.translateAlternateColorCodes('&', Kits.getconfig().getString("kitFire.loreprice")));
		f11.setLore(r11);
		a11.setItemMeta(f11);
		
		
		// Slots 21 to 23 are the centre of the middle row of the 5x9 menu.
		if(!Kits.getconfig().getBoolean(p.getName()+".WarKit"))
		{
			shop.setItem(22, a);
		}
		if(!Kits.getconfig().getBoolean(p.getName()+".WolfKit"))
		{
			shop.setItem(21, a1);
		}
		if(!Kits.getconfig().getBoolean(p.getName()+".FireKit"))
		{
			shop.setItem(23, a11);
		}
		
		
		
		// A player who owns every kit sees an empty shop.
		p.openInventory(shop);
	}

	/**
	 * Mirror of shop: only owned kits appear, in the same slots, with the green-coded names that
	 * invclickselector switches on.
	 */
	public void kitselector(Player p) {
		Inventory kits = Bukkit.createInventory(null, 45,
				ChatColor.translateAlternateColorCodes('&', cfg.getString("kitselectorinventory.name")));
		ItemStack a = new ItemStack(Material.IRON_SWORD);
		ItemMeta f = a.getItemMeta();
		f.setDisplayName("§aKit war");
		a.setItemMeta(f);
		ItemStack a1 = new ItemStack(Material.BONE);
		ItemMeta f1 = a1.getItemMeta();
		f1.setDisplayName("§aKit wolf");
		a1.setItemMeta(f1);
		ItemStack a11 = new ItemStack(Material.FIREWORK_CHARGE);
		ItemMeta f11 = a11.getItemMeta();
		f11.setDisplayName("§aKit Fire");
		a11.setItemMeta(f11);
		if(Kits.getconfig().getBoolean(p.getName()+".WarKit"))
		{
			kits.setItem(22, a);
		}
		if(Kits.getconfig().getBoolean(p.getName()+".WolfKit"))
		{
			kits.setItem(21, a1);
		}
		if(Kits.getconfig().getBoolean(p.getName()+".FireKit"))
		{
			kits.setItem(23, a11);
		}
		
		
		
		// A player who owns no kit sees an empty selector.
		p.openInventory(kits);
	}

}

/*
 * Runs the lobby side of the plugin. On enable it creates the stores that keep their data in YAML
 * files, writes config defaults, registers the listeners and starts two repeating tasks: one
 * redraws every online player's sidebar and one times the shared booster. Commands store spawn
 * points in Spawns, add coins and boosters, and open the booster and quest menus. The click
 * handlers here match those menus by exact inventory titles and item display names, so the strings
 * built in onCommand and checked in questinv must stay equal. A player who joins is sent to the
 * stored lobby and given a fresh inventory with the two configured join items.
 */
package dev;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener{
	/**
	 * Set in onEnable and returned by getinstance; Respawnevent reads Main's config through it, so
	 * it is null until the plugin has been enabled.
	 */
	private static Main instance;

	@Override
	public void onEnable(){
		//Scoreboard refresh task
		new BukkitRunnable(){
			// The timer starts with no delay and repeats every 3 ticks, so each player's sidebar
			// is rebuilt from current stats about six or seven times a second.
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					Score.scoreboard(all);
				}
			}
		}.runTaskTimer(this, 0, 3);

		instance = this;

		// Score.create and Messages.create write their default texts only when their file is
		// missing, so edited files are kept across restarts.
		Score.create();
		Booster.create();
		EventsInv.create();
		Messages.create();
		Kits.create();
		OndeathItems.create();
		PvpRanks.create();
		loadconfig();


		// Main listens here for the booster menu, the quest menu and joins, which are all handled
		// below.
		getServer().getPluginManager().registerEvents(this, this);

		getServer().getPluginManager().registerEvents(new Respawnevent(), this);

		getServer().getPluginManager().registerEvents(new OndeathItems(), this);

		getServer().getPluginManager().registerEvents(new EventsInv(), this);


		getServer().getPluginManager().registerEvents(new Blocks(), this);
		getServer().getPluginManager().registerEvents(new Chat(), this);

		// The 20-tick period is one second at the normal tick rate, which is what Ran's count of
		// 3600 and the sidebar's cooldown/60 minutes assume.
		new Ran().runTaskTimer(this, 0, 20 );

	}

	public static Main getinstance(){
		return instance;
	}

	/**
	 * True only for text that parses as an int. "50" gives true, while "abc", "1.5" and
	 * "99999999999" (beyond int range) give false. Null also gives false, because the exception is
	 * caught.
	 */
	public boolean isnumber(String num){
		boolean result = false;
		try{
			Integer.parseInt(num);
			result = true;
		}catch(Exception e){
			result = false;
		}return result;
	}

	/**
	 * addDefault together with copyDefaults(true) makes saveConfig write only the keys that
	 * config.yml lacks, so values an admin has changed are kept.
	 */
	private void loadconfig(){
		//shoplink
		getConfig().addDefault("questitem.shoplink", "&c&lSoon");
		//quests
		getConfig().addDefault("3quest.Prizeopen", 3000);
		getConfig().addDefault("3quest.prize", "&ePrize: 3000 Coins");
		getConfig().addDefault("2quest.PrizeOpen", 700);
		getConfig().addDefault("2quest.prize", "&aPrize: 700 Coins");
		getConfig().addDefault("firstquest.Prizeopen", 600);
		getConfig().addDefault("firstquest.prize", "&6Prize: 600 Coins");
		//join item
		getConfig().addDefault("shopitemjoin.slot", 8);
		getConfig().addDefault("shopitemjoin.name", "&cShop");
		// The ItemStack is written into config.yml in serialized form, and onjoin and Respawnevent
		// read it back with getItemStack.
		getConfig().addDefault("shopitemjoin.item", new ItemStack(Material.GOLD_INGOT));

		getConfig().addDefault("kitselectoritemjoin.slot", 0);
		getConfig().addDefault("kitselectoritemjoin.item", new ItemStack(Material.CAKE));
		getConfig().addDefault("kitselectoritemjoin.name", "&eKit Selector");
		getConfig().options().copyDefaults(true);
		saveConfig();

	}
	/**
	 * Every command block checks the command name independently and uses the sender as a player,
	 * except /coins and /boosters, which the console can run too.
	 */
	public boolean onCommand(CommandSender sender, Command c, String label, String[] args){

		//Save some variables
		Player p = sender instanceof Player ? (Player)sender : null;
		if(p == null && !c.getName().equalsIgnoreCase("coins") && !c.getName().equalsIgnoreCase("boosters")){
			// The other commands need a player; false makes Bukkit print their usage.
			return false;
		}

		// WORLD STUFF START

		//SetLobby
		if(c.getName().equalsIgnoreCase("setlobby")){
			// The six keys written here are the ones onjoin and Respawnevent read to rebuild the
			// lobby Location. The world is stored by name.
			if(p.hasPermission("set.lobby")){
				Spawns.getconfig().set("lobby.name", p.getWorld().getName());
				Spawns.getconfig().set("lobby.x", p.getLocation().getX());
				Spawns.getconfig().set("lobby.y", p.getLocation().getY());
				Spawns.getconfig().set("lobby.z", p.getLocation().getZ());
				Spawns.getconfig().set("lobby.yaw", p.getLocation().getYaw());
				Spawns.getconfig().set("lobby.pitch", p.getLocation().getPitch());
				Spawns.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setlobby.message")));
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setlobby.nopermission")));

			}

		}

		//setarena1

		if(c.getName().equalsIgnoreCase("setarena1")){
			if(p.hasPermission("arena1.set")){
				Spawns.getconfig().set("arena1.name", p.getWorld().getName());
				Spawns.getconfig().set("arena1.x", p.getLocation().getX());
				Spawns.getconfig().set("arena1.y", p.getLocation().getY());
				Spawns.getconfig().set("arena1.z", p.getLocation().getZ());
				Spawns.getconfig().set("arena1.yaw", p.getLocation().getYaw());
				Spawns.getconfig().set("arena1.pitch", p.getLocation().getPitch());
				Spawns.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setarena1.message")));
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setarena1.nopermission")));

			}

		}
		//setarena2

		if(c.getName().equalsIgnoreCase("setarena2")){
			if(p.hasPermission("arena2.set")){
				Spawns.getconfig().set("arena2.name", p.getWorld().getName());
				Spawns.getconfig().set("arena2.x", p.getLocation().getX());
				Spawns.getconfig().set("arena2.y", p.getLocation().getY());
				Spawns.getconfig().set("arena2.z", p.getLocation().getZ());
				Spawns.getconfig().set("arena2.yaw", p.getLocation().getYaw());
				Spawns.getconfig().set("arena2.pitch", p.getLocation().getPitch());
				Spawns.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setarena2.message")));
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setarena2.nopermission")));

			}

		}

		// WORLD STUFF END

		// BOOSTER STUFF START

		// /coins player number
		if(c.getName().equalsIgnoreCase("coins")){
			if(sender.hasPermission("coins.give")){
				// With no arguments this prints the usage. Any length other than 0 or 2 does
				// nothing.
				if(args.length == 0){
					sender.sendMessage("§aType /coins player number");
				}//length == 0
				if(args.length == 2){
					// Bukkit.getPlayer only finds online players, so an unknown name or a
					// non-integer amount ends with no message. For example, /coins Steve 50 adds
					// 50 to Steve's coins.
					if(Bukkit.getPlayer(args[0]) != null){
						Player t = Bukkit.getPlayer(args[0]);
						if(isnumber(args[1])){
							Coins.addCoins(t, Integer.parseInt(args[1]));
							sender.sendMessage("§a" + args[0] + " §eYou Got " + Integer.parseInt(args[1]) + " §cCoins");
						}//isnumber
					}//!=null
				}//length
			}else{
				sender.sendMessage("§cYou Dont Have Permission");
			}
			// Returning here means that console senders, whose p is null, never reach the later
			// blocks that use p.
			return true;
		}//coins

		//used for booster inv
		if(c.getName().equalsIgnoreCase("booster")){
			p.openInventory(Booster.booster(p));

		}
		//this is for adding boosters
		if(c.getName().equalsIgnoreCase("boosters")){
			// The console may run this. The key uses args[0] as typed, while boosetropen reads
			// p.getName(), so the name must be written as the server reports it.
			if(sender.hasPermission("add.booster")){
				if(args.length == 2){
					// Adds args[1] to the named player's stored count; a missing entry reads as 0.
					Booster.getconfig().set(args[0]+ ".Boosters", Booster.getconfig().getInt(args[0]+ ".Boosters") + Integer.parseInt(args[1]));
					Booster.save();
				}
			}
		}
		// BOOSTER END

		//QUEST START
		if(c.getName().equalsIgnoreCase("quest")){
			// This title is what questinv matches on. Slots 21 to 23 hold the quests and slot 40
			// holds the shop item.
			Inventory quest = Bukkit.createInventory(null, 45, "§aQuests");


			ItemStack k = new ItemStack(Material.PAPER);
			ItemMeta s = k.getItemMeta();
			List<String> r = new ArrayList<>();
			s.setDisplayName("§aGet 100 Kills");
			r.add(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("firstquest.prize")));
			s.setLore(r);
			k.setItemMeta(s);
			// 600 gold


			ItemStack k1 = new ItemStack(Material.PAPER);
			ItemMeta s1 = k1.getItemMeta();
			List<String> r1 = new ArrayList<>();
			s1.setDisplayName("§aGet 400 Kills");
			r1.add(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("2quest.prize")));
			s1.setLore(r1);
			k1.setItemMeta(s1);

			//700  gold


			ItemStack k11 = new ItemStack(Material.PAPER);
			ItemMeta s11 = k11.getItemMeta();
			List<String> r11 = new ArrayList<>();
			s11.setDisplayName("§aGet 1000 Kills");
			r11.add(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("3quest.prize")));
			s11.setLore(r11);
			k11.setItemMeta(s11);

			//3000 gold


			ItemStack k111 = new ItemStack(Material.EMERALD);
			ItemMeta s111 = k111.getItemMeta();
			s111.setDisplayName("§aShop");

			k111.setItemMeta(s111);

			// This placeholder replaces a quest the player has already started. Its name matches
			// no case in questinv, so clicking it does nothing.
			ItemStack yete = new ItemStack(Material.PAPER);
			ItemMeta yet = yete.getItemMeta();
			yet.setDisplayName("§aYet");
			yete.setItemMeta(yet);

			// These flags are set by questinv under the player's name, and a missing flag reads as
			// false.
			if(!(this.getConfig().getBoolean(p.getName() + ".1quest"))){
				quest.setItem(21,  k);
			}else{
				quest.setItem(21, yete);
			}
			if(!(this.getConfig().getBoolean(p.getName() + ".2quest"))){
				quest.setItem(22, k1);
			}else {
				quest.setItem(22, yete);
			}

			if(!(this.getConfig().getBoolean(p.getName() + ".3quest"))){
				quest.setItem(23, k11);
			}else{
				quest.setItem(23, yete);
			}
			quest.setItem(40, k111);
			p.openInventory(quest);
		}

		// True, so Bukkit does not print the command's usage after it.
		return true;

	}


	//Activate Booster
	@EventHandler
	public void boosetropen(InventoryClickEvent e){
		Player p = (Player)  e.getWhoClicked();
		// The menu is recognised only by this exact title, including its colour code.
		if(e.getInventory().getName().equalsIgnoreCase("§aBoosters")){
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.POTION){
				e.setCancelled(true);
				// Only one booster can run at a time for the whole server, and only a player with
				// at least one stored booster can start it.
				if(Arrays.booster.isEmpty() && Booster.getconfig().getInt(p.getName() + ".Boosters") > 0){
					// The stored count is lowered and saved before the name is added. For example,
					// 2 becomes 1, and Ran begins counting on its next run.
					Booster.getconfig().set(p.getName() + ".Boosters", Booster.getconfig().getInt(p.getName() + ".Boosters") - 1);
					Booster.save();
					Arrays.booster.add(p.getName());
					p.closeInventory();
					for(Player all : Bukkit.getOnlinePlayers()){
						all.sendMessage("§a" + p.getName() + " §eActivated Booster");

					}//for

				}
			}
		}
	}

	//Activate Quests
	@EventHandler
	public void questinv(InventoryClickEvent e){
		Player p = (Player)  e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§aQuests")){
			// Cancelling first keeps players from taking any item out of the menu, whatever they
			// click.
			e.setCancelled(true);
			// Empty slots, clicks outside the menu and unnamed items match no entry and stay cancelled.
			if (!EventsInv.named(e.getCurrentItem())) {
				return;
			}
			// Cases must equal the display names set in onCommand exactly. Any other name falls
			// through with the click still cancelled.
			switch(e.getCurrentItem().getItemMeta().getDisplayName()){
				case "§aGet 100 Kills" :
					// Saving at once keeps the started flag on disk, so the next /quest shows the
					// placeholder in this slot.
					this.getConfig().set(p.getName() + ".1quest",  true);
					this.saveConfig();
					p.closeInventory();
					p.sendMessage("§aYou Sterted The Quest");

					return;
				case "§aGet 400 Kills" :
					this.getConfig().set(p.getName() + ".2quest",  true);
					this.saveConfig();
					p.closeInventory();
					p.sendMessage("§aYou Sterted The Quest");

					return;
				case "§aGet 1000 Kills" :
					this.getConfig().set(p.getName() + ".3quest",  true);
					this.saveConfig();
					p.closeInventory();
					p.sendMessage("§aYou Sterted The Quest");

					return;
				// The shop text comes from questitem.shoplink in config.yml, with & codes turned
				// into colours.
				case "§aShop" :
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("questitem.shoplink")));
					p.closeInventory();
					return;
			}

			//for em not to click it

			e.setCancelled(true);

		}
	}
	// QUEST END

	//On Join TP
	@EventHandler
	public void onjoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		//Need to get the variables for world xyz etc...
		String w = Spawns.getconfig().getString("lobby.name");
		// getDouble returns 0 for missing keys. Only the world name decides whether the lobby is
		// used.
		Double x = Spawns.getconfig().getDouble("lobby.x");
		Double y = Spawns.getconfig().getDouble("lobby.y");
		Double z = Spawns.getconfig().getDouble("lobby.z");
		float yaw = (float) Spawns.getconfig().getDouble("lobby.yaw");
		float pitch = (float) Spawns.getconfig().getDouble("lobby.pitch");

		// Until /setlobby has run there is no lobby, and the player stays where they joined.
		if(w != null){
			Location location = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
			p.teleport(location);
		}

		//Extra stuff
		p.getInventory().clear();
		// With the inventory cleared and exp and level set to 0, every join starts from the same
		// state.
		p.setExp(0);
		p.setLevel(0);
// if rank not set new PvP rank
		if(!PvpRanks.cfg.contains(p.getName() + ".YourRank")){
			PvpRanks.setrank("noob", p);


		}
		// Air in each armor slot empties it, since clear leaves armor in place.
		ItemStack k = new ItemStack(Material.AIR);
		p.getInventory().setHelmet(k);
		p.getInventory().setChestplate(k);
		p.getInventory().setLeggings(k);
		p.getInventory().setBoots(k);
		// add the join items
		//Kit Selector
		ItemStack v = new ItemStack(this.getConfig().getItemStack("kitselectoritemjoin.item"));
		// The copy is renamed, so the stack stored in config keeps its own meta.
		ItemMeta s = v.getItemMeta();
		s.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("kitselectoritemjoin.name")));
		v.setItemMeta(s);
		// Slots come from config, with defaults 0 for the kit selector and 8 for the shop. Two
		// items set to the same slot would leave only the shop item.
		p.getInventory().setItem(this.getConfig().getInt("kitselectoritemjoin.slot"), v);

		//Shop
		ItemStack v1 = new ItemStack(this.getConfig().getItemStack("shopitemjoin.item"));
		ItemMeta s1 = v1.getItemMeta();
		s1.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("shopitemjoin.name")));
		v1.setItemMeta(s1);
		p.getInventory().setItem(this.getConfig().getInt("shopitemjoin.slot"), v1);

		// Every join resets the kit to none, which the sidebar then shows.
		Kits.setkit("none", p);
	}

}

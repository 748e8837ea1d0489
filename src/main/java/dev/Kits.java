/*
 * Keeps kits.yml in memory. Entries keyed by player name hold the active kit (".Kit") and the
 * ownership flags (".WarKit", ".WolfKit", ".FireKit"), while the kit sections hold prices and lore
 * text. Other classes change it through getconfig and call save to persist.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Kits {
	static File file = new File("plugins//pvpRanks//kits.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
    public static void save()
    {
         try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    /**
     * Saves straight away, unlike changes made directly through getconfig.
     */
    public static void setkit(String kit,Player p)
    {
    	cfg.set(p.getName()+".Kit", kit);
    	try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    public static String getkit(Player p)
    {
    	// Null when the player has never chosen a kit.
    	return cfg.getString(p.getName()+".Kit");
    }
    
    public static YamlConfiguration getconfig()
    {
    	return cfg;
    }
    
    public static void create()
	{
		if(!file.exists())
		{
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Defaults are written only when the file is missing; price and lore text are separate
			// keys, so changing one leaves the other as it was.
			cfg.set("kitwar.Price", 100);
			cfg.set("kitwar.loreprice", "&a100 Coins");
			cfg.set("kitwolf.loreprice", "&e200 Coins");
			cfg.set("kitwolf.Price", 200);
			cfg.set("kitFire.loreprice", "&e500 Coins");
			cfg.set("kitFire.Price", 500);
			save();
		}
	}
}

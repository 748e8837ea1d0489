// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * The host: loads plugins, keeps the world, the players, the listeners, the commands and the
 * scheduler, and takes the console's lines. Tests drive it through line() as the console does.
 */
public class CraftServer implements Server, PluginManager {
	/** Everything printed, in order. */
	public final List<String> lines = new ArrayList<>();
	private PrintStream echo;
	public final World world = new World() {
		@Override
		public String getName() {
			return "world";
		}

		@Override
		public void playEffect(Location location, Effect effect, int data) {
			out("effect " + effect + " at " + location);
		}
	};
	/** Where a player joins and, unless a listener says otherwise, respawns. */
	public final Location spawn = new Location(world, 0, 64, 0);
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long ticks;

	public CraftServer() {
		Bukkit.setServer(this);
	}

	/**
	 * Starts the server in this folder: every jar in plugins/ is loaded, then the console's lines
	 * are read from standard input until "stop".
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		server.echo = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, CraftServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.line(line);
			} catch (RuntimeException e) {
				server.out("Cannot do \"" + line + "\": " + e);
			}
		}
	}

	/**
	 * Loads a plugin as the server does: reads its plugin.yml, creates its main class, gives it its
	 * name and folder, and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, name);
		for (Object command : ((Map<String, Object>) description.getOrDefault("commands", Collections.emptyMap())).keySet()) {
			// Only the command names are mapped, but Bukkit also registers each command's aliases
			// from plugin.yml.
			commands.put(command.toString().toLowerCase(), plugin);
		}
		// Bukkit calls the plugin's onLoad before onEnable, while here only onEnable runs.
		plugin.onEnable();
		out("[" + name + "] Enabled " + name + " v" + description.get("version"));
	}

	public void out(String line) {
		lines.add(line);
		if (echo != null) {
			echo.println(line);
		}
	}

	/**
	 * One console line, as ../shared/console.md lists them.
	 */
	public void line(String line) {
		String[] words = line.trim().split(" +", 3);
		String arg = words.length > 2 ? words[2] : "";
		switch (words[0]) {
		case "join":
			CraftPlayer joined = new CraftPlayer(this, words[1]);
			players.put(words[1], joined);
			call(new PlayerJoinEvent(joined));
			return;
		case "quit":
			// No PlayerQuitEvent is fired, unlike Bukkit.
			players.remove(words[1]);
			return;
		case "op":
			ops.add(words[1]);
			return;
		case "tick":
			tick(Integer.parseInt(words[1]));
			return;
		case "":
			return;
		}
		CraftPlayer p = players.get(words[0]);
		String verb = words.length > 1 ? words[1] : "";
		if (p == null) {
			out(words[0] + " is not online");
		} else if (verb.startsWith("/")) {
			command(p, verb.substring(1), arg.isEmpty() ? new String[0] : arg.split(" +"));
		} else if (verb.equals("chat")) {
			AsyncPlayerChatEvent e = call(new AsyncPlayerChatEvent(p, arg));
			// This is printed even when a listener cancelled the event, but Bukkit does not
			// broadcast cancelled chat.
			out(String.format(e.getFormat(), p.getName(), e.getMessage()));
		} else if (verb.equals("hold")) {
			p.held = Integer.parseInt(arg);
		} else if (verb.equals("use")) {
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(p.held)));
		} else if (verb.equals("place")) {
			call(new BlockPlaceEvent(p));
		} else if (verb.equals("break")) {
			call(new BlockBreakEvent(p));
		} else if (verb.equals("drop")) {
			ItemStack item = p.getInventory().getItem(p.held);
			if (item != null && !call(new PlayerDropItemEvent(p, new CraftItem(this, p.getLocation(), item))).isCancelled()) {
				p.getInventory().setItem(p.held, null);
			}
		} else if (verb.equals("click") && p.getMenu() != null) {
			CraftInventory menu = p.getMenu();
			int slot = Integer.parseInt(arg);
			if (!call(new InventoryClickEvent(p, menu, menu.getItem(slot))).isCancelled()) {
				menu.setItem(slot, null);
			}
		} else if (verb.equals("hit") && players.containsKey(arg)) {
			call(new EntityDamageByEntityEvent(p));
		} else if (verb.equals("kill") && players.containsKey(arg)) {
			players.get(arg).die(p);
		} else if (verb.equals("show")) {
			p.show();
		} else {
			out("Cannot do \"" + line + "\"");
		}
	}

	private void command(CraftPlayer p, String label, String[] args) {
		JavaPlugin plugin = commands.get(label.toLowerCase());
		if (plugin == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The boolean that onCommand returns is ignored here, while Bukkit sends the command's
			// usage text when it is false.
			plugin.onCommand(p, new Command(label.toLowerCase()) {
			}, label, args);
		} catch (RuntimeException e) {
			// Bukkit also tells the player that an internal error occurred, while here only the
			// stack trace is printed.
			e.printStackTrace();
		}
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Collection<CraftPlayer> getOnlinePlayers() {
		// This is a live, modifiable view of the map, while Bukkit returns an unmodifiable view.
		return players.values();
	}

	/**
	 * Each public @EventHandler method of the listener, inherited ones too, in priority order.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found here, but Bukkit also registers the listener class's own
		// non-public handler methods.
		for (Method m : listener.getClass().getMethods()) {
			EventHandler handler = m.getAnnotation(EventHandler.class);
			if (handler != null && m.getParameterCount() == 1) {
				handlers.add(new Object[] { handler.priority(), listener, m });
			}
		}
		handlers.sort(Comparator.comparing((Object[] h) -> (EventPriority) h[0]));
	}

	/**
	 * Hands the event to every handler that takes it. A handler's exception is printed with its
	 * stack trace, and the others still run.
	 */
	public <T extends Event> T call(T event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[2];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[1], event);
				} catch (InvocationTargetException e) {
					out("Could not pass event " + event.getClass().getSimpleName() + " to " + h[1].getClass().getName());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		if (event.isCancelled()) {
			out("(cancelled)");
		}
		return event;
	}

	/**
	 * Runs n server ticks: each task that falls due runs.
	 */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			ticks++;
			for (Task task : tasks) {
				if (task.next <= ticks) {
					task.next += task.period;
					try {
						task.run.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public BukkitTask schedule(Runnable run, long delay, long period) {
		Task task = new Task(run, ticks + Math.max(1, delay), Math.max(1, period));
		tasks.add(task);
		return task;
	}

	private static class Task implements BukkitTask {
		final Runnable run;
		long next;
		final long period;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}
}

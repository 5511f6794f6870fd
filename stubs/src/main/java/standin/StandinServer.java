// Stand-in for the game's server, which is not rebuilt here: it loads one plugin from its plugin.yml, keeps
// one world, its players, the plugin's commands and listeners, and runs the scheduler's tasks tick by tick.
package standin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager, BukkitScheduler {
	public final Console console = new Console();
	public final StandinWorld world = new StandinWorld();
	private final Map<String, StandinPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private JavaPlugin plugin;
	private long currentTick;
	private int lastTaskId;

	public StandinServer() {
		Bukkit.setServer(this);
	}

	/** Reads plugin.yml from the loader, creates the main class, declares its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String name : declared.keySet()) {
				// Only the names declared under commands become commands; aliases listed for a
				// command are not registered here, unlike Bukkit, where they also dispatch to the
				// command.
				commands.put(name.toLowerCase(), new PluginCommand(name));
			}
		}
		// onLoad is never called here, while Bukkit calls it before onEnable.
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/**
	 * No PlayerJoinEvent is fired when a player joins here, unlike the game's server.
	 */
	public StandinPlayer join(String name, boolean op) {
		StandinPlayer player = new StandinPlayer(this, name, op, new Location(world, 0.5, 64, 0.5));
		players.put(name.toLowerCase(), player);
		System.out.println(name + " joined the game");
		return player;
	}

	void remove(StandinPlayer player) {
		players.remove(player.getName().toLowerCase());
		System.out.println(player.getName() + " left the game");
	}

	/** Runs a typed command line such as "/troll freeze Bob" for the sender. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		command.execute(sender, words[0], args);
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.due <= currentTick) {
					task.runnable.run();
					if (task.period < 0) {
						tasks.remove(task);
					} else {
						task.due = currentTick + task.period;
					}
				}
			}
			world.tick();
		}
	}

	@Override
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			// Handlers run in listener and method order, ignoring EventPriority and
			// ignoreCancelled, and getMethods finds only public methods; Bukkit orders handlers by
			// priority and also registers private handler methods.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException ex) {
						// A failing handler stops the remaining handlers and the error reaches the
						// caller, while Bukkit logs it and goes on with the other handlers.
						throw new IllegalStateException("Handler " + method + " failed", ex);
					}
				}
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++lastTaskId, task, currentTick + delay, period));
		return lastTaskId;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.id == taskId);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public Console getConsoleSender() {
		return console;
	}

	@Override
	public Collection<StandinPlayer> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	@Override
	public StandinPlayer getPlayer(String name) {
		// Only an exact name matches here, ignoring case; Bukkit's getPlayer(String) also matches
		// a player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandinInventory(title, size);
	}

	private static class Task {
		final int id;
		final Runnable runnable;
		long due;
		final long period;

		Task(int id, Runnable runnable, long due, long period) {
			this.id = id;
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}
}

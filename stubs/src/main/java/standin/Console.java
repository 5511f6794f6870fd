// Stand-in for the game server's console: starts the stand-in server with a plugin jar and reads one
// command a line from standard input until "stop" or the end of input. It is also the console's sender.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console implements ConsoleCommandSender {
	public final List<String> messages = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandinServer server = new StandinServer();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim());
			} catch (RuntimeException ex) {
				System.out.println("Error: " + ex);
			}
		}
		server.stop();
	}

	private static void run(StandinServer server, String line) {
		if (line.isEmpty()) {
			return;
		}
		if (line.startsWith("/")) {
			server.dispatch(server.console, line);
			return;
		}
		String[] words = line.split("\\s+");
		if (words[0].equals("join")) {
			server.join(words[1], words.length > 2 && words[2].equals("op"));
			return;
		}
		if (words[0].equals("tick")) {
			server.tick(Integer.parseInt(words[1]));
			return;
		}
		StandinPlayer player = words.length > 1 ? server.getPlayer(words[1]) : null;
		if (player == null) {
			System.out.println("Unknown command or player: " + line);
			return;
		}
		switch (words[0]) {
		case "as":
			server.dispatch(player, line.substring(line.indexOf('/')));
			break;
		case "move":
			player.move(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			break;
		case "right":
			player.interact(Action.RIGHT_CLICK_AIR);
			break;
		case "left":
			player.interact(Action.LEFT_CLICK_AIR);
			break;
		case "click":
			player.click(Integer.parseInt(words[2]));
			break;
		case "drop":
			player.drop();
			break;
		case "give":
			player.getInventory().add(new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			break;
		case "quit":
			player.quit();
			break;
		case "look":
			look(player);
			break;
		case "blocks":
			blocks(server.world, player);
			break;
		default:
			System.out.println("Unknown command: " + words[0]);
		}
	}

	private static void look(StandinPlayer player) {
		System.out.println(player.getName() + " at " + player.getLocation() + " yaw " + player.getLocation().getYaw() + " pitch " + player.getLocation().getPitch()
				+ ", health " + player.health + ", food level " + player.foodLevel + ", " + player.gameMode);
		List<String> hidden = new ArrayList<>();
		player.hidden.forEach(other -> hidden.add(other.getName()));
		System.out.println("can't see: " + hidden);
		if (player.openInventory != null) {
			System.out.println("open: " + player.openInventory.getName());
			items(player.openInventory);
		}
		System.out.println("inventory:");
		items(player.getInventory());
	}

	private static void items(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	private static void blocks(StandinWorld world, StandinPlayer player) {
		int x = player.getLocation().getBlockX(), y = player.getLocation().getBlockY(), z = player.getLocation().getBlockZ();
		for (int dx = -3; dx <= 3; dx++) {
			for (int dy = -3; dy <= 3; dy++) {
				for (int dz = -3; dz <= 3; dz++) {
					Material type = world.getBlockAt(x + dx, y + dy, z + dz).getType();
					if (type != Material.AIR) {
						System.out.println("  " + (x + dx) + " " + (y + dy) + " " + (z + dz) + ": " + type);
					}
				}
			}
		}
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		// Besides printing, every message is kept in messages.
		messages.add(message);
		System.out.println("[CONSOLE] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		// Every permission name is granted here, while Bukkit's console is refused permissions
		// whose default is false.
		return true;
	}
}

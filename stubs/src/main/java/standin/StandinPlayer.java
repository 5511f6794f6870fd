// Stand-in for a player on the game's server: name, location, health, food level, game mode, op flag, the
// inventory it owns and the one it has open, the players it can't see, and what it was sent. Its actions
// (moving, clicking, dropping, quitting) fire the events a server fires for them.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandinPlayer implements Player {
	private final StandinServer server;
	private final String name;
	private final boolean op;
	private final StandinInventory.OfPlayer inventory = new StandinInventory.OfPlayer();
	private Location location;
	private boolean teleported;
	public double health = 20;
	public int foodLevel = 20;
	public GameMode gameMode = GameMode.SURVIVAL;
	public Inventory openInventory;
	public String kickMessage;
	public final Set<Player> hidden = new LinkedHashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<String> titles = new ArrayList<>();

	StandinPlayer(StandinServer server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	/** Moves by the offsets unless a PlayerMoveEvent handler cancels the move or teleports the player. */
	public void move(double dx, double dy, double dz) {
		Location to = new Location(location.getWorld(), location.getX() + dx, location.getY() + dy, location.getZ() + dz, location.getYaw(), location.getPitch());
		PlayerMoveEvent event = new PlayerMoveEvent(this);
		teleported = false;
		server.callEvent(event);
		if (!event.isCancelled() && !teleported) {
			location = to;
		}
	}

	/** A click in the air with the held item, slot 0. */
	public void interact(Action action) {
		server.callEvent(new PlayerInteractEvent(this, action, inventory.getItem(0)));
	}

	/** A click on a slot of the open inventory; unless cancelled, the item moves into this player's inventory. */
	public void click(int slot) {
		Inventory clicked = openInventory;
		if (clicked == null) {
			System.out.println(name + " has no inventory open");
			return;
		}
		ItemStack item = clicked.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(this, clicked, slot);
		server.callEvent(event);
		if (!event.isCancelled() && item != null) {
			clicked.setItem(slot, null);
			inventory.add(item);
		}
	}

	/** Drops the held item, slot 0, unless a PlayerDropItemEvent handler cancels it. */
	public void drop() {
		ItemStack item = inventory.getItem(0);
		if (item == null) {
			return;
		}
		PlayerDropItemEvent event = new PlayerDropItemEvent(this, StandinEntity.create(Item.class, location, item));
		server.callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(0, null);
		}
	}

	public void quit() {
		server.callEvent(new PlayerQuitEvent(this));
		server.remove(this);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location destination) {
		location = destination.clone();
		teleported = true;
		return true;
	}

	@Override
	public StandinInventory.OfPlayer getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory opened) {
		openInventory = opened;
		return new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return opened;
			}
		};
	}

	@Override
	public void closeInventory() {
		openInventory = null;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public void setHealth(double value) {
		health = value;
	}

	@Override
	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	@Override
	public void kickPlayer(String message) {
		kickMessage = message;
		System.out.println("[" + name + "] kicked: " + message);
		quit();
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		titles.add(title);
		System.out.println("[" + name + "] title: " + title + " / " + subtitle);
	}

	@Override
	public void updateInventory() {
	}

	/** The projectile hits on the next tick at the first non-air block along the view within 20 blocks, else 20 blocks out. */
	@Override
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		World world = location.getWorld();
		Location eye = new Location(world, location.getX(), location.getY() + 1.62, location.getZ(), location.getYaw(), location.getPitch());
		double yaw = Math.toRadians(eye.getYaw());
		double pitch = Math.toRadians(eye.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch);
		double dy = -Math.sin(pitch);
		double dz = Math.cos(yaw) * Math.cos(pitch);
		Location hit = eye;
		for (int i = 1; i <= 20; i++) {
			Location next = new Location(world, eye.getX() + dx * i, eye.getY() + dy * i, eye.getZ() + dz * i);
			if (world.getBlockAt(next).getType() != Material.AIR) {
				break;
			}
			hit = next;
		}
		T launched = world.spawn(eye, projectile);
		Location landing = hit;
		server.scheduleSyncDelayedTask(null, () -> {
			launched.teleport(landing);
			server.callEvent(new ProjectileHitEvent(launched));
		}, 1);
		return launched;
	}
}

// Stand-in for the game's world "world": blocks kept per block coordinate (AIR where none was set), the
// entities spawned in it, primed TNT that counts its fuse down, and explosions that are printed, not applied.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.TNTPrimed;

/**
 * Blocks live in one map keyed by block coordinates, so both getBlockAt forms share state; each
 * tick lowers every primed TNT's fuse by one and, at zero or below, removes it and explodes with
 * power 4.
 */
public class StandinWorld implements World {
	private final Map<String, Material> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> explosions = new ArrayList<>();

	@Override
	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		return new Block() {
			@Override
			public Material getType() {
				return blocks.getOrDefault(key, Material.AIR);
			}

			@Override
			public void setType(Material type) {
				blocks.put(key, type);
			}
		};
	}

	@Override
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		T entity = StandinEntity.create(clazz, location, null);
		entities.add(entity);
		System.out.println("Spawned " + entity);
		return entity;
	}

	@Override
	public boolean createExplosion(Location loc, float power, boolean setFire) {
		String explosion = "Explosion at " + loc + " with power " + power;
		explosions.add(explosion);
		System.out.println(explosion);
		return true;
	}

	void tick() {
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity instanceof TNTPrimed) {
				TNTPrimed tnt = (TNTPrimed) entity;
				tnt.setFuseTicks(tnt.getFuseTicks() - 1);
				if (tnt.getFuseTicks() <= 0) {
					entities.remove(tnt);
					createExplosion(tnt.getLocation(), 4, false);
				}
			}
		}
	}
}

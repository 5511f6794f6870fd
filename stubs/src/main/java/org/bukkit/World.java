// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
	Block getBlockAt(Location location);

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	boolean createExplosion(Location loc, float power, boolean setFire);
}

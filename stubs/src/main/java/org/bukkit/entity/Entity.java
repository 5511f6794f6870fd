// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);
}

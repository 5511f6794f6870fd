// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
	int getFuseTicks();

	void setFuseTicks(int fuseTicks);
}

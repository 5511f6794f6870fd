// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	void setHealth(double health);

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}

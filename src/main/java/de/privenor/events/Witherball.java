/*
 * Listens for projectile hits and turns each wither skull impact into a power-6 explosion that
 * sets fires, next to the fireball blast in Troll_LIS.
 */
package de.privenor.events;

import org.bukkit.entity.WitherSkull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class Witherball implements Listener{
	@EventHandler
	public void onHitwither(ProjectileHitEvent e) {
		if(e.getEntity() != null)
		if(e.getEntity() instanceof WitherSkull) {
			WitherSkull skull = (WitherSkull) e.getEntity();
			
			skull.getWorld().createExplosion(skull.getLocation(), 6, true);
		}
	}
}

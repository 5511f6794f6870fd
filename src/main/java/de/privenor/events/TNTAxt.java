package de.privenor.events;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class TNTAxt implements Listener{
	@EventHandler
	public void onHitaxt(ProjectileHitEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			
			// The TNT-Axt shoots arrows; primed TNT spawns where one lands, as /troll tnt spawns it.
			arrow.getWorld().spawn(arrow.getLocation(), TNTPrimed.class);
		}
	}
}

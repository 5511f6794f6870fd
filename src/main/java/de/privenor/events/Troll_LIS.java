/*
 * Builds the 27-slot Troll-Tools chest menu and handles the player events that drive its tools.
 * Picking a tool in the menu wipes the player's inventory and puts one named item in slot 0. The
 * interact handlers then match that item by display name to launch a fireball, a wither skull or
 * an arrow, and the drop handler blocks dropping items with those names. Name lists in Troll_CMD
 * are read to hold players in place or message them on movement, and the player's troll entry is
 * removed when they quit.
 */
package de.privenor.events;

import de.privenor.cmd.Troll_CMD;
import de.privenor.troll.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Troll_LIS implements Listener{
	

	/**
	 * Static, so it can be called without a listener instance. It fills all 27 slots: glass around
	 * the edges and between the tools, the three tools at 10, 13 and 16 in the middle row, and the
	 * clear item in slot 26. onClickInventory recognises the menu by this title string, so the two
	 * must change together.
	 */
	public static void Inv(Player p) {
		Inventory toolinv = Bukkit.createInventory(null, 27, "§8» §4Troll-Tools");
		
		// One pane stack with data value 7 is reused for every filler slot. Its display name is
		// only a colour code with no text after it.
		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
		ItemMeta glassMeta = glass.getItemMeta();
		glassMeta.setDisplayName("§0");
		glass.setItemMeta(glassMeta);
		
		ItemStack fireball = new ItemStack(Material.STICK, 1);
		ItemMeta fireballMeta = fireball.getItemMeta();
		fireballMeta.setDisplayName("§6Fireball");
		fireball.setItemMeta(fireballMeta);
		
		ItemStack witherball = new ItemStack(Material.BLAZE_ROD, 1);
		ItemMeta witherMeta = witherball.getItemMeta();
		witherMeta.setDisplayName("§5Witherball");
		witherball.setItemMeta(witherMeta);
		
		ItemStack tntAxt = new ItemStack(Material.DIAMOND_AXE, 1);
		ItemMeta tntAxtMeta = tntAxt.getItemMeta();
		tntAxtMeta.setDisplayName("§4TNT-Axt");
		tntAxt.setItemMeta(tntAxtMeta);
		
		ItemStack clear = new ItemStack(Material.BARRIER, 1);
		ItemMeta clearMeta = clear.getItemMeta();
		clearMeta.setDisplayName("§cItems löschen");
		clear.setItemMeta(clearMeta);
		
		toolinv.setItem(0, glass);
		toolinv.setItem(1, glass);
		toolinv.setItem(2, glass);
		toolinv.setItem(3, glass);
		toolinv.setItem(4, glass);
		toolinv.setItem(5, glass);
		toolinv.setItem(6, glass);
		toolinv.setItem(7, glass);
		toolinv.setItem(8, glass);
		toolinv.setItem(9, glass);
		toolinv.setItem(11, glass);
		toolinv.setItem(12, glass);
		toolinv.setItem(14, glass);
		toolinv.setItem(15, glass);
		toolinv.setItem(17, glass);
		toolinv.setItem(18, glass);
		toolinv.setItem(19, glass);
		toolinv.setItem(20, glass);
		toolinv.setItem(21, glass);
		toolinv.setItem(22, glass);
		toolinv.setItem(23, glass);
		toolinv.setItem(24, glass);
		toolinv.setItem(25, glass);
		// Slot 26 is the bottom-right corner, the only bottom-row slot that does not hold glass.
		toolinv.setItem(26, clear);
		
		toolinv.setItem(10, fireball);
		toolinv.setItem(13, witherball);
		toolinv.setItem(16, tntAxt);
		
		p.openInventory(toolinv);
		p.updateInventory();
	   
	}
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		// Only the troll list is cleared here; this handler leaves the freeze and hack lists
		// untouched.
		Troll_CMD.troll.remove(p.getName());
	}
	
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Each move event for a name in the freeze list teleports the player back to their own
		// location, which holds them in place.
		if(Troll_CMD.freeze.contains(p.getName())) {
			p.teleport(p.getLocation());
		}
	}
	
	@EventHandler
	public void onMovehack(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		// Same hold as onMove for names in the hack list, plus a fixed error-style chat message.
		// The message is sent on every move event, so it repeats as often as the player tries to
		// move.
		if(Troll_CMD.hack.contains(p.getName())) {
			p.teleport(p.getLocation());
			p.sendMessage("§d[@] ERROR: Abfrage der UUID Fehlgeschlagen, bitte an den Administrator wenden!");
		}
		
	}
	
	
	@EventHandler
	public void onClickInventory(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Clicks outside any inventory window give a null clicked inventory, so this guard must
		// come before the title is read.
		if(e.getClickedInventory() != null && e.getClickedInventory().getName() != null)
		{
		if(e.getClickedInventory().getName().equalsIgnoreCase("§8» §4Troll-Tools")) {
			// Cancelling every click in the menu keeps its items from being taken or moved; the
			// click only serves as a selection.
			e.setCancelled(true);
			
			// Items are told apart by display name, compared ignoring case, so these strings must
			// match the names set in Inv.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fireball")) {
				p.closeInventory();
				p.sendMessage(Main.prefix+"§8Du hast das §6Fireball§7-§4Tool §8erhalten");
				// clear() empties the whole player inventory, not just earlier troll items, before
				// the tool is placed in slot 0.
				p.getInventory().clear();
				p.getInventory().setItem(0, Items.defItem(Material.STICK, 1, (byte)0, "§6Fireball"));
				
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cItems löschen")) {
				p.closeInventory();
				// Clears the entire inventory, including any items that are not troll tools.
				p.getInventory().clear();
				p.sendMessage(Main.prefix+"§8Deine §4Troll-Items §8wurden aus deinem Inventar gelöscht");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Witherball")) {
				p.closeInventory();
				p.sendMessage(Main.prefix+"§8Du hast das §5Witherball§7-§4Tool §8erhalten");
				p.getInventory().clear();
				p.getInventory().setItem(0, Items.defItem(Material.BLAZE_ROD, 1, (byte)0, "§5Witherball"));
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4TNT-Axt")) {
				p.closeInventory();
				p.sendMessage(Main.prefix+"§8Du hast das §4TNT§7-§4Tool §8erhalten");
				p.getInventory().clear();
				p.getInventory().setItem(0, Items.defItem(Material.DIAMOND_AXE, 1, (byte) 0, "§4TNT-Axt"));
			}
			
		}
	  }
	}
	
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Right-clicks in the air or on a block trigger the two projectile tools. The tool is
		// identified only by the held item's display name, so any item carrying the same name also
		// works.
		if((e.getAction() == Action.RIGHT_CLICK_AIR) | (e.getAction() == Action.RIGHT_CLICK_BLOCK))
		if(e.getItem() != null && e.getItem().getItemMeta() != null && e.getItem().getItemMeta().getDisplayName() != null) {
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fireball")) {
			  // The projectile is launched from the player; its explosion comes later, from onHit
			  // for fireballs or from Witherball for wither skulls.
			  p.launchProjectile(Fireball.class);
			  
			}else if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Witherball")){
				p.launchProjectile(WitherSkull.class);
			}
	  }
	}
	
	
	@EventHandler
	public void onInteractaxt(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The TNT-Axt reacts to left-clicks, while the other two tools react to right-clicks.
		if((e.getAction() == Action.LEFT_CLICK_AIR) | (e.getAction() == Action.LEFT_CLICK_BLOCK))
		if(e.getItem() != null && e.getItem().getItemMeta() != null && e.getItem().getItemMeta().getDisplayName() != null) {
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4TNT-Axt")) {
			  // Only an arrow is launched here; this file creates no explosion for it.
			  p.launchProjectile(Arrow.class);
			  
			}
	  }
	}
	
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		
		// The null checks let items without meta or without a custom name drop normally.
		if(e.getItemDrop() != null && e.getItemDrop().getItemStack() != null && e.getItemDrop().getItemStack().getItemMeta() != null && e.getItemDrop().getItemStack().getItemMeta().getDisplayName() != null){
			if(e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fireball")) {
				// Cancelling the drop keeps the item with the player; all three tool names get the
				// same message.
				e.setCancelled(true);
				p.sendMessage(Main.prefix+"§cDu kannst die §4Troll-Items §cnicht droppen!");
				
			}else if(e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§5Witherball")){
				e.setCancelled(true);
				p.sendMessage(Main.prefix+"§cDu kannst die §4Troll-Items §cnicht droppen!");
			}else if(e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase("§4TNT-Axt")) {
				e.setCancelled(true);
				p.sendMessage(Main.prefix+"§cDu kannst die §4Troll-Items §cnicht droppen!");
			}
		}
	}
	
	
	@EventHandler
	public void onHit(ProjectileHitEvent e) {
		// WitherSkull is a subtype of Fireball. Wither skulls are left to the power-6 blast in
		// Witherball.
		if(e.getEntity() instanceof Fireball && !(e.getEntity() instanceof WitherSkull)) {
			Fireball fire = (Fireball) e.getEntity();
			
			// Power 4 with the fire flag set to true, so the blast also starts fires wherever the
			// fireball lands.
			fire.getWorld().createExplosion(fire.getLocation(), 4, true);
		}
	}
	
}

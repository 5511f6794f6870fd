package de.privenor.events;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	
	/**
	 * Builds a tool the way Troll_LIS.Inv builds its menu items. The tools are recognised by this
	 * display name alone.
	 */
	public static ItemStack defItem(Material material, int amount, byte data, String displayName) {
		ItemStack item = new ItemStack(material, amount, data);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(displayName);
		item.setItemMeta(itemMeta);
		return item;
	}
}

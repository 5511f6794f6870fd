// Stand-in for the game's inventories: a titled row of slots, and a player's own inventory of 36 slots.
package standin;

import java.util.Arrays;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements Inventory {
	private final String name;
	private final ItemStack[] items;

	public StandinInventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
	}

	/** Puts the item into the first empty slot, if there is one. */
	public void add(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return;
			}
		}
	}

	public static class OfPlayer extends StandinInventory implements PlayerInventory {
		OfPlayer() {
			super("Inventory", 36);
		}
	}
}

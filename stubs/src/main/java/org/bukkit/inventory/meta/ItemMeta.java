// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	ItemMeta clone();
}

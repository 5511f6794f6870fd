// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	void showPlayer(Player player);

	void hidePlayer(Player player);

	void kickPlayer(String message);

	void sendTitle(String title, String subtitle);

	void updateInventory();

	void setFoodLevel(int value);
}

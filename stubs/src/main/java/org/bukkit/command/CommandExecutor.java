// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

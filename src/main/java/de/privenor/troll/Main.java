/*
 * Plugin entry point. On enable it stores itself in a static field, logs to the console, binds the
 * Troll command to Troll_CMD and registers the three listeners. Shared chat texts are kept in
 * static strings.
 */
package de.privenor.troll;

import de.privenor.cmd.Troll_CMD;
import de.privenor.events.TNTAxt;
import de.privenor.events.Troll_LIS;
import de.privenor.events.Witherball;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static String prefix = "§7[§4Troll§7] ";
	public static String noperm = "§fUnknown command. Type §f´/help´ for help.";
	/**
	 * Built from prefix once at class load, so reassigning prefix later does not change these two
	 * strings.
	 */
	public static String notroll = prefix+"§cDu musst den Troll-Modus aktivieren!";
	public static String noplayer = prefix+"§cDu musst ein Spieler sein!";
	
	
	public static Main instance;
	
	@Override
	public void onEnable() {
		instance = this;
		Bukkit.getConsoleSender().sendMessage(prefix+"§aDas Plugin wurde geladen!");
		
		// getCommand returns null unless the command is declared in the plugin's plugin.yml.
		getCommand("Troll").setExecutor(new Troll_CMD());
		getServer().getPluginManager().registerEvents(new Troll_LIS(), this);
		getServer().getPluginManager().registerEvents(new Witherball(), this);
		getServer().getPluginManager().registerEvents(new TNTAxt(), this);
	}
	
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix+"§cDas Plugin wurde gestoppt!");
	}
	
}

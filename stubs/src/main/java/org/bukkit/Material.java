// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit;

public enum Material {
	AIR, BARRIER, BEDROCK, BLAZE_ROD, DIAMOND_AXE, STAINED_GLASS_PANE, STICK, WEB
}

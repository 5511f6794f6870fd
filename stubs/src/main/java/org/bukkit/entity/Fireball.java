// Stand-in for Bukkit's API, which no registry here serves: only the members the plugin and the stand-in server use.
package org.bukkit.entity;

public interface Fireball extends Projectile {
}

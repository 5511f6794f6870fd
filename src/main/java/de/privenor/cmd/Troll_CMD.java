/*
 * Handles the /Troll command for players holding the Troll.Use permission. With no argument it
 * switches troll mode and vanish on or off for the sender. With one argument it shows help, prints
 * a usage hint, or runs an action on the sender or on every other online player. With two
 * arguments it applies an action to an online player looked up by name. The public static name
 * lists are the shared state: onCommand adds and removes names, and the repeating tasks started by
 * rotatePlayer and randomTp check them on every run. Almost every sub-command first checks that
 * the sender is in troll, so a bare /Troll has to come before the others work.
 */
package de.privenor.cmd;

import de.privenor.events.Troll_LIS;
import de.privenor.troll.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;

/**
 * Sub-command names are compared with equalsIgnoreCase, so Freeze, freeze and FREEZE all take the
 * same branch. Timed effects go through the Bukkit scheduler with Main.instance as owner, so they
 * run on the main server thread.
 */
public class Troll_CMD implements CommandExecutor
{

    /**
     * Names of players in troll mode. Names are plain strings, and each toggle calls contains
     * before add, so this class never adds the same name twice.
     */
    public static ArrayList<String> troll = new ArrayList<String>();
    /**
     * Names of players hidden from others. The hiding itself is done by calling hidePlayer on each
     * player online at toggle time. This list only records the state, and this class uses it to
     * decide which way the Vanish toggle goes.
     */
    public static ArrayList<String> vanish = new ArrayList<String>();
    /**
     * Names toggled by /Troll Freeze <player>. This class only adds and removes entries here.
     */
    public static ArrayList<String> freeze = new ArrayList<String>();
    /**
     * A name stays here for the 80 ticks between /Troll Hack <player> and the kick that follows.
     */
    public static ArrayList<String> hack = new ArrayList<String>();
    /**
     * Names whose rotation task should act. The task started by rotatePlayer checks this list on
     * every run.
     */
    public static ArrayList<String> rotate = new ArrayList<String>();
    /**
     * Names whose jump task should act. The task started by randomTp checks this list on every
     * run.
     */
    public static ArrayList<String> randomplayer = new ArrayList<String>();
    // The ids of the running rotate and randomplayer tasks, so that switching one off cancels it.
    private static HashMap<String, Integer> rotateTasks = new HashMap<String, Integer>();
    /**
     * Keyed by the same name as randomplayer. The switch-off path passes the removed value
     * straight to cancelTask, where it is unboxed, so an entry must exist whenever the name is in
     * randomplayer.
     */
    private static HashMap<String, Integer> randomTasks = new HashMap<String, Integer>();

    /**
     * Starts a task that runs every 2 ticks while the target's name is in rotate. Switching rotate
     * off removes the name and cancels the task. At 8 degrees per run, a full turn
     * takes 45 runs, which is 90 ticks or 4.5 seconds at 20 ticks per second.
     */
    private void rotatePlayer(Player p)
    {
        // scheduleSyncRepeatingTask returns the task id, and put stores it under the player's
        // name, replacing any earlier id for that name. A delay of 0 makes the first turn happen
        // on the next tick. The Runnable keeps the Player object p for as long as the task runs.
        rotateTasks.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable()
        {
            @Override
            public void run()
            {
                // The name is checked on every run, so a run that comes after the name was removed
                // but before the task is cancelled changes nothing.
                if (rotate.contains(p.getName()))
                {
                    // X, Y, Z and pitch are copied unchanged and only yaw grows. Yaw is never
                    // wrapped, so it keeps growing past 360, for example 352 + 8 = 360, which
                    // faces the same way as 0.
                    p.teleport(new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), p.getLocation().getYaw() + 8, p.getLocation().getPitch()));
                }
            }
        }, 0, 2));
    }

    /**
     * Starts a task with no delay that runs every 5 ticks (four times a second) and stores its id
     * in randomTasks under the player's name. Switching RandomTp off uses that id to cancel it.
     */
    private void randomTp(Player p)
    {
        randomTasks.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable()
        {
            @Override
            public void run()
            {
                // As with rotation, the list is checked on every run, so a run that comes after
                // the name was removed does nothing.
                if (randomplayer.contains(p.getName()))
                {
                    // A new Random is made on each run. Its only use is to draw three coin flips.
                    Random r = new Random();
                    // nextInt(2) gives 0 or 1, so each run moves the player by at most one block
                    // per axis. X and Z can only go down and Y can only go up. For example, draws
                    // of 1, 1, 0 move (10, 64, 10) to (9, 65, 10), and 20 runs (5 seconds) can
                    // lift the player up to 20 blocks.
                    int richtungX = r.nextInt(2);
                    int richtungY = r.nextInt(2);
                    int richtungZ = r.nextInt(2);
                    // The four-argument Location constructor sets yaw and pitch to 0, so every
                    // jump also resets where the player faces.
                    p.teleport(new Location(p.getWorld(), p.getLocation().getX() - richtungX, p.getLocation().getY() + richtungY, p.getLocation().getZ() - richtungZ));
                }
            }
        }, 0, 5L));
    }

    // Builds bedrock walls around the target, places a cobweb inside and moves the target into it
    private void createKasten(Player p, Player target)
    {
        // The (int) cast truncates toward zero, unlike getBlockX, so for X = -3.4 this starts at
        // -3 while getBlockX gives -4. The bound uses the unrounded X, so X = 10.0 covers x = 10
        // and 11, while X = 10.5 also covers 12, because 12 < 12.5.
        for (int x = (int) target.getLocation().getX(); x < target.getLocation().getX() + 2; x++)
        {
            // Three layers, from the starting Y up to getBlockY() + 2. Each block is set at the
            // target's own Z row.
            for (int y = (int) target.getLocation().getY(); y < target.getLocation().getBlockY() + 3; y++)
            {
                target.getLocation().getWorld().getBlockAt(new Location(target.getWorld(), x, y, target.getLocation().getZ())).setType(Material.BEDROCK);
                // This inner wall does not depend on x or y. On every pass it sets the same 3 × 3
                // blocks at blockX + 2, covering z from blockZ to blockZ + 2 and three layers from
                // blockY.
                Location loc = new Location(target.getWorld(), target.getLocation().getX(), target.getLocation().getY(), target.getLocation().getZ());
                loc.setX(loc.getX() + 2);
                for (int wallZ = loc.getBlockZ(); wallZ < loc.getBlockZ() + 3; wallZ++)
                {
                    for (int wallY = loc.getBlockY(); wallY < loc.getBlockY() + 3; wallY++)
                    {
                        loc.getWorld().getBlockAt(new Location(loc.getWorld(), loc.getBlockX(), wallY, wallZ)).setType(Material.BEDROCK);
                    }
                }
            }
        }

        // Side along Z at the target's block X, for z = blockZ and blockZ + 1, three blocks high.
        for (int z = target.getLocation().getBlockZ(); z < target.getLocation().getBlockZ() + 2; z++)
        {
            for (int y = target.getLocation().getBlockY(); y < target.getLocation().getBlockY() + 3; y++)
            {
                target.getLocation().getWorld().getBlockAt(new Location(target.getWorld(), target.getLocation().getBlockX(), y, z)).setType(Material.BEDROCK);
            }
        }
        // Side at blockZ + 2, for x = blockX and blockX + 1, three blocks high. For a target at
        // block (10, 64, 10), the four sides together enclose the column x = 11, z = 11, y = 64 to
        // 66.
        Location wallLoc = new Location(target.getWorld(), target.getLocation().getX(), target.getLocation().getY(), target.getLocation().getZ());
        wallLoc.setZ(wallLoc.getZ() + 2);
        for (int i = wallLoc.getBlockX(); i < wallLoc.getBlockX() + 2; i++)
        {
            for (int y = wallLoc.getBlockY(); y < wallLoc.getBlockY() + 3; y++)
            {
                wallLoc.getWorld().getBlockAt(new Location(wallLoc.getWorld(), i, y, wallLoc.getBlockZ())).setType(Material.BEDROCK);
            }
        }
        // The cobweb goes in that inner cell at foot level, for example (11, 64, 11) for a target
        // at block (10, 64, 10).
        target.getLocation().getWorld().getBlockAt(new Location(target.getWorld(), target.getLocation().getBlockX() + 1, target.getLocation().getBlockY(), target.getLocation().getBlockZ() + 1)).setType(Material.WEB);
        // Moves the target to whole-block coordinates, with yaw and pitch reset to 0 by the
        // four-argument constructor.
        target.teleport(new Location(target.getWorld(), target.getLocation().getBlockX(), target.getLocation().getBlockY(), target.getLocation().getBlockZ()));
        // Location is read again here. Both teleports use getBlockX/Y/Z, and the first one keeps
        // the same block, so the result is the same either way. From block (10, 64, 10) this gives
        // (11.2, 66, 11), inside the inner column two blocks above the web.
        target.teleport(new Location(target.getWorld(), target.getLocation().getBlockX() + 1.2, target.getLocation().getBlockY() + 2, target.getLocation().getBlockZ() + 1));
    }
	
	/**
	 * Dispatches on args.length. An argument count other than 0, 1 or 2, or an unknown sub-command
	 * name, falls through with no message.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
		// Senders that are not players, such as the console, only get the Main.noplayer text.
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Main.noplayer);
		} 
		else 
        {
			Player p = (Player)sender;
			// The permission node is checked with exactly this spelling.
			if(!(p.hasPermission("Troll.Use")))
			{
				p.sendMessage(Main.noperm);
			}
			else
			{
                // No argument: switches troll mode. Vanish is switched on and off together with
                // it.
                if (args.length == 0)
                {
                    if (troll.contains(p.getName()))
                    {
                        // Switching off also removes the name from vanish and shows the player to
                        // everyone. If /Troll Vanish had already made them visible, the remove
                        // does nothing and showPlayer does no harm.
                        troll.remove(p.getName());
                        p.sendMessage(Main.prefix + "§8Der §4TrollMode §8wurde §cdeaktiviert");
                        p.sendMessage(Main.prefix + "§8Du bist nun nicht mehr im §eVanish");
                        vanish.remove(p.getName());
                        // The sender's own inventory is cleared when troll mode ends.
                        p.getInventory().clear();
                        for (Player all : Bukkit.getOnlinePlayers())
                        {
                            all.showPlayer(p);
                        }
                        return true;
                    } else
                    {
                        // Switching on always adds the name to vanish and hides the player from
                        // each player online right now. Players who join later are not hidden by
                        // this code.
                        troll.add(p.getName());
                        p.sendMessage(Main.prefix + "§8Der §4TrollMode §8wurde §aaktiviert");
                        p.sendMessage(Main.prefix + "§8Du bist nun im §eVanish");
                        vanish.add(p.getName());
                        for (Player all : Bukkit.getOnlinePlayers())
                        {
                            all.hidePlayer(p);
                        }
                        return true;
                    }

                }

                if (args.length == 1)
                {
                    // Help is only shown in troll mode. Otherwise the sender gets Main.notroll,
                    // like most other sub-commands.
                    if (args[0].equalsIgnoreCase("Help"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage("§7<===[§4Troll §63.0 §8by ExampleDev§7]===>");
                            p.sendMessage(Main.prefix + "§c/Troll §6» §aAktiviert§7/§cDeaktiviert §8den §4TrollModus");
                            p.sendMessage(Main.prefix + "§c/Troll Gm §6» §8Versetzt dich in den §eGamemode 1");
                            p.sendMessage(Main.prefix + "§c/Troll Freeze <Spieler> §6» §bFreezt§7/§bEntfreezt §8einen Spieler");
                            p.sendMessage(Main.prefix + "§c/Troll Tools §6» §8Öffnet das §4Troll-Tool §8für die Werkzeuge");
                            p.sendMessage(Main.prefix + "§c/Troll Crash <Spieler> §6» §8Lässt einen Spieler §4Crashen");
                            p.sendMessage(Main.prefix + "§c/Troll Vanish §6» §cDeaktiviert§7/§aAktiviert §8das Vanish für dich");
                            p.sendMessage(Main.prefix + "§c/Troll Kill <Spieler> §6» §8Tötet §8einen Spieler auf merkwürdige Art");
                            p.sendMessage(Main.prefix + "§c/Troll Hack <Spieler> §6» §8Lässt einen §4Titel §8dem Spieler auftauchen");
                            p.sendMessage(Main.prefix + "§c/Troll Clear <Spieler> §6» §8Lässt dem Spieler das Inventar §cleeren");
                            p.sendMessage(Main.prefix + "§c/Troll Steal <Spieler> §6» §8 Klaue dem Spieler §aItems §8aus dem Inventar");
                            p.sendMessage(Main.prefix + "§c/Troll TNT <Spieler> §6» §8Platziert neben dem Spieler §4TNT");
                            p.sendMessage(Main.prefix + "§c/Troll Rotate <Spieler> §6» §8Lässt einen Spieler §drotieren");
                            p.sendMessage(Main.prefix + "§c/Troll Knast <Spieler> §6» §8Steckt den Spieler in den §4Knast");
                            p.sendMessage(Main.prefix + "§c/Troll Hackmessage §6» §8Sendet allen Spieler eine §4Hacknachricht");
                            p.sendMessage(Main.prefix + "§c/Troll RandomTp <Spieler> §6» §8Teleportiert einen Spieler durch die §fLuft");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }

                    }

                    else if (args[0].equalsIgnoreCase("Gm"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            // Sets creative mode. Nothing in this class restores the previous mode
                            // when troll mode ends.
                            p.setGameMode(GameMode.CREATIVE);
                            p.sendMessage(Main.prefix + "§8Du bist nun im §eGamemode CREATIVE");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Freeze"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            // The one-argument forms of commands that need a target only print the
                            // matching usage line.
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Freeze <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Tools"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            // Passes the sender to Troll_LIS.Inv when troll mode is on.
                            Troll_LIS.Inv(p);
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Crash"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Crash <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Vanish"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            // Switches vanish on its own, without changing troll mode, by hiding
                            // or showing the sender for each online player.
                            if (!vanish.contains(p.getName()))
                            {
                                vanish.add(p.getName());
                                p.sendMessage(Main.prefix + "§8Die Spieler sehen dich §enichtmehr");
                                for (Player all : Bukkit.getOnlinePlayers())
                                {
                                    all.hidePlayer(p);
                                }
                                return true;
                            } else
                            {
                                vanish.remove(p.getName());
                                p.sendMessage(Main.prefix + "§8Die Spieler §esehen dich §8wieder");
                                for (Player all : Bukkit.getOnlinePlayers())
                                {
                                    all.showPlayer(p);
                                }
                                return true;
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Kill"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Kill <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Hack"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Hack <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Clear"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Clear <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Steal"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Steal <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("TNT"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll TNT <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Rotate"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Rotate <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Knast"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll Knast <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Hackmessage"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§4Hackmessage §8wurde versendet");
                            // Each online player except the sender gets 100 scheduled titles. Step
                            // i runs at i × 5 ticks, so 0% appears at once and 99% at tick 495.
                            for (final Player all : Bukkit.getOnlinePlayers())
                            {
                                if (!all.equals(p))
                                {
                                    // Fake progress titles from 0% to 99%, one every 5 ticks (250 ms)
                                    for (int i = 0; i < 100; i++)
                                    {
                                        // The loop variable i changes, but the anonymous Runnable
                                        // can only capture an effectively final local, so each
                                        // step gets its own copy.
                                        final int percent = i;
                                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                all.sendTitle("§c" + percent + "%", "§4Hackvorgang läuft!");
                                            }
                                        }, i * 5L);
                                    }
                                    // The closing message and title come at tick 500, five ticks
                                    // after the 99% step, which is 25 seconds at 20 ticks per
                                    // second.
                                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            all.sendMessage("§9[@] Der Server wurde gehackt!");
                                            all.sendTitle("§4GEHACKT!", "§cIHR HABT KEINE CHANCE");
                                        }
                                    }, 500L);
                                }
                            }
                            return true;
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Randomtp"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            p.sendMessage(Main.prefix + "§8Verwende: §c/Troll RandomTp <Spieler>");
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }
                }
                else if(args.length == 2)
                {
                    // Two arguments: args[1] names the target. Bukkit.getPlayer only finds online
                    // players and can also match a name prefix. A null result gives the not-online
                    // message.
                    if (args[0].equalsIgnoreCase("Freeze"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            final Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                // Freeze is a toggle. A second use on the same player removes the
                                // name again.
                                if (!freeze.contains(target.getName()))
                                {
                                    freeze.add(target.getName());
                                    p.sendMessage(Main.prefix + "§8Du hast §c" + target.getName() + " §bgefreezt");
                                } else
                                {
                                    freeze.remove(target.getName());
                                    p.sendMessage(Main.prefix + "§8Du hast §c" + target.getName() + " §bentfreezt");
                                }
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Crash"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            final Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                p.sendMessage(Main.prefix + "§8Du hast §e" + target.getName() + " §4Crashen §8lassen");
                                // The kick reason is text styled like a network timeout, shown to
                                // the target on disconnect.
                                target.kickPlayer("§fInternal Exception: io.netty.handler.timeout.ReadTimeoutException");
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Kill"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            final Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                p.sendMessage(Main.prefix + "§8Du hast §e" + target.getName() + " §4Töten §8lassen");
                                // Three steps are nested, each scheduled 10 ticks after the one
                                // before. Health becomes 10 at tick 10 and 5 at tick 20. At tick
                                // 30, health drops to 0 and food to 0, so the whole sequence takes
                                // 1.5 seconds.
                                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable()
                                {
                                    @Override
                                    public void run() {
                                        target.setHealth(10);
                                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                target.setHealth(5);
                                                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable()
                                                {
                                                    @Override
                                                    public void run() {
                                                        target.setHealth(0.0);
                                                        target.setFoodLevel(0);
                                                    }
                                                }, 10);
                                            }
                                        }, 10);
                                    }
                                }, 10);
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Hack"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            final Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                p.sendMessage(Main.prefix + "§e" + target.getName() + " §8denkt er wird gehackt");
                                // The name is in hack from now until the delayed task runs 80
                                // ticks (4 seconds) later. That task removes the name first and
                                // then kicks the target with the same timeout-style text as Crash.
                                hack.add(target.getName());
                                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        hack.remove(target.getName());
                                        target.kickPlayer("§fInternal Exception: io.netty.handler.timeout.ReadTimeoutException");
                                    }
                                }, 80L);
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Clear"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                p.sendMessage(Main.prefix + "§8Das Inventar von §e" + target.getName() + " §8wurde geleert");
                                // Clears the target's whole inventory at once, with no copy kept.
                                target.getInventory().clear();
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Steal"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                // Opens the target's own inventory object, not a copy, so items
                                // the sender takes out are gone from the target.
                                p.openInventory(target.getInventory());
                                p.sendMessage(Main.prefix + "§8Du hast das Inventar von §e" + target.getName() + " §8geöffnet");
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("TNT"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                p.sendMessage(Main.prefix + "§8Es wurde §4TNT §8bei §e" + target.getName() + " §8gespawnt");
                                // Primed TNT is spawned at the target's exact position, and a
                                // 20-tick fuse makes it explode one second later.
                                TNTPrimed tnt = target.getWorld().spawn(target.getLocation(), TNTPrimed.class);
                                tnt.setFuseTicks(20);
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Rotate"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            final Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                // The first use adds the name and starts the rotation task. The
                                // second use removes the name and cancels the task.
                                if (!rotate.contains(target.getName()))
                                {
                                    // The name is added before the task is started, so the task's
                                    // first run already finds it in rotate.
                                    rotate.add(target.getName());
                                    rotatePlayer(target);
                                    p.sendMessage(Main.prefix + "§8Der Spieler §e" + target.getName() + " §8ist ein §cRotierender §8Spieler");
                                } else
                                {
                                    rotate.remove(target.getName());
                                    // rotateTasks.remove returns the stored id, and cancelTask
                                    // stops that task. The entry exists because the on-path always
                                    // stores one when it adds the name.
                                    Bukkit.getScheduler().cancelTask(rotateTasks.remove(target.getName()));
                                    p.sendMessage(Main.prefix + "§8Der Spieler §e" + target.getName() + " §8ist kein §cRotierender §8Spieler mehr");
                                }
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("Knast"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            final Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                // The sender is passed along too, but the walls, the web and the
                                // teleport all work from the target's position.
                                createKasten(p, target);
                                p.sendMessage(Main.prefix + "§8Der Spieler §e" + target.getName() + " §8wurde §cgefangengenommen");
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }

                    else if (args[0].equalsIgnoreCase("RandomTp"))
                    {
                        if (troll.contains(p.getName()))
                        {
                            final Player target = Bukkit.getPlayer(args[1]);
                            if (target != null)
                            {
                                // Toggle like Rotate: the first use starts the jump task and the
                                // second use removes the name and cancels the task.
                                if (!randomplayer.contains(target.getName()))
                                {
                                    randomplayer.add(target.getName());
                                    // A new jump task and id are only created when the name was
                                    // absent, so a player never gets two tasks from this branch.
                                    randomTp(target);
                                    p.sendMessage(Main.prefix + "§8Der Spieler §e" + target.getName() + " §8wird nun durch die Luft §eteleportiert");
                                } else
                                {
                                    randomplayer.remove(target.getName());
                                    // Cancels the jump task by the id stored when it started, in
                                    // the same way as Rotate.
                                    Bukkit.getScheduler().cancelTask(randomTasks.remove(target.getName()));
                                    p.sendMessage(Main.prefix + "§8Der Spieler §e" + target.getName() + " §8wird nun §enichtmehr §8durch die Luft teleportiert");
                                }
                            } else
                            {
                                p.sendMessage(Main.prefix + "§cDieser Spieler ist nicht online!");
                            }
                        } else
                        {
                            p.sendMessage(Main.notroll);
                        }
                    }
                }
			}
		}
		// Every path returns true, so Bukkit never falls back to showing the command's usage text.
		return true;
	}

}

/*
 * Runs the plugin end to end on a StandinServer built fresh before each test, with Alice joined so
 * that she may use /troll and Bob so that he may not. Tests send commands, clicks, item use and
 * moves, advance time only through server.tick, and assert on what the server recorded: messages,
 * titles, hidden players, entities, explosions and blocks. Most tests first send /troll, because
 * the other subcommands are refused with Main.notroll outside troll mode.
 */
package de.privenor.troll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.privenor.cmd.Troll_CMD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandinPlayer;
import standin.StandinServer;

/**
 * Drives the plugin through the stand-in server of stubs/, which loads it from plugin.yml and
 * enables it as a server does.
 */
public class TrollTest {
	/**
	 * The ten subcommands that take a player name, written in the capitalisation the usage reply
	 * is expected to echo back.
	 */
	private static final String[] TARGETED = { "Freeze", "Crash", "Kill", "Hack", "Clear", "Steal", "TNT", "Rotate", "Knast", "RandomTp" };

	private StandinServer server;
	private StandinPlayer alice;
	private StandinPlayer bob;

	@Before
	public void start() throws Exception {
		// These lists are static in Troll_CMD and survive between tests in one JVM, so they are
		// emptied before a new server loads; otherwise a name left in troll, freeze or hack would
		// change the next test.
		for (List<String> list : Arrays.asList(Troll_CMD.troll, Troll_CMD.vanish, Troll_CMD.freeze, Troll_CMD.hack, Troll_CMD.rotate, Troll_CMD.randomplayer)) {
			list.clear();
		}
		server = new StandinServer();
		server.load(getClass().getClassLoader());
		// Alice is joined with true and Bob with false; the tests expect Bob's /troll to be
		// refused with Main.noperm.
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
	}

	private void alice(String command) {
		server.dispatch(alice, command);
	}

	private static String last(List<String> list) {
		return list.get(list.size() - 1);
	}

	private static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	/** Takes the tool at the menu's slot. */
	private void tool(int slot) {
		// Works only in troll mode, since /troll tools is refused otherwise; the click both hands
		// out the tool and closes the menu.
		alice("/troll tools");
		alice.click(slot);
	}

	/**
	 * Keeps the world's entities of the given type in list order, so get(0) is the first of that
	 * type.
	 */
	private <T extends Entity> List<T> entities(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Entity entity : server.world.entities) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	@Test
	public void pluginStartsAndStops() {
		assertEquals(Main.prefix + "§aDas Plugin wurde geladen!", server.console.messages.get(0));
		server.dispatch(server.console, "/troll");
		assertEquals(Main.noplayer, last(server.console.messages));
		server.stop();
		assertEquals(Main.prefix + "§cDas Plugin wurde gestoppt!", last(server.console.messages));
	}

	@Test
	public void trollTogglesTrollModeAndVanish() {
		alice.getInventory().add(new ItemStack(Material.STICK, 1));
		alice("/troll");
		assertEquals(Main.prefix + "§8Der §4TrollMode §8wurde §aaktiviert", alice.messages.get(0));
		// Vanish is checked from Bob's side: entering troll mode hides Alice from him, and leaving
		// shows her again.
		assertTrue(bob.hidden.contains(alice));
		alice("/troll");
		assertEquals(Main.prefix + "§8Du bist nun nicht mehr im §eVanish", last(alice.messages));
		assertTrue(bob.hidden.isEmpty());
		// The stick added before the first /troll is gone by the time troll mode is left.
		assertNull(alice.getInventory().getItem(0));
		assertFalse(Troll_CMD.troll.contains("Alice"));
	}

	@Test
	public void helpListsTheSubcommands() {
		alice("/troll");
		alice("/troll help");
		// The count covers the replies to both commands; the help header is the third of them.
		assertEquals(18, alice.messages.size());
		assertEquals("§7<===[§4Troll §63.0 §8by ExampleDev§7]===>", alice.messages.get(2));
		assertTrue(last(alice.messages).contains("/Troll RandomTp <Spieler>"));
	}

	@Test
	public void gmSetsCreative() {
		alice("/troll");
		alice("/troll gm");
		assertEquals(GameMode.CREATIVE, alice.gameMode);
	}

	@Test
	public void freezeUndoesMovesUntilUnfrozen() {
		alice("/troll");
		alice("/troll freeze Bob");
		bob.move(1, 0, 0);
		// Bob joins at x 0.5, so a frozen move of +1 leaves him at 0.5, and the same move after
		// unfreezing gives 1.5.
		assertEquals(0.5, bob.getLocation().getX(), 0);
		alice("/troll freeze Bob");
		bob.move(1, 0, 0);
		assertEquals(1.5, bob.getLocation().getX(), 0);
	}

	@Test
	public void toolsMenuHandsOutEachTool() {
		alice("/troll");
		Object[][] tools = { { 10, Material.STICK, "§6Fireball" }, { 13, Material.BLAZE_ROD, "§5Witherball" }, { 16, Material.DIAMOND_AXE, "§4TNT-Axt" } };
		for (Object[] tool : tools) {
			// Bedrock is added each round to show that taking a tool empties the inventory first:
			// afterwards slot 0 holds only the tool and slot 1 is empty.
			alice.getInventory().add(new ItemStack(Material.BEDROCK, 1));
			alice("/troll tools");
			Inventory menu = alice.openInventory;
			assertEquals("§8» §4Troll-Tools", menu.getName());
			// Slot 0 of the menu is filler glass with durability 7; slot 26 is the clear-items
			// button, used again after the loop.
			assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(0).getType());
			assertEquals(7, menu.getItem(0).getDurability());
			assertEquals("§cItems löschen", name(menu.getItem(26)));
			alice.click((Integer) tool[0]);
			assertEquals(tool[2], name(menu.getItem((Integer) tool[0])));
			assertNull(alice.openInventory);
			assertEquals(tool[1], alice.getInventory().getItem(0).getType());
			assertEquals(tool[2], name(alice.getInventory().getItem(0)));
			assertNull(alice.getInventory().getItem(1));
		}
		alice("/troll tools");
		alice.click(26);
		assertNull(alice.getInventory().getItem(0));
	}

	@Test
	public void fireballExplodesWhereItHits() {
		alice("/troll");
		tool(10);
		alice.interact(Action.RIGHT_CLICK_AIR);
		assertEquals(1, entities(Fireball.class).size());
		server.tick(1);
		// One tick is enough for the fireball to hit; the explosion is recorded as a formatted
		// string with power 4.0, against 6.0 for the witherball below.
		assertEquals(Arrays.asList("Explosion at 0.50 65.62 20.50 with power 4.0"), server.world.explosions);
	}

	@Test
	public void witherballExplodesWithPowerSix() {
		alice("/troll");
		tool(13);
		alice.interact(Action.RIGHT_CLICK_AIR);
		assertEquals(1, entities(WitherSkull.class).size());
		server.tick(1);
		assertEquals(Arrays.asList("Explosion at 0.50 65.62 20.50 with power 6.0"), server.world.explosions);
	}

	@Test
	public void tntAxtArrowLeavesPrimedTnt() {
		alice("/troll");
		tool(16);
		// Right-clicking with the TNT-Axt spawns nothing; only the left click shoots the arrow.
		alice.interact(Action.RIGHT_CLICK_AIR);
		assertTrue(server.world.entities.isEmpty());
		alice.interact(Action.LEFT_CLICK_AIR);
		Arrow arrow = entities(Arrow.class).get(0);
		server.tick(1);
		// TNTAxt places primed TNT where the arrow landed, compared through Location.toString at
		// two decimals.
		assertEquals(arrow.getLocation().toString(), entities(TNTPrimed.class).get(0).getLocation().toString());
		// Within 80 more ticks the TNT gives one explosion of power 4.0 at the arrow's spot.
		server.tick(80);
		assertEquals(Arrays.asList("Explosion at " + arrow.getLocation() + " with power 4.0"), server.world.explosions);
	}

	@Test
	public void toolsCannotBeDropped() {
		alice("/troll");
		for (int slot : new int[] { 10, 13, 16 }) {
			tool(slot);
			alice.drop();
			assertTrue(alice.getInventory().getItem(0) != null);
			assertEquals(Main.prefix + "§cDu kannst die §4Troll-Items §cnicht droppen!", last(alice.messages));
		}
		// A plain stick without a tool display name drops normally, since the tools are recognised
		// by name only.
		alice.getInventory().setItem(0, new ItemStack(Material.STICK, 1));
		alice.drop();
		assertNull(alice.getInventory().getItem(0));
	}

	@Test
	public void crashKicksTheTarget() {
		alice("/troll");
		alice("/troll crash Bob");
		// Crash kicks Bob with a network-timeout message and removes him from the online players.
		assertEquals("§fInternal Exception: io.netty.handler.timeout.ReadTimeoutException", bob.kickMessage);
		assertNull(server.getPlayer("Bob"));
	}

	@Test
	public void vanishTogglesOnlyVanish() {
		alice("/troll");
		alice("/troll vanish");
		// Inside troll mode, /troll vanish flips visibility alone: Alice first becomes visible to
		// Bob, then hidden again, and stays in Troll_CMD.troll.
		assertTrue(bob.hidden.isEmpty());
		alice("/troll vanish");
		assertTrue(bob.hidden.contains(alice));
		assertTrue(Troll_CMD.troll.contains("Alice"));
	}

	@Test
	public void killLowersHealthInThreeSteps() {
		alice("/troll");
		alice("/troll kill Bob");
		// Steps come 10 ticks apart: health 10 after 10 ticks, 5 after 20 with food still 20, and
		// both 0 after 30.
		server.tick(10);
		assertEquals(10, bob.health, 0);
		server.tick(10);
		assertEquals(5, bob.health, 0);
		assertEquals(20, bob.foodLevel);
		server.tick(10);
		assertEquals(0, bob.health, 0);
		assertEquals(0, bob.foodLevel);
	}

	@Test
	public void hackUndoesMovesThenKicks() {
		alice("/troll");
		alice("/troll hack Bob");
		bob.move(1, 0, 0);
		assertEquals(0.5, bob.getLocation().getX(), 0);
		assertEquals("§d[@] ERROR: Abfrage der UUID Fehlgeschlagen, bitte an den Administrator wenden!", last(bob.messages));
		// Bob is kicked at exactly tick 80: still online after 79, gone after one more, and his
		// name is then removed from Troll_CMD.hack.
		server.tick(79);
		assertSame(bob, server.getPlayer("Bob"));
		server.tick(1);
		assertNull(server.getPlayer("Bob"));
		assertTrue(bob.kickMessage.contains("ReadTimeoutException"));
		assertTrue(Troll_CMD.hack.isEmpty());
	}

	@Test
	public void clearEmptiesTheTargetsInventory() {
		bob.getInventory().add(new ItemStack(Material.STICK, 1));
		alice("/troll");
		alice("/troll clear Bob");
		assertNull(bob.getInventory().getItem(0));
	}

	@Test
	public void stealOpensTheTargetsInventory() {
		ItemStack stick = new ItemStack(Material.STICK, 5);
		bob.getInventory().add(stick);
		alice("/troll");
		alice("/troll steal Bob");
		// Alice's open view is Bob's own inventory object, so her click moves the very same stack
		// from his slot 0 to hers.
		assertSame(bob.getInventory(), alice.openInventory);
		alice.click(0);
		assertNull(bob.getInventory().getItem(0));
		assertSame(stick, alice.getInventory().getItem(0));
	}

	@Test
	public void tntExplodesAtTheTarget() {
		alice("/troll");
		alice("/troll tnt Bob");
		assertEquals("0.50 64.00 0.50", entities(TNTPrimed.class).get(0).getLocation().toString());
		// The TNT sits at Bob's feet; nothing happens by tick 19 and one power 4.0 explosion comes
		// at tick 20.
		server.tick(19);
		assertTrue(server.world.explosions.isEmpty());
		server.tick(1);
		assertEquals(Arrays.asList("Explosion at 0.50 64.00 0.50 with power 4.0"), server.world.explosions);
	}

	@Test
	public void rotateTurnsTheTargetUntilStopped() {
		alice("/troll");
		alice("/troll rotate Bob");
		server.tick(1);
		assertEquals(8, bob.getLocation().getYaw(), 0);
		// Yaw is 8 after one tick and 16 after three, while position and pitch stay unchanged.
		server.tick(2);
		assertEquals(16, bob.getLocation().getYaw(), 0);
		assertEquals("0.50 64.00 0.50", bob.getLocation().toString());
		assertEquals(0, bob.getLocation().getPitch(), 0);
		// The second command stops the turning and the third resumes it from 16, reaching 32 after
		// four more ticks.
		alice("/troll rotate Bob");
		server.tick(4);
		assertEquals(16, bob.getLocation().getYaw(), 0);
		alice("/troll rotate Bob");
		server.tick(4);
		assertEquals(32, bob.getLocation().getYaw(), 0);
	}

	@Test
	public void knastBuildsThePen() {
		alice("/troll");
		alice("/troll knast Bob");
		for (int x = 0; x < 3; x++) {
			for (int z = 0; z < 3; z++) {
				for (int y = 64; y < 67; y++) {
					// The pen is the 3x3x3 box x 0 to 2, y 64 to 66, z 0 to 2: bedrock everywhere
					// but the centre column, which has a cobweb at y 64 and air above.
					Material expected = x == 1 && z == 1 ? (y == 64 ? Material.WEB : Material.AIR) : Material.BEDROCK;
					assertEquals(x + " " + y + " " + z, expected, server.world.getBlockAt(x, y, z).getType());
				}
			}
		}
		assertEquals(1, bob.getLocation().getBlockX());
		assertEquals(1, bob.getLocation().getBlockZ());
	}

	@Test
	public void hackmessageReachesTheOthersOnly() {
		alice("/troll");
		alice("/troll hackmessage");
		assertTrue(bob.titles.isEmpty());
		// Titles reach Bob only: by tick 499 he has the 100 steps 0% to 99% and no chat line; tick
		// 500 adds GEHACKT and the chat message.
		server.tick(499);
		assertEquals(100, bob.titles.size());
		assertTrue(bob.messages.isEmpty());
		server.tick(1);
		assertEquals(101, bob.titles.size());
		assertEquals("§c0%", bob.titles.get(0));
		assertEquals("§c99%", bob.titles.get(99));
		assertEquals("§4GEHACKT!", bob.titles.get(100));
		assertEquals("§9[@] Der Server wurde gehackt!", last(bob.messages));
		assertTrue(alice.titles.isEmpty());
		assertEquals(Main.prefix + "§4Hackmessage §8wurde versendet", last(alice.messages));
	}

	@Test
	public void randomTpDriftsTheTargetUntilStopped() {
		// Yaw 90 and pitch 10 are set first so the test can see each jump reset both to 0.
		bob.teleport(new Location(server.world, 0.5, 64, 0.5, 90, 10));
		alice("/troll");
		alice("/troll randomtp Bob");
		// Stopping and restarting just after a start checks that the restarted task still jumps
		// every five ticks: four ticks unchanged, a move on the fifth.
		server.tick(2);
		alice("/troll randomtp Bob");
		alice("/troll randomtp Bob");
		server.tick(1);
		for (int jump = 0; jump < 20; jump++) {
			Location before = bob.getLocation();
			server.tick(4);
			assertEquals(before.toString(), bob.getLocation().toString());
			server.tick(1);
			Location after = bob.getLocation();
			// A jump may lower x and z and raise y but never the reverse, so after 20 jumps Bob
			// has left the start point.
			assertTrue(after.getX() <= before.getX() && after.getZ() <= before.getZ() && after.getY() >= before.getY());
			assertEquals(0, after.getYaw(), 0);
			assertEquals(0, after.getPitch(), 0);
		}
		assertNotEquals("0.50 64.00 0.50", bob.getLocation().toString());
		alice("/troll randomtp Bob");
		String stopped = bob.getLocation().toString();
		server.tick(20);
		assertEquals(stopped, bob.getLocation().toString());
	}

	@Test
	public void quitLeavesTrollMode() {
		alice("/troll");
		alice.quit();
		assertFalse(Troll_CMD.troll.contains("Alice"));
	}

	@Test
	public void refusesConsoleUnpermittedAndOutOfTrollMode() {
		server.dispatch(server.console, "/troll help");
		assertEquals(Main.noplayer, last(server.console.messages));
		server.dispatch(bob, "/troll");
		assertEquals(Arrays.asList(Main.noperm), bob.messages);
		for (String sub : new String[] { "Help", "Gm", "Tools", "Vanish", "Hackmessage" }) {
			alice("/troll " + sub);
			assertEquals(sub, Main.notroll, last(alice.messages));
		}
		for (String sub : TARGETED) {
			alice("/troll " + sub);
			assertEquals(sub, Main.notroll, last(alice.messages));
			alice("/troll " + sub + " Bob");
			assertEquals(sub, Main.notroll, last(alice.messages));
		}
		// Five plain subcommands plus ten targeted ones, each sent with and without a name, give 5
		// + 20 = 25 refusals and no other reply.
		assertEquals(25, alice.messages.size());
	}

	@Test
	public void answersMissingTargetsUsageAndUnknownSubcommands() {
		alice("/troll");
		for (String sub : TARGETED) {
			alice("/troll " + sub + " Carl");
			assertEquals(sub, Main.prefix + "§cDieser Spieler ist nicht online!", last(alice.messages));
			alice("/troll " + sub);
			assertEquals(sub, Main.prefix + "§8Verwende: §c/Troll " + sub + " <Spieler>", last(alice.messages));
		}
		int replies = alice.messages.size();
		alice("/troll foo");
		alice("/troll foo Bob");
		alice("/troll gm Bob");
		// An unknown subcommand, with or without a name, and gm with an extra argument get no
		// reply at all.
		assertEquals(replies, alice.messages.size());
	}
}

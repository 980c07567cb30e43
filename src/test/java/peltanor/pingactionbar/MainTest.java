/*
 * Tests the plugin in target/classes through the stub CraftServer's console commands, comparing
 * captured standard output with the expected chat and action-bar lines. Each test starts with no
 * config file and a fresh server. run sends its lines in order, then returns and clears the
 * captured text, so each assertion sees only its own output.
 */
package peltanor.pingactionbar;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.*;

public class MainTest {
	File config = new File("plugins/PingActionBar/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	CraftServer server;

	@Before
	public void start() throws Exception {
		config.delete();
		// Redirected before enable, so the console and the player connections, which print with
		// println, write into out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		enable();
	}

	void enable() throws Exception {
		// A new server replaces the earlier one as Bukkit's server, and the old one is no longer
		// ticked.
		server = new CraftServer();
		server.load(new File("target/classes"));
	}

	String run(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
		}
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	@Test
	public void enableWritesTheConfigOnlyWhenMissingAndDisableShowsTheBanner() throws Exception {
		assertTrue(run().matches("(?s).*Version: §a1.0.*created!\n"));
		new PrintStream(config).append("Options: {PingTask: 40, EnablePingMessage: false}").close();
		enable();
		String bar = "[Al action bar] §aPing: 42ms\n";
		assertTrue(run("join Al 42 pab.ping.use", "Al /ping", "tick 60").endsWith(":)\n" + bar + bar));
		server.stop();
		assertTrue(run().contains("Plugin disabled!"));
	}

	@Test
	public void pingShowsTheOwnPingUntilPingAgain() throws Exception {
		String on = "[Al chat] §aOn\n[Al action bar] §aPing: 42ms\n";
		run("join Al 42 pab.ping.use", "join Bo 7");
		assertEquals(on, run("Al /ping", "tick 20"));
		assertEquals("[Al chat] §cOff\n", run("Al /ping", "tick 40"));
		assertEquals(on, run("Al /ping", "tick 20"));
		// Bo has neither permission, so both of its commands expect a permission message, and the
		// console gets the players-only one.
		assertTrue(run("Bo /ping", "Bo /ping Al", "console /ping").matches("(?s)(.*permission.*){2}.*only players.*"));
	}

	@Test
	public void pingNameShowsThatPingUntilPingOrAQuit() throws Exception {
		run("join Al 42 pab.ping.use", "join Bo 7 pab.ping.other", "join Cy 87 pab.ping.use pab.ping.other", "Cy /ping Al", "Bo /ping Al");
		assertTrue(run("Cy /ping Bo", "tick 20").endsWith("[Bo action bar] §aAl: 42ms\n[Cy action bar] §aBo: 7ms\n"));
		assertEquals("[Cy chat] §cOff\n[Bo action bar] §aAl: 42ms\n", run("Cy /ping Nobody", "Cy /ping", "tick 20"));
		assertEquals("[Al chat] §aOn\n", run("Al /ping", "quit Al", "tick 20"));
	}
}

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
		Main.jogadores.clear();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		enable();
	}

	void enable() throws Exception {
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
	public void enableWritesTheConfigOnlyWhenMissing() throws Exception {
		assertTrue(run().matches("(?s).*Version: §a1.0.*created!\n"));
		new PrintStream(config).append("Options: {PingTask: 40, EnablePingMessage: false}").close();
		enable();
		String bar = "[Al action bar] §aPing: 42ms\n";
		assertTrue(run("join Al 42 pab.ping.use", "Al /ping", "tick 60").endsWith(":)\n[Al chat] /ping [player]\n" + bar + bar));
	}

	@Test
	public void pingShowsTheOwnPingUntilPingAgain() throws Exception {
		run("join Al 42 pab.ping.use");
		assertEquals("[Al chat] §aOn\n[Al chat] /ping [player]\n[Al action bar] §aPing: 42ms\n", run("Al /ping", "tick 20"));
		assertEquals("[Al chat] §cOff\n[Al chat] /ping [player]\n", run("Al /ping", "tick 40"));
	}

	@Test
	public void pingNameShowsThatPingUntilPing() throws Exception {
		run("join Al 42", "join Bo 7", "join Cy 87 pab.ping.use pab.ping.other");
		assertTrue(run("Cy /ping Al", "tick 20").endsWith("[player]\n[Cy action bar] §aAl: 42ms\n"));
		assertTrue(run("Cy /ping Bo", "tick 20").endsWith("[player]\n[Cy action bar] §aBo: 7ms\n"));
		assertTrue(run("Cy /ping", "tick 40").endsWith("[player]\n"));
	}

	@Test
	public void consoleIsRefusedAndDisableShowsItsBanner() throws Exception {
		assertTrue(run("console /ping").contains("only players"));
		server.stop();
		assertTrue(run().contains("Plugin disabled!"));
	}

	@Test
	public void refusesWithoutPermissionAndIgnoresUnknownNames() throws Exception {
		run("join Al 42", "join Cy 87 pab.ping.other");
		assertTrue(run("Al /ping", "Al /ping Cy").matches("(?s)(.*permission.*){2}"));
		assertEquals("[Cy chat] /ping [player]\n", run("Cy /ping Nobody", "tick 20"));
	}
}

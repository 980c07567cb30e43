// Stand-in for Bukkit's static Bukkit class.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * Replaces any earlier server, where Bukkit's throws instead.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

	public static Player getPlayer(String name) { return server.getPlayer(name); }
}

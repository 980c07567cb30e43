// Stand-in for CraftBukkit's CraftServer.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server, BukkitScheduler, ConsoleCommandSender {
	final List<JavaPlugin> plugins = new ArrayList<>();
	final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final Map<Integer, Runnable> tasks = new TreeMap<>();
	int lastTaskId;
	long currentTick;

	public CraftServer() { Bukkit.setServer(this); }

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		for (String jar : args) {
			server.load(new File(jar));
		}
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			server.console(line);
		}
		server.stop();
	}

	public void load(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() });
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File("plugins", description.getName()));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1], new CraftPlayer(words[1], Integer.parseInt(words[2]), Arrays.asList(words).subList(3, words.length)));
		} else if (words[0].equals("quit")) {
			players.remove(words[1]);
		} else if (words[0].equals("tick")) {
			for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
				currentTick++;
				new ArrayList<>(tasks.values()).forEach(Runnable::run);
			}
		} else if (words.length > 1 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? this : getPlayer(words[0]);
			String label = words[1].substring(1);
			for (JavaPlugin plugin : plugins) {
				PluginCommand command = plugin.getCommand(label);
				if (command != null && sender != null) {
					command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				}
			}
		}
	}

	public void stop() { plugins.forEach(JavaPlugin::onDisable); }

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		long first = currentTick + Math.max(1, delay);
		tasks.put(++lastTaskId, () -> {
			// A period of zero divides by zero here, where Bukkit treats it as one tick.
			if (currentTick >= first && (currentTick - first) % period == 0) {
				task.run();
			}
		});
		return lastTaskId;
	}

	public void cancelTask(int taskId) { tasks.remove(taskId); }

	public BukkitScheduler getScheduler() { return this; }

	public ConsoleCommandSender getConsoleSender() { return this; }

	/**
	 * Matches only whole names, ignoring case, where Bukkit's also matches a name prefix.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	public void sendMessage(String message) { System.out.println(message); }

	public String getName() { return "CONSOLE"; }

	public boolean hasPermission(String name) { return true; }
}

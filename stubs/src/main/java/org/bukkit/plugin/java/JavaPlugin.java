// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	final Map<String, PluginCommand> commands = new HashMap<>();
	PluginDescriptionFile description;
	File dataFolder;
	FileConfiguration config;

	public void init(PluginDescriptionFile description, File dataFolder) throws IOException {
		this.description = description;
		this.dataFolder = dataFolder;
		description.getCommands().forEach((name, properties) -> commands.put(name, new PluginCommand(name, (String) properties.get("usage"))));
		File file = new File(dataFolder, "config.yml");
		config = new FileConfiguration(file.exists() ? new FileInputStream(file) : null, new FileConfiguration(getResource("config.yml"), null));
	}

	public void onEnable() {}

	public void onDisable() {}

	public PluginDescriptionFile getDescription() { return description; }

	public File getDataFolder() { return dataFolder; }

	public PluginCommand getCommand(String name) { return commands.get(name); }

	public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }

	/**
	 * Ignores replace. An existing file is never overwritten and the copy error is printed, where
	 * Bukkit overwrites it when replace is true.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		file.getParentFile().mkdirs();
		try {
			Files.copy(getResource(resourcePath), file.toPath());
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	public FileConfiguration getConfig() { return config; }
}

/*
 * Plugin entry point. On enable it stores itself in the static plugin field and then registers a
 * Commands executor for "ping", whose fields read that instance. It also logs startup details and
 * writes the bundled config.yml when none exists. The two static player lists are the state that
 * Commands shares through the getters.
 */
package peltanor.pingactionbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * This holds players shown their own ping.
	 */
	public static List<Player> jogadores = new ArrayList<Player>();
	/**
	 * This holds players watching another player's ping.
	 */
	public static List<Player> jogadoresoutros = new ArrayList<Player>();
	public static Main plugin;
	String prefix = ChatColor.translateAlternateColorCodes('&', "§2[§aPingActionBar§2] ");
	 
	@Override
	public void onEnable() {
		plugin = this;
		getCommand("ping").setExecutor(new Commands());
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Plugin enabled!");
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Author: §aExampleDev (ExampleUser in Spigot/Bukkit)");
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Version: §a" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage(prefix + "§2:)");
		File checkconfig = new File(this.getDataFolder(), "config.yml");
		
		if (!checkconfig.exists()) {
		// With false, saveResource does not replace an existing file, and the exists check decides
		// whether the creation message is logged.
		saveResource("config.yml", false);
		Bukkit.getConsoleSender().sendMessage(prefix + "§aConfig.yml created!");
		}
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Plugin disabled!");
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Author: §aExampleDev (ExampleUser in Spigot/Bukkit)");
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Version: §a" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage(prefix + "§2:)");
		
	}
	
	/**
	 * This returns null until onEnable has run.
	 */
	public static Main getPlugin() {
		return plugin;
	}
	
	public static List<Player> getJogadores(){
		return jogadores;
		  
	}
	
	public static List<Player> getJogadoresOutros(){
		return jogadoresoutros;
		  
	}

}

/*
 * Handles the ping command: with no argument it turns the sender's own ping display in the action
 * bar on or off, and with one argument it shows a named online player's ping to the sender
 * instead. Main's two static lists hold the state. jogadores holds players shown their own ping,
 * and one repeating task that is scheduled once serves all of them. jogadoresoutros holds viewers
 * of another player, and each viewer gets a separate repeating task whose id is kept in tasks.
 * Both kinds of task run every Options.PingTask ticks and start with no delay.
 */
package peltanor.pingactionbar;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import peltanor.pingactionbar.methods.ActionBar;

public class Commands implements CommandExecutor {
	
	/**
	 * These initializers call Main.getPlugin(), so they need Main.onEnable to assign plugin before
	 * it constructs this executor.
	 */
	private Main plugin = Main.getPlugin();
	private FileConfiguration config = plugin.getConfig();
	/**
	 * These are the same list objects as Main's static fields, so changes made here are visible
	 * through Main.
	 */
	public List<Player> jogadores = Main.getJogadores();
	public List<Player> jogadoresoutros = Main.getJogadoresOutros();
	String prefix = ChatColor.translateAlternateColorCodes('&', "§2[§aPingActionBar§2] ");
	/**
	 * Holds each viewer's id of the task scheduled by onPlayerListOther; each cancel uses it.
	 */
	private Map<Player, Integer> tasks = new HashMap<Player, Integer>();
	/**
	 * This is set once and never reset, so later onPlayerList calls reuse the existing task.
	 */
	private boolean listScheduled;
	
	/**
	 * Callers cancel any earlier task for the viewer before calling this, because put replaces the
	 * stored id.
	 */
	public void onPlayerListOther(final Player viewer, Player target) {
		tasks.put(viewer, Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
			  // The task cancels itself through the id stored in tasks and drops the viewer from
			  // jogadoresoutros.
			  if (!viewer.isOnline() || !target.isOnline()) {
				  Bukkit.getServer().getScheduler().cancelTask(tasks.remove(viewer));
				  jogadoresoutros.remove(viewer);
				  return;
			  }
			  // The ping is read from the server handle through a CraftPlayer cast, which ties
			  // this to that server implementation.
			  int ping = ((CraftPlayer) target).getHandle().ping;
			  String pingp = String.valueOf(ping) + "ms";
			// A ping of 42 becomes "42ms" in {PING}, and {PLAYER} becomes the target's name.
			ActionBar.sendActionBar(viewer, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.PingMessageOther").replace("{PING}", pingp).replace("{PLAYER}", target.getName())));
			}
		          }, 0L, plugin.getConfig().getInt("Options.PingTask")));
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String msgNp = ChatColor.translateAlternateColorCodes('&', prefix + "Sorry " + sender.getName() + ", you don't have permission for this!");
		if (cmd.getName().equalsIgnoreCase("ping")) {
			if (sender instanceof Player) {
				if (args.length == 0) {
					Player p = (Player) sender;
					if (sender.hasPermission("pab.ping.use")) {	
						if (!jogadores.contains(p)) {
							// A sender who is already viewing another player is not added here;
							// the pab.ping.other block below only stops that view.
							if (!jogadoresoutros.contains(p)) {
							jogadores.add(p);
							onPlayerList(p);
							if (config.getBoolean("Options.EnablePingMessage")) {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.EnablePingMessage")));
							}
							}
						 } else {
							// The shared task loops over the list only, so removing the player is
							// enough to stop their updates.
							jogadores.remove(p);
							if (config.getBoolean("Options.EnablePingMessage")) {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DisablePingMessage")));	
							}
						 		}
						if (sender.hasPermission("pab.ping.other")) {
							if (jogadoresoutros.contains(p)) {
								Bukkit.getServer().getScheduler().cancelTask(tasks.remove(p));
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DisablePingMessage")));
								jogadoresoutros.remove(p);
							}
						}
						} else {
							sender.sendMessage(msgNp);
				 }
				} else if (args.length == 1) {
					Player p = (Player) sender;
					if (sender.hasPermission("pab.ping.other")) {
					// If no online player matches the name, no message is sent.
					if (Bukkit.getPlayer(args[0]) != null) {
						Player target = Bukkit.getPlayer(args[0]);
					// The old task is cancelled and a new one starts for the new target, but the
					// viewer stays in jogadoresoutros, so the block below is skipped.
					if (jogadoresoutros.contains(p)) {
					   if (!jogadores.contains(p)) {
						   Bukkit.getServer().getScheduler().cancelTask(tasks.remove(p));
						   sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.EnablePingMessageOther").replace("{PLAYER}", args[0])));
							onPlayerListOther(p, target);
					   } else {
						   jogadores.remove(p);
						   Bukkit.getServer().getScheduler().cancelTask(tasks.remove(p));
						   sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.EnablePingMessageOther").replace("{PLAYER}", args[0])));
							onPlayerListOther(p, target);
					   }
					}
					if (!jogadoresoutros.contains(p)) {
						if (!jogadores.contains(p)) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.EnablePingMessageOther").replace("{PLAYER}", args[0])));
						jogadoresoutros.add(p);
						onPlayerListOther(p, target);
					} else {
						// Switching from viewing your own ping to viewing another player's drops
						// the sender from jogadores.
						jogadores.remove(p);
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.EnablePingMessageOther").replace("{PLAYER}", args[0])));
						jogadoresoutros.add(p);
						onPlayerListOther(p, target);
					   }
					}
				  }
				}	else {
					sender.sendMessage(msgNp);	
				}
				}
			} else {
				Bukkit.getConsoleSender().sendMessage(prefix + "§cSorry, only players can use this command.");
			 }
		}
		// Returning false, for more than one argument, sends the command's usage text.
		return args.length < 2;
	}
	
	/**
	 * The first call schedules the one repeating task whose run covers every player in jogadores.
	 */
	public void onPlayerList(Player p) {
	if (jogadores.contains(p) && !listScheduled) {
		listScheduled = true;
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
		  public void run() {
	     	 // Offline players are pruned before each run, so a player who rejoins must run the
	     	 // command again.
	     	 jogadores.removeIf(player -> !player.isOnline());
	     	 for (Player p : jogadores) {
	     		 int ping = ((CraftPlayer) p).getHandle().ping;
	     		 String pinger = String.valueOf(ping) + "ms";
	     		 if (jogadores.equals(null)) {
	     			 return;
	     		 }
	     		ActionBar.sendActionBar(p, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.PingMessage").replace("{PING}", pinger)));
	     	 }
	          }
	        }, 0L, plugin.getConfig().getInt("Options.PingTask"));
		}
	}
}

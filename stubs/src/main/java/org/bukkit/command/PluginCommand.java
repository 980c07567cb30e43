// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class PluginCommand extends Command {
	final String usage;
	CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/**
	 * Runs the executor without Bukkit's enabled and permission checks.
	 */
	public void execute(CommandSender sender, String commandLabel, String[] args) {
		if (!executor.onCommand(sender, this, commandLabel, args)) {
			sender.sendMessage(usage.replace("<command>", commandLabel));
		}
	}
}

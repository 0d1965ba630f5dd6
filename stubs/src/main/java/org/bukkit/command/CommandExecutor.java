/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * A command declared in a plugin's plugin.yml.
 */
public class PluginCommand extends Command {

    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        owningPlugin = owner;
    }

    /**
     * Hands the command to its executor; nothing happens while the plugin is disabled or has none.
     */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // For a disabled plugin Bukkit throws; here false.
        return owningPlugin.isEnabled() && executor != null && executor.onCommand(sender, this, commandLabel, args);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}

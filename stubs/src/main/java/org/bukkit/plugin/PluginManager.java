/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.plugin;

public interface PluginManager {

    /**
     * Marks the plugin disabled and calls its onDisable, if it is enabled.
     */
    void disablePlugin(Plugin plugin);
}

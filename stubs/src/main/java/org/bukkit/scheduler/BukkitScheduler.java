/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Queues tasks that the server runs once it has started and after each command.
 */
public interface BukkitScheduler {

    /**
     * @return the task's id
     */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task);

    BukkitTask runTask(Plugin plugin, Runnable task);
}

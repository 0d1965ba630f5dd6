/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.scheduler;

public interface BukkitTask {

    int getTaskId();
}

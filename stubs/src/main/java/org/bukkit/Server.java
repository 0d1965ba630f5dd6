/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The host that Bukkit hands its calls to.
 */
public interface Server {

    BukkitScheduler getScheduler();

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    /**
     * @return the online player with this name, any case, or null
     */
    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    /**
     * @return the game version followed by "-R0.1-SNAPSHOT", e.g. 1.16.5-R0.1-SNAPSHOT
     */
    String getBukkitVersion();

    String getVersion();

    String getName();

    boolean getOnlineMode();
}

/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

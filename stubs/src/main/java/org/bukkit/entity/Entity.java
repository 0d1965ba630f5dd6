/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.entity;

public interface Entity {

    /**
     * Moves this entity to the other one's location.
     */
    boolean teleport(Entity destination);
}

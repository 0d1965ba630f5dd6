/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);
}

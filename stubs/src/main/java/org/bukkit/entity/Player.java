/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {

    Player getPlayer();

    void setGameMode(GameMode mode);

    void setFoodLevel(int value);

    void setHealth(double health);

    double getMaxHealth();
}

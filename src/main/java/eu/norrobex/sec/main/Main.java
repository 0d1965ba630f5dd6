/*
 * Chooses an implementation when the server enables the plugin and passes the enable and disable
 * callbacks on to it. The choice rests on the version number from Versions: both accepted ranges
 * create a PluginV12, and any other value disables the plugin before anything is delegated.
 */
package eu.norrobex.sec.main;

import eu.norrobex.sec.utils.Abstract;
import eu.norrobex.sec.utils.Files;
import eu.norrobex.sec.utils.Versions;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private Abstract plugin;
    /**
     * Assigned first in onEnable, before Files.setup runs.
     */
    public static Main instance;
    public double gameVersion;
    public Integer pluginId = 11691;
    public final String pluginOrigin = "Spigot";

    @Override
    public void onEnable() {
        super.onEnable();

        instance = this;
        Files.setup(this);

        // Copies the bundled config.yml only when none exists, then reloads so getConfig matches
        // the file.
        saveDefaultConfig();
        reloadConfig();

        if (plugin == null) {
            gameVersion = Versions.getGameVersion();
            // The version is compared as a double: 1.12 takes the legacy branch, and 1.13 or
            // higher takes the first one.
            if (gameVersion >= 1.13) {
                Bukkit.getConsoleSender().sendMessage("[SEC] §1INFO §9Detected Minecraft version " + gameVersion
                        + " server. Enabling plugin for spigot " + gameVersion + " version.");
                // No dedicated 1.13+ implementation yet, the legacy one is used
                plugin = new PluginV12(this);
            } else if (gameVersion <= 1.12 && gameVersion > 1.07) {
                Bukkit.getConsoleSender().sendMessage("[SEC] §1INFO §9Detected Minecraft version " + gameVersion
                        + " server. Enabling plugin for spigot LEGACY version.");
                plugin = new PluginV12(this);
            } else {
                Bukkit.getConsoleSender().sendMessage("[SEC] §4ERROR §cThis plugin support minecraft versions between 1.8 & 1.17 (both included). Please update your minecraft version or contact support.");
                // The early return leaves plugin null, which is why onDisable checks it.
                Bukkit.getPluginManager().disablePlugin(this);
                return;
            }
        }

        plugin.onEnable();
    }

    @Override
    public void onDisable() {
        super.onDisable();

        if (plugin != null) {
            plugin.onDisable();
        }
    }

    public Abstract getPlugin() {
        return plugin;
    }
}

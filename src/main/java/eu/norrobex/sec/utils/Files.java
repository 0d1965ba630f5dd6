package eu.norrobex.sec.utils;

import eu.norrobex.sec.main.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the messages from lang.yml in the plugin's data folder.
 */
public class Files {

    public static FileConfiguration lang;

    /**
     * Writes the bundled lang.yml when none exists, then loads the file on disk into lang.
     * @param plugin the plugin whose data folder holds lang.yml
     */
    public static void setup(Main plugin) {
        File file = new File(plugin.getDataFolder(), "lang.yml");
        // The check keeps a lang.yml the owner has edited, and loading from disk makes their
        // messages win over the bundled ones.
        if (!file.exists()) {
            plugin.saveResource("lang.yml", false);
        }
        lang = YamlConfiguration.loadConfiguration(file);
    }
}

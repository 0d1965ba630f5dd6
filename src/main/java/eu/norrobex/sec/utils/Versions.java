package eu.norrobex.sec.utils;

import java.util.Locale;

import org.bukkit.Bukkit;

/**
 * Reads the game version that the server runs.
 */
public class Versions {

    /**
     * Get the game version as major and minor with two decimals, e.g. 1.16.5 gives 1.16 and 1.8.8 gives 1.08.
     * @return the game version
     */
    public static double getGameVersion() {
        String[] version = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
        // The minor version is padded to two digits so the doubles order correctly: 1.8.8 gives
        // 1.08, which is below 1.16, instead of 1.8.
        return Double.parseDouble(String.format(Locale.ROOT, "%s.%02d", version[0], Integer.parseInt(version[1])));
    }
}

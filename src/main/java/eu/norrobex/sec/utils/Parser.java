package eu.norrobex.sec.utils;

import org.bukkit.ChatColor;

/**
 * Colour helper used for all configurable messages.
 */
public class Parser {

    /**
     * Translate & codes to color codes ('&' -> '§')
     * @param text text containing & codes
     * @return colorized text
     */

    public static String parse(String text) {
        // For example "&cHi" becomes "§cHi"; an & not followed by a valid code is left as is.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}

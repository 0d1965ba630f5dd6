/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    /**
     * No constants, unlike Bukkit's ChatColor.
     */
    ;

    /**
     * Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r, any case) into '§' and
     * that code; any other altColorChar stays as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll("\u00A7$1");
    }
}

/*
 * Declares an empty class whose constructor accepts the plugin instance but keeps nothing.
 */
package eu.norrobex.sec.v12.config;

import eu.norrobex.sec.main.Main;

public class ConfigManager {

    public ConfigManager(Main plugin) {
    }
}

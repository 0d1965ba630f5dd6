package eu.norrobex.sec.utils;

import eu.norrobex.sec.main.Main;

/**
 * Base for version-specific implementations; Main calls onEnable and onDisable on the chosen one
 * and holds it for the plugin's lifetime.
 */
public abstract class Abstract {

    private final Main main;

    protected Abstract(Main plugin) {
        this.main = plugin;
    }

    /**
     * Called on plugin enabling.
     */
    public abstract void onEnable();

    /**
     * Called on plugin disabling.
     */
    public abstract void onDisable();

    /**
     * Get the plugin's main class.
     * @return return the plugin
     */
    public Main getPlugin() {
        return main;
    }
}

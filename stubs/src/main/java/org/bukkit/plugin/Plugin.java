/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {

    /**
     * @return plugins/&lt;name from plugin.yml&gt; in the server's folder
     */
    File getDataFolder();

    PluginDescriptionFile getDescription();

    Logger getLogger();

    boolean isEnabled();
}

/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

    String header;
    boolean copyDefaults;

    /**
     * @param value text saved as comment lines above the values
     */
    public YamlConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    /**
     * @param value whether save writes the defaults where no value is set
     */
    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}

/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values by dotted path ("general.noPerm"), with defaults that answer where no value is set.
 */
public abstract class FileConfiguration {

    final Map<String, Object> values = new LinkedHashMap<>();
    final Map<String, Object> defaults = new LinkedHashMap<>();

    public Object get(String path) {
        // A section path gives null here; Bukkit returns the section.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * @return whether a value, not a default, is set at the path
     */
    public boolean isSet(String path) {
        return values.containsKey(path);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }
}

/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration read from and saved to a YAML file.
 */
public class YamlConfiguration extends FileConfiguration {

    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    /**
     * @return the file's values, or none when the file is missing
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                config.read("", new Yaml().load(in));
            } catch (IOException e) {
                // Throws on a read error, unlike Bukkit, which logs it and returns the empty
                // configuration.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    private void read(String prefix, Object node) {
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                read(prefix + entry.getKey() + (entry.getValue() instanceof Map ? "." : ""), entry.getValue());
            }
        } else if (!prefix.isEmpty()) {
            // Only leaf values are stored, so getting a section path such as "general" gives null
            // here, unlike Bukkit, which returns the section.
            values.put(prefix, node);
        }
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    @SuppressWarnings("unchecked")
    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<>();
        if (options.copyDefaults) {
            all.putAll(defaults);
        }
        all.putAll(values);
        Map<String, Object> root = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : all.entrySet()) {
            Map<String, Object> section = root;
            String[] keys = entry.getKey().split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
            }
            section.put(keys[keys.length - 1], entry.getValue());
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (header + new Yaml(dumper).dump(root)).getBytes(StandardCharsets.UTF_8));
    }
}

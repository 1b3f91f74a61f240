// Stand-in of Bukkit's FileConfiguration, kept on dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    /**
     * Values sit flat under full dotted paths; Bukkit keeps nested ConfigurationSection objects
     * instead.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private boolean copyDefaults;

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * A null value stays as a null entry here; Bukkit's set removes the path.
     */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    /**
     * Returns the configuration itself, not a separate FileConfigurationOptions object as in
     * Bukkit.
     */
    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<>(values);
        if (copyDefaults && defaults != null) {
            defaults.values.forEach(all::putIfAbsent);
        }
        Map<String, Object> tree = new LinkedHashMap<>();
        all.forEach((path, value) -> {
            Map<String, Object> section = tree;
            String[] keys = path.split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
            }
            section.put(keys[keys.length - 1], value);
        });
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(tree).getBytes("UTF-8"));
    }

    void load(Map<?, ?> map, String prefix) {
        map.forEach((key, value) -> {
            if (value instanceof Map) {
                load((Map<?, ?>) value, prefix + key + ".");
            } else {
                values.put(prefix + key, value);
            }
        });
    }

    private Object get(String path) {
        Object value = values.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }
}

// Stand-in for Bukkit's FileConfiguration: YAML read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    private Map<String, Object> values = new HashMap<>();

    public void load(File file) throws IOException {
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> read = new Yaml().load(reader);
            values = read == null ? new HashMap<>() : read;
        }
    }

    public int getInt(String path) {
        // The path is used as one flat key, so dotted paths don't reach nested sections as they do
        // in Bukkit.
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}

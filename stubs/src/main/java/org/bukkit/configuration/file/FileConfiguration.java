// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

/** Flat keys only; an ItemStack is written as the map of ItemStack.serialize() and read back by getItemStack. */
public class FileConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) {
        values.put(path, value);
    }

    /**
     * Any other type of value throws ClassCastException here, where Bukkit gives null.
     */
    @SuppressWarnings("unchecked")
    public ItemStack getItemStack(String path) {
        Object value = values.get(path);
        return value instanceof Map ? ItemStack.deserialize((Map<String, Object>) value) : (ItemStack) value;
    }

    /**
     * Skips a missing file, where Bukkit's load throws FileNotFoundException.
     */
    public void load(File file) throws IOException {
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> read = new Yaml().load(in);
                if (read != null) {
                    values.putAll(read);
                }
            }
        }
    }

    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        values.forEach((path, value) -> out.put(path, value instanceof ItemStack ? ((ItemStack) value).serialize() : value));
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(out));
    }
}

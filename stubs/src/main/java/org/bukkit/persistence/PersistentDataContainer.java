// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        // Ignores type; Bukkit checks and converts the value through it.
        values.put(key, value);
    }

    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        return type.complexType().cast(values.get(key));
    }

    public <T> boolean has(NamespacedKey key, PersistentDataType<T> type) {
        return type.complexType().isInstance(values.get(key));
    }
}

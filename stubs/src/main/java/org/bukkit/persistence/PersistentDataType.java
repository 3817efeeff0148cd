// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.persistence;

public record PersistentDataType<T>(Class<T> complexType) {

    public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);
    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
}

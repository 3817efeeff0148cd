// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES, HIDE_ENCHANTS, HIDE_UNBREAKABLE
}

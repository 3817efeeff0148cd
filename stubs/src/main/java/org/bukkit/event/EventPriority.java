// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.event;

/** The order in which handlers are called, first to last. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

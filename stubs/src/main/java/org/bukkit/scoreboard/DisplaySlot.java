// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.potion;

public enum PotionEffectType {
    FAST_DIGGING, FIRE_RESISTANCE, INCREASE_DAMAGE, JUMP, SPEED
}

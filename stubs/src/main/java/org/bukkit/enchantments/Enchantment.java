// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.enchantments;

public enum Enchantment {
    BINDING_CURSE, DURABILITY, PROTECTION_ENVIRONMENTAL
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit;

public enum Material {
    AIR, BEDROCK, BLACK_STAINED_GLASS_PANE, CARVED_PUMPKIN, DIAMOND, ENCHANTED_BOOK, EXPERIENCE_BOTTLE, IRON_AXE,
    NETHERITE_CHESTPLATE, SNOWBALL, STICK, STONE;

    public boolean isItem() {
        return this != AIR;
    }
}

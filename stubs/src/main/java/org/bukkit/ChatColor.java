// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit;

public enum ChatColor {
    GOLD('6'), RED('c'), WHITE('f'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}

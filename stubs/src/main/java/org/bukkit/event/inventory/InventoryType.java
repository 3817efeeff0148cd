// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), HOPPER(5), PLAYER(36);

    private final int defaultSize;

    InventoryType(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }
}

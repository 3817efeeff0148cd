// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    private final InventoryType type;
    private final ItemStack[] items;
    final String title;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** Puts each item into the first empty slot; what finds no slot is dropped. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] == null) {
                    items[i] = item;
                    break;
                }
            }
        }
    }
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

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

    /** Puts each item into the first empty slot; gives back, by its place among the arguments, each that finds none. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        if (Arrays.asList(add).contains(null)) {
            throw new IllegalArgumentException("No item to add");
        }
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int a = 0; a < add.length; a++) {
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) {
                left.put(a, add[a]);
            } else {
                items[slot] = add[a];
            }
        }
        return left;
    }
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy of the meta; null for AIR. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : new ItemMeta(meta == null ? Map.of() : meta.serialize());
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : new ItemMeta(meta.serialize());
        return true;
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        if (meta != null) {
            map.put("meta", meta.serialize());
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> map) {
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")));
        // A map without "amount" throws NullPointerException here, where Bukkit defaults to 1 and
        // its serialize leaves out an amount of 1.
        item.amount = (Integer) map.get("amount");
        if (map.containsKey("meta")) {
            item.meta = new ItemMeta((Map<String, Object>) map.get("meta"));
        }
        return item;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && serialize().equals(((ItemStack) other).serialize());
    }

    @Override
    public int hashCode() {
        return serialize().hashCode();
    }
}

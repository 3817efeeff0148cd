// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Kept as the map that serialize() gives, so that a copy, YAML and equality need nothing more. */
public class ItemMeta {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public ItemMeta(Map<String, Object> values) {
        values.forEach((key, value) -> this.values.put(key, value instanceof Map ? new LinkedHashMap<>((Map<?, ?>) value)
                : value instanceof List ? new ArrayList<>((List<?>) value) : value));
    }

    public Map<String, Object> serialize() {
        return values;
    }

    public String getDisplayName() {
        return (String) values.get("display-name");
    }

    public void setDisplayName(String name) {
        values.put("display-name", name);
    }

    public void setLore(List<String> lore) {
        values.put("lore", new ArrayList<>(lore));
    }

    public boolean hasCustomModelData() {
        return values.containsKey("custom-model-data");
    }

    public int getCustomModelData() {
        return (Integer) values.get("custom-model-data");
    }

    public void setCustomModelData(Integer data) {
        values.put("custom-model-data", data);
    }

    /**
     * Ignores ignoreLevelRestriction and always returns true; Bukkit caps levels unless told
     * otherwise and returns whether the meta changed.
     */
    @SuppressWarnings("unchecked")
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        ((Map<String, Object>) values.computeIfAbsent("enchants", k -> new LinkedHashMap<>())).put(enchantment.name(), level);
        return true;
    }

    public boolean hasEnchant(Enchantment enchantment) {
        return values.get("enchants") instanceof Map && ((Map<?, ?>) values.get("enchants")).containsKey(enchantment.name());
    }

    @SuppressWarnings("unchecked")
    public void addItemFlags(ItemFlag... flags) {
        // A repeated flag is stored twice here; Bukkit keeps flags as a set.
        for (ItemFlag flag : flags) {
            ((List<Object>) values.computeIfAbsent("flags", k -> new ArrayList<>())).add(flag.name());
        }
    }

    public boolean isUnbreakable() {
        return Boolean.TRUE.equals(values.get("unbreakable"));
    }

    public void setUnbreakable(boolean unbreakable) {
        values.put("unbreakable", unbreakable);
    }
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<Material, Long> cooldownEnds = new EnumMap<>(Material.class);
    private InventoryView openInventory;

    public HumanEntity(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public int getCooldown(Material material) {
        return (int) Math.max(0, cooldownEnds.getOrDefault(material, 0L) - Bukkit.getScheduler().getCurrentTick());
    }

    public boolean hasCooldown(Material material) {
        return getCooldown(material) > 0;
    }

    public void setCooldown(Material material, int ticks) {
        cooldownEnds.put(material, Bukkit.getScheduler().getCurrentTick() + ticks);
    }

    /**
     * Replaces any open view without an InventoryCloseEvent, which Bukkit fires when it closes the
     * old view first.
     */
    public InventoryView openInventory(Inventory inventory) {
        return openInventory = new InventoryView(inventory, this);
    }

    /**
     * Null when nothing is open, where Bukkit gives the player's own inventory view.
     */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        InventoryView view = openInventory;
        if (view != null) {
            openInventory = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
    }
}

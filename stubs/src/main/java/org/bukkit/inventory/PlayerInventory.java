// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** Slot 0 is the main hand. */
public class PlayerInventory extends Inventory {

    private ItemStack itemInOffHand;
    private ItemStack helmet;
    private ItemStack chestplate;

    public PlayerInventory() {
        super(InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), null);
    }

    public ItemStack getItemInMainHand() {
        // Always reads slot 0, unlike Bukkit, where the main hand is the currently held hotbar
        // slot.
        return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    public ItemStack getItemInOffHand() {
        return itemInOffHand == null ? new ItemStack(Material.AIR) : itemInOffHand;
    }

    public void setItemInOffHand(ItemStack item) {
        itemInOffHand = item;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }
}

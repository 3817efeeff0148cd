// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the view's top inventory. */
public class InventoryClickEvent extends Event implements Cancellable {

    private final InventoryView view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event implements Cancellable {

    private final Player player;
    private final Action action;
    private final ItemStack item;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, Action action, ItemStack item) {
        this.player = player;
        this.action = action;
        this.item = item;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public boolean hasItem() {
        return item != null;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * A plain flag here, where Bukkit derives it from the block-use result.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Extends Event directly, unlike Bukkit's, which extends EntitySpawnEvent and keeps a handler
 * list.
 */
public class ProjectileLaunchEvent extends Event implements Cancellable {

    private final Projectile entity;
    private boolean cancelled;

    public ProjectileLaunchEvent(Projectile entity) {
        this.entity = entity;
    }

    public Projectile getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

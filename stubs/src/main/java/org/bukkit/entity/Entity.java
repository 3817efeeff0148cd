// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.Vector;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity(Location location) {
        this.location = location.clone();
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Returns the stored Vector itself, so changing it changes the velocity, where Bukkit returns
     * a new one.
     */
    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentDataContainer;
    }
}

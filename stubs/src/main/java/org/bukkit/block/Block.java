// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

    private final Location location;
    private Material type = Material.AIR;

    public Block(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /**
     * Sets AIR but drops nothing, unlike Bukkit.
     */
    public boolean breakNaturally() {
        type = Material.AIR;
        return true;
    }
}

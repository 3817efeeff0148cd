// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit;

/**
 * This stub keeps no yaw or pitch, unlike Bukkit's Location, whose clone also copies them.
 */
public class Location {

    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public double distance(Location other) {
        if (other.world != world) {
            throw new IllegalArgumentException("Locations in different worlds have no distance");
        }
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }
}

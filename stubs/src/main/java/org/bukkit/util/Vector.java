// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.util;

public class Vector {

    private final double x;
    private final double y;
    private final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getY() {
        return y;
    }
}

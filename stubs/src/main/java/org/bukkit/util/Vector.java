// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.util;

/** Only the Y part is ever read, so only it is kept. */
public class Vector {

    private final double y;

    public Vector(double x, double y, double z) {
        this.y = y;
    }

    public double getY() {
        return y;
    }
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.entity;

import org.bukkit.Location;

public class WitherSkeleton extends LivingEntity {

    public WitherSkeleton(Location location) {
        super(location);
    }
}

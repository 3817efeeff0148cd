// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancelled);
}

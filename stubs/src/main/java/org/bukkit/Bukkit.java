// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static List<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static Player getPlayerExact(String name) {
        return getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static int broadcastMessage(String message) {
        getOnlinePlayers().forEach(p -> p.sendMessage(message));
        return getOnlinePlayers().size();
    }

    public static Inventory createInventory(HumanEntity owner, InventoryType type, String title) {
        // The owner argument is ignored, so the inventory has no holder in this stub, unlike
        // Bukkit, where the owner becomes its holder.
        return new Inventory(type, type.getDefaultSize(), title);
    }

    public static Inventory createInventory(HumanEntity owner, int size, String title) {
        return new Inventory(InventoryType.CHEST, size, title);
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.getScoreboardManager();
    }
}

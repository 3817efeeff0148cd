// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Starts the stand-in server with the plug-in jars given as arguments: one world "world" with one online player, 20 ticks
 * a second, and each line of standard input run as that player's command. It prints what reaches the player and each
 * inventory opened for the player, and stops at the end of the input.
 */
public final class Main {

    private static final String END = "\u0000";

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Bukkit.setServer(server);
        Player player = server.addPlayer("Gracz", new Location(new World("world"), 0.5, 64, 0.5));
        for (String jar : args) {
            JavaPlugin plugin = server.getPluginManager().loadPlugin(new File(jar));
            System.out.println("Enabled " + plugin.getName());
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        InventoryView shown = null;
        long nextTick = System.nanoTime();
        for (String line; !END.equals(line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS)); ) {
            if (line != null && !line.isBlank()) {
                System.out.println("> " + line);
                server.dispatchCommand(player, line.strip().replaceFirst("^/", ""));
            }
            if (System.nanoTime() - nextTick >= 0) {
                server.getScheduler().tick(1);
                nextTick += TimeUnit.MILLISECONDS.toNanos(50);
            }
            player.received.forEach(text -> System.out.println(ChatColor.stripColor(text)));
            player.received.clear();
            if (player.getOpenInventory() != shown && (shown = player.getOpenInventory()) != null) {
                Inventory top = shown.getTopInventory();
                System.out.println("Inventory \"" + shown.getTitle() + "\":");
                for (int slot = 0; slot < top.getSize(); slot++) {
                    ItemStack item = top.getItem(slot);
                    if (item != null) {
                        String name = item.hasItemMeta() ? item.getItemMeta().getDisplayName() : null;
                        System.out.println("  " + slot + ": " + item.getType() + (name == null ? "" : " " + ChatColor.stripColor(name)));
                    }
                }
            }
        }
    }
}

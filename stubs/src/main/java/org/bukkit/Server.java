// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<Player> players = new ArrayList<>();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Gives the live, changeable list that addPlayer fills and Player.kickPlayer removes from,
     * whereas Bukkit's collection of online players cannot be modified.
     */
    public List<Player> getOnlinePlayers() {
        return players;
    }

    public Player addPlayer(String name, Location location) {
        Player player = new Player(name, location);
        players.add(player);
        return player;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }
}

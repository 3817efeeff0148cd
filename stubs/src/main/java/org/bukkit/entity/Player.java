// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender {

    /** Every text that reached the player, in order; action bar texts start with "ACTION_BAR: ". */
    public final List<String> received = new ArrayList<>();
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

    public Player(String name, Location location) {
        super(name, location);
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    /**
     * Ignores the message and only drops the player from getOnlinePlayers, where Bukkit
     * disconnects the player and shows the message.
     */
    public void kickPlayer(String message) {
        Bukkit.getOnlinePlayers().remove(this);
    }

    public class Spigot {

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            received.add(position + ": " + BaseComponent.toLegacyText(components));
        }
    }
}

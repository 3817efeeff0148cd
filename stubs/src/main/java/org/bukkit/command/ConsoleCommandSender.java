// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {

    public final List<String> received = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        received.add(message);
    }
}

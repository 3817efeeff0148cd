// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}

// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

    private final String usage;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public Command(String usage, JavaPlugin owner) {
        this.usage = usage;
        this.executor = owner;
        this.tabCompleter = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    /**
     * Checks no permission and wraps no executor exception, unlike Bukkit.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (executor.onCommand(sender, this, label, args)) {
            return true;
        }
        if (usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return false;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return tabCompleter.onTabComplete(sender, this, alias, args);
    }
}

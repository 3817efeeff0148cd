// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor, TabCompleter {

    private final String name;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    protected JavaPlugin() {
        Map<String, Object> description = Bukkit.getPluginManager().loading;
        name = (String) description.get("name");
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((command, properties) ->
                commands.put(command, new Command((String) properties.get("usage"), this)));
    }

    public void onEnable() {
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return new File(getServer().getPluginsFolder(), name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                // Reads only the data folder's file; Bukkit also sets defaults from the jar's
                // config.yml.
                config.load(new File(getDataFolder(), "config.yml"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            // Bukkit logs this failure instead of throwing.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return null;
    }
}

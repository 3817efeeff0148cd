package pl.sysavex.group.boostmobranking.manager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps the rewards for the three best damage dealers in the plug-in's config, under the names that /set-config takes
 * (top1, top2, top3). A getter gives null while nothing was set.
 */
public class ConfigManager {

    private final FileConfiguration config;

    public ConfigManager(FileConfiguration config) {
        this.config = config;
    }

    public ItemStack getTopOne() {
        return config.getItemStack("top1");
    }

    public void setTopOne(ItemStack item) {
        config.set("top1", item);
    }

    public ItemStack getSecondOne() {
        return config.getItemStack("top2");
    }

    public void setSecondOne(ItemStack item) {
        config.set("top2", item);
    }

    public ItemStack getThirdOne() {
        return config.getItemStack("top3");
    }

    public void setThirdOne(ItemStack item) {
        config.set("top3", item);
    }
}

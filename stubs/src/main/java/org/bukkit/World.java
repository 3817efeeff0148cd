// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(new Location(this, x, y, z)));
    }

    public Block getBlockAt(Location location) {
        return getBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
    }

    /**
     * Ignores the type and always spawns a WitherSkeleton, where Bukkit spawns an entity of the
     * type given.
     */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new WitherSkeleton(location);
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /**
     * Only prints the drop and spawns no item entity, unlike Bukkit.
     */
    public void dropItem(Location location, ItemStack item) {
        System.out.println("Dropped " + item.getType() + " x" + item.getAmount() + " in " + name + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
    }

    public void strikeLightning(Location location) {
        System.out.println("Lightning in " + name + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
    }
}

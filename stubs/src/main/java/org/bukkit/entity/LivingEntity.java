// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

    private final Map<PotionEffectType, PotionEffect> potionEffects = new HashMap<>();
    private double maxHealth = 20;
    private double health = 20;
    private boolean dead;

    public LivingEntity(Location location) {
        super(location);
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
        }
        this.health = health;
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Takes the event's damage straight off health with no armour reduction, unlike Bukkit.
     */
    public void damage(double amount, Entity source) {
        if (dead) {
            return;
        }
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this, DamageCause.ENTITY_ATTACK, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        health = Math.max(0, health - event.getDamage());
        if (health == 0) {
            dead = true;
            Bukkit.getPluginManager().callEvent(this instanceof Player ? new PlayerDeathEvent((Player) this) : new EntityDeathEvent(this));
        }
    }

    /**
     * Stored effects never run out here, whereas Bukkit removes an effect when its duration ends.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        potionEffects.put(effect.getType(), effect);
        return true;
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return potionEffects.get(type);
    }
}

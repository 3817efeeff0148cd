/*
 * Adds a set of custom-model-data items to a Bukkit server and runs all their effects from one
 * listener class. The items command opens a chest holding them. The wand stick stores its selected
 * spell as custom model data: left-click picks a spell through a five-slot hopper menu, closing
 * the menu writes the spell number back, and right-click casts it. A repeating task shows the
 * wand's spell on the action bar and applies the chestplate's buffs, while event handlers
 * implement the dodge chance, the pumpkin projectile, the fall-scaled axe hit and the
 * block-erasing bottle. Item cooldowns, which the server keeps per material, gate each ability,
 * and the fall map links the axe hit to the later fall-damage handler.
 */
package pl.sysavex.group.boostminestaritems1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Acts as plugin entry point, event listener and command handler at once, so the same instance is
 * registered for events and owns every scheduled task.
 */
public final class Boost_MineStarItems_1 extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Key under the plugin's namespace that tags each launched projectile with the custom model
     * data of the item held at launch; onProjectileHit reads it back to choose the effect.
     */
    private final NamespacedKey customModelDataKey = new NamespacedKey(this, "custom_model_data");
    public int x1 = 0;
    public int z1 = -150;
    public int x2 = 0;
    public int z2 = 150;

    @Override
    public void onEnable() {
        // The items method matches CommandExecutor's signature, so a method reference serves as
        // the executor; getCommand returns null unless the command is declared in the plugin
        // description, so that entry must exist.
        getCommand("items").setExecutor(this::items);
        getServer().getPluginManager().registerEvents(this, this);
        // Runs once per second (period 20 ticks, first run immediately) for as long as the plugin
        // is enabled.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Every online player is checked on each run, whether they hold the wand, wear the
                // chestplate, both or neither.
                for(Player p : Bukkit.getOnlinePlayers()) {
                    ItemStack hand = p.getInventory().getItemInMainHand();
                    // Only a stick carrying custom model data counts as the wand, and its number
                    // selects the spell name shown.
                    if(hand != null && hand.getType().equals(Material.STICK) && hand.hasItemMeta() && hand.getItemMeta().hasCustomModelData()) {
                        int cmd = hand.getItemMeta().getCustomModelData();
                        // Numbers outside 1 to 6 leave the name empty, so the bar then shows only
                        // the label.
                        String enchant = "";
                        if(cmd == 1) {
                            enchant = "Brak";
                        }
                        else
                        if(cmd == 2) {
                            enchant = "Siłacz Tygodnia";
                        }
                        else
                        if(cmd == 3) {
                            enchant = "Pędziwiatr";
                        }
                        else
                        if(cmd == 4) {
                            enchant = "Górnik Miesiąca";
                        }
                        else
                        if(cmd == 5) {
                            enchant = "Superman";
                        }
                        else
                        if(cmd == 6) {
                            enchant = "Latać Każdy Może";
                        }

                        TextComponent text = new TextComponent(ChatColor.translateAlternateColorCodes('&', "&fAktualne zaklęcie: &e"+enchant));
                        // Resending every second keeps the action bar text on screen for as long
                        // as the wand is held.
                        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, text);
                    }
                    // Model data 7 marks the chestplate handed out by the items menu; the same
                    // test appears in onHit.
                    if(p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getType().equals(Material.NETHERITE_CHESTPLATE) &&
                            p.getInventory().getChestplate().hasItemMeta() && p.getInventory().getChestplate().getItemMeta().hasCustomModelData() &&
                            p.getInventory().getChestplate().getItemMeta().getCustomModelData() == 7) {
                        // Each effect lasts 60 ticks but is reapplied every 20, so it never lapses
                        // while the chestplate is worn and ends at most three seconds after
                        // removal; amplifier 1 is level II and amplifier 0 is level I.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 60, 1));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 0));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 60, 0));
                    }
                }
            }
        }.runTaskTimer(this, 0, 20);
    }

    /**
     * Gives a wearer of the model-data-7 chestplate a chance to ignore an attack from any entity.
     */
    @EventHandler
    public void onHit(EntityDamageByEntityEvent e) {
        // Only the damaged player's armour is checked; the attacker can be any kind of entity.
        if(e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if(p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getType().equals(Material.NETHERITE_CHESTPLATE) &&
                    p.getInventory().getChestplate().hasItemMeta() && p.getInventory().getChestplate().getItemMeta().hasCustomModelData() &&
                    p.getInventory().getChestplate().getItemMeta().getCustomModelData() == 7) {

                // nextInt(8) yields 0 to 7 evenly, so matching a single value cancels one hit in
                // eight, 12.5 percent.
                Integer rand = new Random().nextInt(8);
                if(rand == 3) {
                    e.setCancelled(true);
                }
            }
        }
    }

    /**
     * Tags projectiles fired by a player whose main-hand item has custom model data, and
     * rate-limits those launches with the snowball cooldown.
     */
    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent e) {
        // Projectiles whose shooter is not a player, such as those from dispensers or mobs, are
        // ignored and carry no tag.
        if (e.getEntity().getShooter() instanceof Player) {
            Player p = (Player) e.getEntity().getShooter();
            ItemStack itemInHand = p.getInventory().getItemInMainHand();
            if (itemInHand != null && itemInHand.hasItemMeta() && itemInHand.getItemMeta().hasCustomModelData()) {
                // The check uses the SNOWBALL cooldown whatever the projectile type, so any tagged
                // launch inside the window is cancelled and any allowed one starts the window
                // again.
                if(!p.hasCooldown(Material.SNOWBALL)) {
                    int customModelData = itemInHand.getItemMeta().getCustomModelData();
                    // Copies the thrower's model data onto the projectile itself, because the held
                    // item may have changed by the time it lands.
                    e.getEntity().getPersistentDataContainer().set(customModelDataKey, PersistentDataType.INTEGER, customModelData);
                    // 700 ticks is 35 seconds; cooldowns are per material, so every snowball the
                    // player holds is blocked for that time.
                    p.setCooldown(Material.SNOWBALL, 700);
                }
                else {
                    e.setCancelled(true);
                }
            }
        }
    }

    /**
     * Applies the projectile tag: only tag 1 striking a player does anything, putting a cursed
     * pumpkin in the target's helmet slot for 300 ticks, 15 seconds.
     */
    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e) {
        Projectile proj = e.getEntity();
        // Projectiles without the tag, from non-players or from items without model data, pass
        // through untouched.
        if (proj.getPersistentDataContainer().has(customModelDataKey, PersistentDataType.INTEGER)) {
            int customModelData = proj.getPersistentDataContainer().get(customModelDataKey, PersistentDataType.INTEGER);
            // Tag 1 comes from the menu's snowball, but any launcher held with model data 1
            // produces it as well.
            if (customModelData == 1 && e.getHitEntity() instanceof Player) {
                Player p = (Player) e.getHitEntity();
                // Three cases: a helmet other than a carved pumpkin is swapped out and restored
                // later, an empty slot gets a pumpkin that is cleared later, and a slot already
                // holding a carved pumpkin is left alone, so a second hit within the 15 seconds
                // does nothing and the first task still restores the original helmet.
                if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getType() != Material.CARVED_PUMPKIN) {

                    // Keeps the player's own helmet stack so the delayed task can put it back.
                    ItemStack helmet = p.getInventory().getHelmet();
                    ItemStack pumpkin = new ItemStack(Material.CARVED_PUMPKIN);
                    ItemMeta pumpkinM = pumpkin.getItemMeta();
                    // Curse of binding stops the player from taking the pumpkin off by hand before
                    // the task removes it, and HIDE_ENCHANTS hides the curse from the tooltip.
                    pumpkinM.addEnchant(Enchantment.BINDING_CURSE, 1, true);
                    pumpkinM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    pumpkinM.setDisplayName(org.bukkit.ChatColor.GOLD + "Trolled!!!");
                    pumpkin.setItemMeta(pumpkinM);
                    p.getInventory().setHelmet(pumpkin);
                    // The runnable captures p and helmet and runs on the main thread after 300
                    // ticks.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            p.getInventory().setHelmet(helmet);
                        }
                    }.runTaskLater(this, 300);
                }
                else
                if(p.getInventory().getHelmet() == null) {
                    // With no helmet to save, the delayed task just empties the slot again.
                    ItemStack pumpkin = new ItemStack(Material.CARVED_PUMPKIN);
                    ItemMeta pumpkinM = pumpkin.getItemMeta();
                    pumpkinM.addEnchant(Enchantment.BINDING_CURSE, 1, true);
                    pumpkinM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    pumpkinM.setDisplayName(org.bukkit.ChatColor.GOLD + "Trolled!!!");
                    pumpkin.setItemMeta(pumpkinM);
                    p.getInventory().setHelmet(pumpkin);
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            p.getInventory().setHelmet(null);
                        }
                    }.runTaskLater(this, 300);
                }
            }
        }
    }

    /**
     * Applies the wand menu on close: the item left in slot 2, the middle of the five hopper
     * slots, decides the wand's new model data.
     */
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent e) {
        // Matched by title and hopper type, the same pair that onInteract uses to build the menu.
        if(e.getView().getTitle().equalsIgnoreCase("Różdżka") && e.getView().getTopInventory().getType() == InventoryType.HOPPER) {
            ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
            ItemStack itemOFF = e.getPlayer().getInventory().getItemInOffHand();
            // The metas are read up front and written back only to the hand whose stick qualifies;
            // the main hand is preferred, and the off hand is used only when the main hand holds
            // no wand.
            ItemMeta meta = item.getItemMeta();
            ItemMeta metaOFF = itemOFF.getItemMeta();
            // An empty middle slot resets the wand to 1, the no-spell value that casts nothing.
            if(e.getView().getTopInventory().getItem(2) != null) {
                if(e.getView().getTopInventory().getItem(2).getType().equals(Material.ENCHANTED_BOOK) && e.getView().getTopInventory().getItem(2).hasItemMeta() && e.getView().getTopInventory().getItem(2).getItemMeta().hasCustomModelData()){
                    // The book's own model data, 2 to 6 in the menus, becomes the wand's; for
                    // example, leaving the model-data-3 book in the slot makes right-click cast
                    // the speed and jump spell.
                    int cmd = e.getView().getTopInventory().getItem(2).getItemMeta().getCustomModelData();
                    Player p = (Player) e.getPlayer();
                    if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() == Material.STICK && p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasCustomModelData()){
                        meta.setCustomModelData(cmd);
                        item.setItemMeta(meta);
                        p.getInventory().setItemInMainHand(item);
                    }
                    else if (itemOFF.getType() == Material.STICK && itemOFF.hasItemMeta() && metaOFF.hasCustomModelData()) {
                        metaOFF.setCustomModelData(cmd);
                        itemOFF.setItemMeta(metaOFF);
                        p.getInventory().setItemInOffHand(itemOFF);
                    }
                }
                else {
                    // Any other item left in the slot is handed back to the player's inventory,
                    // and the wand falls back to 1.
                    Player p = (Player) e.getPlayer();
                    p.getInventory().addItem(e.getView().getTopInventory().getItem(2));
                    if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() == Material.STICK && p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasCustomModelData()) {
                        meta.setCustomModelData(1);
                        item.setItemMeta(meta);
                        p.getInventory().setItemInMainHand(item);
                    } else if (itemOFF.getType() == Material.STICK && itemOFF.hasItemMeta() && metaOFF.hasCustomModelData()) {
                        metaOFF.setCustomModelData(1);
                        itemOFF.setItemMeta(metaOFF);
                        p.getInventory().setItemInOffHand(itemOFF);
                    }
                }
            }
            else {
                Player p = (Player) e.getPlayer();
                if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() == Material.STICK && p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasCustomModelData()) {
                    meta.setCustomModelData(1);
                    item.setItemMeta(meta);
                    p.getInventory().setItemInMainHand(item);
                } else if (itemOFF.getType() == Material.STICK && itemOFF.hasItemMeta() && metaOFF.hasCustomModelData()) {
                    metaOFF.setCustomModelData(1);
                    itemOFF.setItemMeta(metaOFF);
                    p.getInventory().setItemInOffHand(itemOFF);
                }
            }
        }
    }

    /**
     * Stops the filler panes from being taken out of the wand menu; the book in slot 2 and the
     * player's own items stay movable, which is how a spell is swapped in or out.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // Only views titled like the wand menu are handled, and the match ignores case.
        if(e.getView().getTitle().equalsIgnoreCase("Różdżka")) {
            // Clicking an empty slot or outside the window yields no current item, so the handler
            // returns before dereferencing it.
            if(e.getCurrentItem() == null) {
                return;
            }
            // Panes are recognised by model data 1, set when onInteract builds them, so plain
            // black panes a player owns are not blocked.
            if(e.getCurrentItem().getType().equals(Material.BLACK_STAINED_GLASS_PANE) && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
                e.setCancelled(true);
            }
        }
    }

    /**
     * Per-player fall-immunity flag set by the axe hit: true means the next fall damage is
     * cancelled, false means it has been used, and null or no entry means nothing is pending.
     */
    Map<UUID, Boolean> fall = new HashMap<>();

    /**
     * Boosts a hit made with the model-data-1 iron axe in step with how fast the attacker is
     * falling, at most once per cooldown.
     */
    @EventHandler
    public void onEntityDamageEntity(EntityDamageByEntityEvent e) {
        if(e.getDamager() instanceof Player) {
            Player p = (Player) e.getDamager();
            // Only an iron axe with model data 1 and no iron-axe cooldown qualifies; since
            // cooldowns are per material, the cooldown set below blocks every iron axe. New damage
            // is d + (-min(vy, 0) * 8) * d: with d = 6 and vertical velocity -0.5 the factor is 4,
            // the bonus 24, and the total 30, while a vertical velocity of zero or upward leaves d
            // unchanged.
            if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getType().equals(Material.IRON_AXE) && p.getInventory().getItemInMainHand().getItemMeta().hasCustomModelData() && p.getInventory().getItemInMainHand().getItemMeta().getCustomModelData() == 1 && !p.hasCooldown(Material.IRON_AXE)) {
                // bonus damage grows with the attacker's falling speed
                e.setDamage(e.getDamage() +  (( -(Math.min(p.getVelocity().getY(), 0) * 8) * e.getDamage())));
                // Marks the attacker so that a landing within the next 30 ticks, 1.5 seconds,
                // takes no fall damage.
                fall.put(p.getUniqueId(), true);
                // 2400 ticks gives two minutes between boosted hits; ordinary hits during the
                // cooldown still land but get no bonus.
                p.setCooldown(Material.IRON_AXE, 2400);
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Clears the flag after 30 ticks whether or not a landing used it;
                        // onEntityDamage treats null as no immunity.
                        fall.put(p.getUniqueId(), null);
                    }
                }.runTaskLater(this, 30);
            }
        }
    }

    /**
     * Left-click with the wand opens the spell menu and right-click casts the wand's spell;
     * right-click with the model-data-1 experience bottle erases blocks around the player.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
            if (e.hasItem() && e.getItem().getType().equals(Material.STICK) && e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasCustomModelData()) {
                // Cancelling stops the left click from also acting on the clicked block.
                e.setCancelled(true);

                Player p = e.getPlayer();
                // A hopper view has exactly five slots, and its title is what onInventoryClose and
                // onInventoryClick match on.
                Inventory gui = Bukkit.createInventory(p, InventoryType.HOPPER, "Różdżka");
                // Fills all five slots with marked panes first; slot 2 is then overwritten to show
                // the current spell.
                for (int i = 0; i < 5; i++) {
                    ItemStack empty = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
                    ItemMeta emptyM = empty.getItemMeta();
                    emptyM.setCustomModelData(1);
                    emptyM.setDisplayName(" ");
                    empty.setItemMeta(emptyM);
                    gui.setItem(i, empty);
                }
                // The wand's current number picks which book goes into slot 2.
                int cmd = e.getItem().getItemMeta().getCustomModelData();
                // Model data 1 means no spell, so the middle slot is left empty for a book to be
                // dropped in; a number with no branch keeps the pane there.
                if (cmd == 1) {
                    gui.setItem(2, null);
                } else if (cmd == 2) {
                    // Each branch builds a book carrying the wand's own number, so closing the
                    // menu unchanged writes the same number back.
                    ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);
                    ItemMeta itemM = item.getItemMeta();
                    itemM.setCustomModelData(2);
                    itemM.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&F&F&5&D&0&0ѕ&x&F&F&5&C&0&0ɪ&x&F&F&5&A&0&0ʟ&x&F&F&5&9&0&0ᴀ&x&F&F&5&7&0&0ᴄ&x&F&F&5&6&0&0ᴢ &x&F&F&5&3&0&0ᴛ&x&F&F&5&1&0&0ʏ&x&F&F&5&0&0&0ɢ&x&F&F&4&E&0&0ᴏ&x&F&F&4&D&0&0ᴅ&x&F&F&4&B&0&0ɴ&x&F&F&4&A&0&0ɪ&x&F&F&4&8&0&0ᴀ"));
                    List<String> lore = new ArrayList<>();
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz &cbardzo silny&f!"));
                    lore.add("");
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
                    itemM.setLore(lore);
                    item.setItemMeta(itemM);
                    gui.setItem(2, item);
                } else if (cmd == 3) {
                    ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);
                    ItemMeta itemM = item.getItemMeta();
                    itemM.setCustomModelData(3);
                    itemM.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&3&3&A&C&F&Fᴘ&x&2&D&A&2&F&Fᴇ&x&2&8&9&7&F&Fᴅ&x&2&2&8&D&F&Fᴢ&x&1&C&8&3&F&Fɪ&x&1&7&7&8&F&Fᴡ&x&1&1&6&E&F&Fɪ&x&0&B&6&4&F&Fᴀ&x&0&6&5&9&F&Fᴛ&x&0&0&4&F&F&Fʀ"));
                    List<String> lore = new ArrayList<>();
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł &bszybko uciekać&f!"));
                    lore.add("");
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
                    itemM.setLore(lore);
                    item.setItemMeta(itemM);
                    gui.setItem(2, item);
                } else if (cmd == 4) {
                    ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);
                    ItemMeta itemM = item.getItemMeta();
                    itemM.setCustomModelData(4);
                    itemM.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&D&A&E&5&1&8ɢ&x&D&6&D&F&1&Cᴏ&x&D&3&D&9&2&0ʀ&x&C&F&D&3&2&4ɴ&x&C&B&C&E&2&9ɪ&x&C&8&C&8&2&Dᴋ &x&C&1&B&C&3&5ᴍ&x&B&D&B&6&3&9ɪ&x&B&9&B&0&3&Dᴇ&x&B&6&A&A&4&1ѕ&x&B&2&A&5&4&6ɪ&x&A&E&9&F&4&Aᴀ&x&A&B&9&9&4&Eᴄ&x&A&7&9&3&5&2ᴀ"));
                    List<String> lore = new ArrayList<>();
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł &eszybko kopać&f!"));
                    lore.add("");
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
                    itemM.setLore(lore);
                    item.setItemMeta(itemM);
                    gui.setItem(2, item);
                } else if (cmd == 5) {
                    ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);
                    ItemMeta itemM = item.getItemMeta();
                    itemM.setCustomModelData(5);
                    itemM.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&C&D&5&2&3&3ѕ&x&C&6&4&D&3&3ᴜ&x&B&F&4&9&3&2ᴘ&x&B&8&4&4&3&2ᴇ&x&B&2&3&F&3&2ʀ&x&A&B&3&A&3&2ᴍ&x&A&4&3&6&3&1ᴀ&x&9&D&3&1&3&1ɴ"));
                    List<String> lore = new ArrayList<>();
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł wystrzeliwać graczy w &6powietrze&f!"));
                    lore.add("");
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
                    itemM.setLore(lore);
                    item.setItemMeta(itemM);
                    gui.setItem(2, item);
                } else if (cmd == 6) {
                    ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);
                    ItemMeta itemM = item.getItemMeta();
                    itemM.setCustomModelData(6);
                    itemM.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&2&8&A&E&C&8ʟ&x&2&9&A&A&C&5ᴀ&x&2&9&A&6&C&2ᴛ&x&2&A&A&2&B&Fᴀ&x&2&A&9&E&B&Dᴄ &x&2&C&9&6&B&7ᴋ&x&2&C&9&2&B&4ᴀ&x&2&D&8&D&B&1ᴢ&x&2&D&8&9&A&Eᴅ&x&2&E&8&5&A&Bʏ &x&2&F&7&D&A&6ᴍ&x&3&0&7&9&A&3ᴏ&x&3&0&7&5&A&0ᴢ&x&3&1&7&1&9&Dᴇ"));
                    List<String> lore = new ArrayList<>();
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł wystrzeliwać siebie w &bpowietrze&f!"));
                    lore.add("");
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
                    itemM.setLore(lore);
                    item.setItemMeta(itemM);
                    gui.setItem(2, item);
                }
                // This view's close event then drives the write-back in onInventoryClose.
                p.openInventory(gui);
            }
        }
        else if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (e.hasItem() && e.getItem().getType().equals(Material.STICK) && e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasCustomModelData()) {
                int cmd = e.getItem().getItemMeta().getCustomModelData();
                Player p = e.getPlayer();
                // Casting needs no stick cooldown to be running; the cooldown is per material, so
                // every stick the player holds, wand or not, shares it.
                if(!p.hasCooldown(Material.STICK)) {
                    // Durations and cooldowns are in ticks at 20 per second, and amplifiers count
                    // from 0: spell 2 gives Strength IV for 5 seconds behind a two-minute
                    // cooldown.
                    if (cmd == 2) {
                        p.setCooldown(Material.STICK, 2400);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100, 3));
                    } else if (cmd == 3) {
                        // Spell 3 gives Speed III for 25 seconds and Jump Boost IV for 15 seconds
                        // behind a one-minute cooldown.
                        p.setCooldown(Material.STICK, 1200);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 500, 2));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 300, 3));
                    } else if (cmd == 4) {
                        // Spell 4 gives Haste X (amplifier 9) for 10 seconds, then 90 seconds of
                        // cooldown.
                        p.setCooldown(Material.STICK, 1800);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 200, 9));
                    } else if (cmd == 5) {
                        // Spell 5 has a five-minute cooldown and pushes every other online player
                        // within 15 blocks straight up.
                        p.setCooldown(Material.STICK, 6000);
                        for (Player plr : Bukkit.getOnlinePlayers()) {
                            // The caster is skipped, so only other players are launched.
                            if (plr.getUniqueId().equals(p.getUniqueId())) {
                                continue;
                            }
                            // The world check comes first because Location.distance throws when
                            // the two locations are in different worlds.
                            if (p.getWorld().equals(plr.getWorld()) && p.getLocation().distance(plr.getLocation()) <= 15) {
                                // Setting rather than adding velocity replaces the target's own
                                // motion with a purely upward push of 10.
                                plr.setVelocity(new Vector(0, 10, 0));
                            }
                        }
                    } else if (cmd == 6) {
                        // Spell 6 has a three-minute cooldown and launches the caster upward with
                        // velocity 9; model data 1 matches no branch, so it casts nothing and sets
                        // no cooldown.
                        p.setCooldown(Material.STICK, 3600);
                        p.setVelocity(new Vector(0, 9, 0));
                    }
                }
            } else if (e.hasItem() && e.getItem().getType().equals(Material.EXPERIENCE_BOTTLE) && e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasCustomModelData() && e.getItem().getItemMeta().getCustomModelData() == 1) {
                // Cancelling keeps the bottle from being thrown as a normal experience bottle; one
                // item is removed by hand instead, and at amount 1 this empties the stack.
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = e.getItem();
                item.setAmount(item.getAmount() - 1);
                // Visits a 7 by 7 by 7 cube, offsets -3 to 3 on each axis around the player's
                // location, 343 blocks in all.
                for(int x = 3; x >= -3; x--) {
                    for(int y = 3; y >= -3; y--) {
                        for(int z = 3; z >= -3; z--) {
                            Block block = p.getWorld().getBlockAt(p.getLocation().add(x, y, z));
                            // Bedrock is skipped, so the cube never removes it.
                            if (block.getType().equals(Material.BEDROCK)) {
                                continue;
                            }
                            // blocks inside this area are never erased
                            if (block.getLocation().getX() >= 52 && block.getLocation().getX() <= 223 && block.getLocation().getZ() >= -225 && block.getLocation().getZ() <= -56) {
                                continue;
                            }
                            // breakNaturally drops the block's items as if it had been mined.
                            block.breakNaturally();
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses up the axe's fall immunity: the first fall damage while the flag is true is zeroed and
     * the flag is set to false, so a second fall in the same 30-tick window hurts normally.
     */
    @EventHandler
    public void onEntityDamage(EntityDamageEvent e) {
        if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
            if (e.getEntity() instanceof Player) {
                Player p = (Player) e.getEntity();
                // The null test comes first because the value is a Boolean that may be missing or
                // null, and unboxing null would throw.
                if (fall.get(p.getUniqueId()) != null && fall.get(p.getUniqueId())){
                    fall.put(p.getUniqueId(), false);
                    e.setDamage(0);
                }
            }
        }
    }

    /**
     * Clears every item cooldown on death, so the wand, snowball and axe abilities are ready again
     * after respawn.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        for(Material mat : Material.values()) {
            // Only item materials are passed, since cooldowns apply to items.
            if(mat.isItem()) {
                e.getEntity().setCooldown(mat, 0);
            }
        }
    }

    /**
     * Opens a 27-slot chest for the player holding the chestplate, wand, snowball, bottle, the
     * five books and the axe; it returns false for non-player senders, which makes Bukkit show the
     * command's usage text.
     */
    public boolean items(CommandSender sender, Command command, String label, String[] args) {
       if(sender instanceof Player) {
           Player p = (Player) sender;
           // Slots 0 to 9 are filled and the rest stay empty.
           Inventory gui = Bukkit.createInventory(p, 27, "Itemy");
           ItemStack item1 = new ItemStack(Material.NETHERITE_CHESTPLATE);
           ItemMeta itemM1 = item1.getItemMeta();
           itemM1.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&F&F&7&C&0&0ɢ&x&F&F&9&1&0&0ᴡ&x&F&F&A&6&0&0ɪ&x&F&1&F&F&0&0ᴇ&x&7&9&F&F&2&3ᴢ&x&0&0&F&F&4&5ᴅ&x&0&0&F&F&6&Eɴ&x&0&0&F&F&9&7ʏ &x&0&0&9&8&F&Fɴ&x&0&0&3&0&F&Fᴀ&x&4&3&2&0&F&Fᴘ&x&8&5&1&0&F&Fɪ&x&C&8&0&0&F&Fᴇ&x&D&A&0&0&D&3ʀ&x&E&D&0&0&A&8ѕ&x&F&F&0&0&7&Cɴ&x&F&F&0&0&3&Eɪ&x&F&F&0&0&0&0ᴋ"));
           // Model data 7 is what the repeating task and onHit look for on the chestplate.
           itemM1.setCustomModelData(7);
           List<String> lore = new ArrayList<>();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &6Przedmiot jedyny w swoim rodzaju!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Nie da się go &c&lzniszczyć &7w żaden sposób!"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&7= &eBonusy &7po założeniu:"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&7↪ &cSiła II"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&7↪ &bSzybkość I"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&7↪ &6Odporność na ogień"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&7↪ &dSzansa na zablokowania uderzenia"));
           itemM1.setLore(lore);
           // Unbreakable with Protection V, and the three flags hide the enchant, unbreakable and
           // attribute lines from the tooltip.
           itemM1.setUnbreakable(true);
           itemM1.addItemFlags(ItemFlag.HIDE_ENCHANTS);
           itemM1.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
           itemM1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
           itemM1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
           item1.setItemMeta(itemM1);
           gui.setItem(0, item1);

           ItemStack item2 = new ItemStack(Material.STICK);
           ItemMeta itemM2 = item2.getItemMeta();
           itemM2.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&C&8&2&8&2&8ʀ&x&C&5&2&9&2&9ᴏ&x&C&1&2&9&2&9ᴢ&x&B&E&2&A&2&Aᴅ&x&B&B&2&B&2&Bᴢ&x&B&7&2&B&2&Bᴋ&x&B&4&2&C&2&Cᴀ &x&A&E&2&E&2&Eᴄ&x&A&A&2&E&2&Eᴢ&x&A&7&2&F&2&Fᴀ&x&A&4&3&0&3&0ʀ&x&A&0&3&0&3&0ᴏ&x&9&D&3&1&3&1ᴡ"));
           // The one lore list is cleared and refilled for each item in turn.
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężna różdżka posiadająca &dwiele zaklęć&f!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fKliknij &eLPM&f, aby zmienić &aczar"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fKliknij &ePPM&f, aby rzucić &6zaklęcie"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
           itemM2.setLore(lore);
           // Model data 1 is the wand's starting, no-spell state.
           itemM2.setCustomModelData(1);
           itemM2.addItemFlags(ItemFlag.HIDE_ENCHANTS);
           // Unbreaking X is added, and HIDE_ENCHANTS hides its tooltip line.
           itemM2.addEnchant(Enchantment.DURABILITY, 10, true);
           item2.setItemMeta(itemM2);
           gui.setItem(1, item2);

           ItemStack item3 = new ItemStack(Material.SNOWBALL);
           ItemMeta itemM3 = item3.getItemMeta();
           itemM3.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&F&F&9&F&3&3ᴅ&x&F&5&9&9&3&3ʏ&x&E&A&9&2&3&3ɴ&x&E&0&8&C&3&2ɪ&x&D&5&8&6&3&2ᴏ&x&C&B&7&F&3&2ɢ&x&C&0&7&9&3&2ʟ&x&B&6&7&2&3&2ᴏ&x&A&B&6&C&3&2ᴡ&x&A&1&6&6&3&1ʏ &x&8&C&5&9&3&1ɢ&x&8&C&5&9&3&1ʀ&x&8&C&5&9&3&1ᴀ&x&8&C&5&9&3&1ɴ&x&8&C&5&9&3&1ᴀ&x&8&C&5&9&3&1ᴛ"));
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fJednorazowy przedmiot rzucany, po użyciu hełmy"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fosób dotkniętych czarem zostają &6zmienione w dynie"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fna okres &a15 sekund&f!"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
           itemM3.setLore(lore);
           // Model data 1 makes a thrown snowball carry tag 1, the pumpkin effect in
           // onProjectileHit.
           itemM3.setCustomModelData(1);
           item3.setItemMeta(itemM3);
           gui.setItem(2, item3);

           ItemStack item4 = new ItemStack(Material.EXPERIENCE_BOTTLE);
           ItemMeta itemM4 = item4.getItemMeta();
           // Model data 1 is what onInteract's right-click branch checks on the experience bottle.
           itemM4.setCustomModelData(1);
           itemM4.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&6&C&F&F&E&1ɢ&x&6&C&F&8&D&4ᴜ&x&6&C&F&1&C&8ᴍ&x&6&B&E&A&B&Bᴋ&x&6&B&E&3&A&Eᴀ"));
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fGumka szkolna posiadająca"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fmożliwość &dprzebicia kartki&f!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fKliknij &ePPM&f, aby wymazać &6podłoge&f!"));
           itemM4.setLore(lore);
           itemM4.addItemFlags(ItemFlag.HIDE_ENCHANTS);
           itemM4.addEnchant(Enchantment.DURABILITY, 10, true);
           item4.setItemMeta(itemM4);
           gui.setItem(3, item4);
           // Items set after this call go into the same inventory that the open view displays.
           p.openInventory(gui);

           ItemStack item5 = new ItemStack(Material.ENCHANTED_BOOK);
           ItemMeta itemM5 = item5.getItemMeta();
           // The books carry model data 2 to 6, the spell numbers that onInventoryClose copies
           // onto the wand, and fill slots 4 to 8.
           itemM5.setCustomModelData(2);
           itemM5.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&F&F&5&D&0&0ѕ&x&F&F&5&C&0&0ɪ&x&F&F&5&A&0&0ʟ&x&F&F&5&9&0&0ᴀ&x&F&F&5&7&0&0ᴄ&x&F&F&5&6&0&0ᴢ &x&F&F&5&3&0&0ᴛ&x&F&F&5&1&0&0ʏ&x&F&F&5&0&0&0ɢ&x&F&F&4&E&0&0ᴏ&x&F&F&4&D&0&0ᴅ&x&F&F&4&B&0&0ɴ&x&F&F&4&A&0&0ɪ&x&F&F&4&8&0&0ᴀ"));
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz &cbardzo silny&f!"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
           itemM5.setLore(lore);
           item5.setItemMeta(itemM5);
           gui.setItem(4, item5);

           ItemStack item6 = new ItemStack(Material.ENCHANTED_BOOK);
           ItemMeta itemM6 = item6.getItemMeta();
           itemM6.setCustomModelData(3);
           itemM6.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&3&3&A&C&F&Fᴘ&x&2&D&A&2&F&Fᴇ&x&2&8&9&7&F&Fᴅ&x&2&2&8&D&F&Fᴢ&x&1&C&8&3&F&Fɪ&x&1&7&7&8&F&Fᴡ&x&1&1&6&E&F&Fɪ&x&0&B&6&4&F&Fᴀ&x&0&6&5&9&F&Fᴛ&x&0&0&4&F&F&Fʀ"));
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł &bszybko uciekać&f!"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
           itemM6.setLore(lore);
           item6.setItemMeta(itemM6);
           gui.setItem(5, item6);

           ItemStack item7 = new ItemStack(Material.ENCHANTED_BOOK);
           ItemMeta itemM7 = item7.getItemMeta();
           itemM7.setCustomModelData(4);
           itemM7.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&D&A&E&5&1&8ɢ&x&D&6&D&F&1&Cᴏ&x&D&3&D&9&2&0ʀ&x&C&F&D&3&2&4ɴ&x&C&B&C&E&2&9ɪ&x&C&8&C&8&2&Dᴋ &x&C&1&B&C&3&5ᴍ&x&B&D&B&6&3&9ɪ&x&B&9&B&0&3&Dᴇ&x&B&6&A&A&4&1ѕ&x&B&2&A&5&4&6ɪ&x&A&E&9&F&4&Aᴀ&x&A&B&9&9&4&Eᴄ&x&A&7&9&3&5&2ᴀ"));
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł &eszybko kopać&f!"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
           itemM7.setLore(lore);
           item7.setItemMeta(itemM7);
           gui.setItem(6, item7);

           ItemStack item8 = new ItemStack(Material.ENCHANTED_BOOK);
           ItemMeta itemM8 = item8.getItemMeta();
           itemM8.setCustomModelData(5);
           itemM8.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&C&D&5&2&3&3ѕ&x&C&6&4&D&3&3ᴜ&x&B&F&4&9&3&2ᴘ&x&B&8&4&4&3&2ᴇ&x&B&2&3&F&3&2ʀ&x&A&B&3&A&3&2ᴍ&x&A&4&3&6&3&1ᴀ&x&9&D&3&1&3&1ɴ"));
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł wystrzeliwać graczy w &6powietrze&f!"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
           itemM8.setLore(lore);
           item8.setItemMeta(itemM8);
           gui.setItem(7, item8);

           ItemStack item9 = new ItemStack(Material.IRON_AXE);
           ItemMeta itemM9 = item9.getItemMeta();
           // Model data 1 on an iron axe is what onEntityDamageEntity requires for the fall bonus.
           itemM9.setCustomModelData(1);
           itemM9.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&D&D&D&D&D&DMace"));
           item9.setItemMeta(itemM9);
           gui.setItem(9, item9);

           ItemStack item10 = new ItemStack(Material.ENCHANTED_BOOK);
           ItemMeta itemM10 = item10.getItemMeta();
           // The model-data-6 book goes to slot 8, just before the axe in slot 9.
           itemM10.setCustomModelData(6);
           itemM10.setDisplayName(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&x&2&8&A&E&C&8ʟ&x&2&9&A&A&C&5ᴀ&x&2&9&A&6&C&2ᴛ&x&2&A&A&2&B&Fᴀ&x&2&A&9&E&B&Dᴄ &x&2&C&9&6&B&7ᴋ&x&2&C&9&2&B&4ᴀ&x&2&D&8&D&B&1ᴢ&x&2&D&8&9&A&Eᴅ&x&2&E&8&5&A&Bʏ &x&2&F&7&D&A&6ᴍ&x&3&0&7&9&A&3ᴏ&x&3&0&7&5&A&0ᴢ&x&3&1&7&1&9&Dᴇ"));
           lore.clear();
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fPotężne zaklęcie posiadające &aczar&f!"));
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &fDzięki niemu będziesz mógł wystrzeliwać siebie w &bpowietrze&f!"));
           lore.add("");
           lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&8x &7Przedmiot pochodzi z eventu &6ʜᴀʟʟᴏᴡᴇᴇɴ 2024"));
           itemM10.setLore(lore);
           item10.setItemMeta(itemM10);
           gui.setItem(8, item10);

           // True tells Bukkit the command was handled, so no usage text is sent.
           return true;
       }
       return false;
    }
}

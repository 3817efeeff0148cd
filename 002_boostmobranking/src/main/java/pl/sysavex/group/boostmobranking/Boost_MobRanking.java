/*
 * Bukkit plugin that spawns a boss wither skeleton on command, tallies the damage each player
 * deals to it, and shows a live sidebar with the boss position, health and top three damage
 * dealers. When the boss dies, the top three receive reward items stored through ConfigManager.
 * Bosses are recognised by the string "DS" stored under bossKey in their persistent data. The
 * damage listener fills damageByPlayer, the sidebar task and the death handler read it, and the
 * task clears it once it sees the boss dead. The set-config command chooses which held item
 * becomes each reward.
 */
package pl.sysavex.group.boostmobranking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

import pl.sysavex.group.boostmobranking.manager.ConfigManager;

public final class Boost_MobRanking extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Summed damage per player name across hits on any tagged boss, with each hit truncated to int
     * before adding. For example, hits of 4.7 and 3.9 store 4 and then 4 + 3 = 7.
     */
    Map<String,Integer> damageByPlayer = new HashMap<>();

    /**
     * Key under which the boss marker string "DS" is stored in an entity's persistent data
     * container.
     */
    NamespacedKey bossKey = new NamespacedKey(this,"boss");

    ConfigManager configManager;

    @Override
    public void onEnable() {
        // Plugin startup logic
        configManager = new ConfigManager(getConfig());
        // This class is both the listener and the tab completer, and the two commands are routed
        // to its method references.
        getServer().getPluginManager().registerEvents(this,this);
        getCommand("summon-boss").setExecutor(this::summonBoss);
        getCommand("set-config").setExecutor(this::setConfig);
        getCommand("set-config").setTabCompleter(this);
        // Writes the current config back to disk at startup.
        saveConfig();
    }


    /**
     * Offers top1, top2 and top3 for the first argument only. Each option is kept when it starts
     * with the lowercased input, so "T" matches all three, "top2" matches only top2, and any
     * second argument gets no suggestions.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> list = new ArrayList<>();
        if (list.isEmpty()) {
            list.add("top1");
            list.add("top2");
            list.add("top3");
        }
        List<String> ret = new ArrayList<>();
        if (args.length == 1) {
            for (String option : list) {
                if (option.startsWith(args[0].toLowerCase())) {
                    ret.add(option);
                }
            }
        }
        return ret;
    }

    /**
     * MONITOR priority with ignoreCancelled means only hits that stayed uncancelled after other
     * handlers are counted. Only a Player as the direct damager counts, so damage dealt through a
     * projectile entity is not tallied.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamageEntity(EntityDamageByEntityEvent e){
        if (e.getDamager() instanceof Player){
            Player p = (Player) e.getDamager();
            // An untagged entity yields null from the container, and "DS".equalsIgnoreCase(null)
            // is false, so such hits are ignored.
            if ("DS".equalsIgnoreCase(e.getEntity().getPersistentDataContainer().get(bossKey, PersistentDataType.STRING))){
                // The first hit from a player creates the entry, and later hits add to the stored
                // total.
                if (damageByPlayer.get(p.getName()) == null){
                    damageByPlayer.put(p.getName(), (int) e.getDamage());
                }
                else {
                    damageByPlayer.put(p.getName(), (int) e.getDamage() + damageByPlayer.get(p.getName()));
                }
            }
        }
    }


    /**
     * Stores the sender's main-hand item as the reward for the rank named by the single argument.
     * Returning false, which is the case for non-players or a wrong argument count with an item
     * held, makes Bukkit show the command usage.
     */
    public boolean setConfig(CommandSender sender,Command command, String label, String[] args){
        if (sender instanceof Player){
            Player p = (Player) sender;
            // Nothing is changed when the hand is empty or holds air. The config is still saved
            // and true is returned in that case, as it is for an unrecognised rank name.
            if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
                if (args.length != 1) {
                    return false;
                }
                if (args[0].equalsIgnoreCase("top1")) {
                    configManager.setTopOne(p.getInventory().getItemInMainHand());
                } else if (args[0].equalsIgnoreCase("top2")) {
                    configManager.setSecondOne(p.getInventory().getItemInMainHand());
                } else if (args[0].equalsIgnoreCase("top3")) {
                    configManager.setThirdOne(p.getInventory().getItemInMainHand());
                }
            }
            saveConfig();
            return true;
        }
        return false;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent e){
        // Runs when the boss dies. It is synchronous, so the map is read here before the sidebar
        // task, which runs every 10 ticks, notices the death and clears it.
        if ("DS".equalsIgnoreCase(e.getEntity().getPersistentDataContainer().get(bossKey, PersistentDataType.STRING))){
            e.getEntity().getWorld().strikeLightning(e.getEntity().getLocation());
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&c&lBoss &fzostał wyeliminowany!"));
            // The raw cast is needed because the field is declared as Map while sortByValue takes
            // a HashMap.
            HashMap<String,Integer> sorted = sortByValue((HashMap) damageByPlayer);
            // c counts entries in descending damage order. Ranks 1 to 3 get their reward, and the
            // fourth entry ends the method.
            int c = 0;
            for (String key : sorted.keySet()){
                if (++c == 1){
                    // A player who is offline or whose reward is unset gets nothing, and that rank
                    // is not passed on to the next player.
                    Player p = Bukkit.getPlayerExact(key);
                    ItemStack item = configManager.getTopOne();
                    if (p != null && item != null) {
                        // addItem returns the stacks that did not fit, and those are dropped at
                        // the player's feet.
                        p.getInventory().addItem(item).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                    }
                }
                else if (c == 2){
                    Player p = Bukkit.getPlayerExact(key);
                    ItemStack item = configManager.getSecondOne();
                    if (p != null && item != null) {
                        p.getInventory().addItem(item).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                    }
                }
                else if (c == 3) {
                    Player p = Bukkit.getPlayerExact(key);
                    ItemStack item = configManager.getThirdOne();
                    if (p != null && item != null) {
                        p.getInventory().addItem(item).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                    }
                }
                else {
                    return;
                }
            }
        }
    }

    /**
     * Spawns a tagged boss at the sender's location and starts a task that refreshes every online
     * player's sidebar every 10 ticks, with no initial delay.
     */
    public boolean summonBoss(CommandSender sender, Command command, String label, String[] args){
        if (sender instanceof Player){
            Player p = (Player) sender;

            WitherSkeleton boss = (WitherSkeleton) p.getWorld().spawnEntity(p.getLocation(),EntityType.WITHER_SKELETON);
            // Max health is raised before current health, because Bukkit rejects a health value
            // above the maximum.
            boss.setMaxHealth(1500);
            boss.setHealth(1500);
            boss.getPersistentDataContainer().set(bossKey,PersistentDataType.STRING,"DS");


            new BukkitRunnable() {
                @Override
                public void run() {
                    // Once the boss is dead, everyone is returned to the main scoreboard, the
                    // damage tally is reset for the next boss, and the task stops itself.
                    if (boss.isDead()) {
                        for (Player plr : Bukkit.getOnlinePlayers()) {
                            Scoreboard scr = Bukkit.getScoreboardManager().getMainScoreboard();
                            plr.setScoreboard(scr);
                        }
                        damageByPlayer.clear();
                        this.cancel();
                    }
                    else {

                        for (Player plr : Bukkit.getOnlinePlayers()) {
                            // A fresh scoreboard is built per player on each run, because the last
                            // line shows that player's own damage.
                            Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
                            Objective obj = scoreboard.registerNewObjective("life", "dummy");
                            obj.setDisplaySlot(DisplaySlot.SIDEBAR);
                            obj.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "EVENT" + ChatColor.RED + "" + ChatColor.BOLD + " BOSS");

                            // Scores 9 down to 0 only fix the top-to-bottom order of the sidebar
                            // lines.
                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&fKrytyczny szkielet &7zmartwychwstał!")).setScore(9);
                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&7Koordynaty: &f"+String.valueOf((int) boss.getLocation().getX())+" "+String.valueOf((int) boss.getLocation().getY())+" "+String.valueOf((int) boss.getLocation().getZ()))).setScore(8);
                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&7Pozostałe zdrowie &c"+String.valueOf((int) boss.getHealth())+"HP")).setScore(7);
                            // The blank spacer lines use different names (" " here and "" at score
                            // 1) because each line in an objective must have a distinct entry.
                            obj.getScore(" ").setScore(6);
                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&eTOP 3 OBRAŻEŃ")).setScore(5);

                            // The branch is chosen by how many players have dealt damage, and
                            // missing ranks are filled with placeholder rows. For example, with
                            // two damagers ranks 1 and 2 come from the sorted map and rank 3 is a
                            // placeholder.
                            if (!damageByPlayer.isEmpty()){
                                if (damageByPlayer.size() == 1){
                                    Map<String,Integer> sorted = sortByValue((HashMap) damageByPlayer);
                                    int count = 0;
                                    for (String key : sorted.keySet()){
                                        if (++count == 1){
                                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#1. &7"+key+" &8>> &c"+sorted.get(key)+"⚔")).setScore(4);
                                        }
                                        else {
                                            break;
                                        }
                                    }
                                    obj.getScore(ChatColor.translateAlternateColorCodes('&',"&8#2. &7Brak &8>> &cBrak")).setScore(3);
                                    obj.getScore(ChatColor.translateAlternateColorCodes('&',"&8#3. &7Brak &8>> &cBrak")).setScore(2);
                                }
                                else if (damageByPlayer.size() == 2){
                                    Map<String,Integer> sorted = sortByValue((HashMap) damageByPlayer);
                                    int count = 0;
                                    for (String key : sorted.keySet()){
                                        if (++count == 1){
                                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#1. &7"+key+" &8>> &c"+sorted.get(key)+"⚔")).setScore(4);
                                        }
                                        else if (count == 2){
                                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#2. &7"+key+" &8>> &c"+sorted.get(key)+"⚔")).setScore(3);
                                        }
                                        else {
                                            break;
                                        }
                                    }
                                    obj.getScore(ChatColor.translateAlternateColorCodes('&',"&8#3. &7Brak &8>> &cBrak")).setScore(2);
                                }
                                else {
                                    // With three or more damagers, only the first three sorted
                                    // entries are shown.
                                    Map<String,Integer> sorted = sortByValue((HashMap) damageByPlayer);
                                    int count = 0;
                                    for (String key : sorted.keySet()){
                                        if (++count == 1){
                                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#1. &7"+key+" &8>> &c"+sorted.get(key)+"⚔")).setScore(4);
                                        }
                                        else if (count == 2){
                                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#2. &7"+key+" &8>> &c"+sorted.get(key)+"⚔")).setScore(3);
                                        }
                                        else if (count == 3){
                                            obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#3. &7"+key+" &8>> &c"+sorted.get(key)+"⚔")).setScore(2);
                                        }
                                        else {
                                            break;
                                        }
                                    }
                                }
                            }
                            else {
                                obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#1. &7Brak &8>> &cBrak")).setScore(4);
                                obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#2. &7Brak &8>> &cBrak")).setScore(3);
                                obj.getScore(ChatColor.translateAlternateColorCodes('&', "&8#3. &7Brak &8>> &cBrak")).setScore(2);
                            }

                            obj.getScore("").setScore(1);

                            // Only players in the boss's world, compared by name ignoring case,
                            // get the sidebar with their own damage at score 0; everyone else is
                            // put back on the main scoreboard.
                            if (boss.getWorld().getName().equalsIgnoreCase(plr.getWorld().getName())){
                                if (damageByPlayer.get(plr.getName()) == null){
                                    obj.getScore(ChatColor.translateAlternateColorCodes('&', "&7Twoje obrażenia: &cBrak")).setScore(0);
                                }
                                else{
                                    obj.getScore(ChatColor.translateAlternateColorCodes('&', "&7Twoje obrażenia: &c"+damageByPlayer.get(plr.getName())+"⚔")).setScore(0);
                                }
                                plr.setScoreboard(scoreboard);
                            }
                            else {
                                Scoreboard scr = Bukkit.getScoreboardManager().getMainScoreboard();
                                plr.setScoreboard(scr);
                            }
                        }
                    }
                }
            }.runTaskTimer(this, 0, 10);
            return true;
        }
        return false;
    }


    /**
     * Returns a LinkedHashMap whose iteration order is descending by value. For example, {a=5,
     * b=12, c=7} becomes b=12, c=7, a=5. Collections.sort is stable, so tied values keep the order
     * in which the input map iterated them.
     */
    public static HashMap<String, Integer> sortByValue(HashMap<String, Integer> hm)
    {
        // Create a list from elements of HashMap
        List<Map.Entry<String, Integer> > list =
                new LinkedList<Map.Entry<String, Integer> >(hm.entrySet());

        // Sort the list by value, descending
        Collections.sort(list, new Comparator<Map.Entry<String, Integer> >() {
            @Override
            public int compare(Map.Entry<String, Integer> o1,
                               Map.Entry<String, Integer> o2)
            {
                // Comparing o2 against o1 reverses the natural order, so that larger damage comes
                // first.
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });

        // put data from sorted list to an insertion-ordered map
        HashMap<String, Integer> sorted = new LinkedHashMap<String, Integer>();
        // Inserting in sorted order is what fixes the order, since LinkedHashMap iterates in
        // insertion order.
        for (Map.Entry<String, Integer> entry : list) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

}

/*
 * Checks the boss-ranking plug-in end to end. start builds a new server, a world and one player,
 * then loads the plug-in from target/classes and keeps its handle for the config and commands.
 * summonBoss runs /summon-boss and takes the newest entity as the boss. Players damage it, the
 * scheduler is ticked so the sidebar refreshes, and sidebar reads that sidebar back by score.
 * Rewards are set with /set-config from the item in hand. The boss is killed by a 1500-point hit
 * from a plain wither skeleton, so the killing hit adds no player to the ranking.
 */
package pl.sysavex.group.boostmobranking;

import static net.md_5.bungee.api.ChatColor.stripColor;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays the boss fight, its ranking, rewards and commands through the stand-in server, with the plug-in loaded from its plugin.yml. */
class Boost_MobRankingTest {

    /**
     * /set-config sends this line when a player gives the wrong number of arguments or when the
     * console runs it.
     */
    static final String USAGE = "/set-config <top1|top2|top3>";

    @TempDir
    File folder;
    Server server;
    World world;
    Player player;
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        Bukkit.setServer(server = new Server(folder));
        world = new World("world");
        player = server.addPlayer("Gracz", new Location(world, 0.5, 64, 0.5));
        // The returned plug-in gives the tests access to its config and its set-config command.
        plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    WitherSkeleton summonBoss() {
        assertTrue(server.dispatchCommand(player, "summon-boss"));
        // The boss is taken to be the last entity in the world's list, so no other spawn may come
        // between the command and this lookup.
        return (WitherSkeleton) world.getEntities().get(world.getEntities().size() - 1);
    }

    WitherSkeleton mob() {
        // A plain wither skeleton three blocks away. It hits the boss without counting for any
        // player, and it also serves as a target that is not the boss.
        return (WitherSkeleton) world.spawnEntity(new Location(world, 3.5, 64, 0.5), EntityType.WITHER_SKELETON);
    }

    Player join(String name) {
        // Newcomers join in the boss's world, next to the first player, so they also get the
        // sidebar.
        return server.addPlayer(name, new Location(world, 1.5, 64, 0.5));
    }

    /** The player's sidebar, line by score, without colours. */
    static Map<Integer, String> sidebar(Player player) {
        Scoreboard board = player.getScoreboard();
        Map<Integer, String> lines = new TreeMap<>();
        // Each entry becomes a pair of its sidebar score and its text without colour codes. The
        // TreeMap keeps the lines ordered by score.
        board.getEntries().forEach(entry -> lines.put(board.getObjective(DisplaySlot.SIDEBAR).getScore(entry).getScore(), stripColor(entry)));
        return lines;
    }

    static List<String> topThree(Player player) {
        Map<Integer, String> lines = sidebar(player);
        // Scores 4, 3 and 2 are the #1, #2 and #3 lines of the ranking.
        return List.of(lines.get(4), lines.get(3), lines.get(2));
    }

    static ItemStack diamonds(int amount) {
        ItemStack item = new ItemStack(Material.DIAMOND);
        item.setAmount(amount);
        return item;
    }

    void setReward(String rank, ItemStack item) {
        player.getInventory().setItemInMainHand(item);
        // The hand is emptied afterwards, so holds can later find only the copy given on the
        // boss's death.
        assertTrue(server.dispatchCommand(player, "set-config " + rank));
        player.getInventory().setItemInMainHand(null);
    }

    static boolean holds(Player player, ItemStack item) {
        // Matching relies on ItemStack equality, so amount, name and model data must all agree.
        return Arrays.asList(player.getInventory().getContents()).contains(item);
    }

    @Test
    void summonBossSpawnsTheTaggedWitherSkeletonAtThePlayer() {
        WitherSkeleton boss = summonBoss();
        // The boss has 1500 health, carries DS under the plug-in's boss key and spawns exactly at
        // the player's location.
        assertEquals(1500, boss.getMaxHealth());
        assertEquals(1500, boss.getHealth());
        assertEquals("DS", boss.getPersistentDataContainer().get(new NamespacedKey("boost_mobranking", "boss"), PersistentDataType.STRING));
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(boss.getLocation().getX(), boss.getLocation().getY(), boss.getLocation().getZ()));
    }

    @Test
    void commandsFromTheConsoleSendTheirUsage() {
        // Both commands refuse the console with false, and each sends its usage line.
        assertFalse(server.dispatchCommand(server.getConsoleSender(), "summon-boss"));
        assertFalse(server.dispatchCommand(server.getConsoleSender(), "set-config top1"));
        assertEquals(List.of("/summon-boss", USAGE), server.getConsoleSender().received);
    }

    @Test
    void sidebarShowsTheBossToPlayersInItsWorld() {
        summonBoss();
        // A single tick builds the sidebar. The coordinates show as whole numbers, 0 64 0 for a
        // boss at 0.5 64 0.5, and every rank reads Brak before any hit.
        server.getScheduler().tick(1);
        assertEquals("\u00A7f\u00A7lEVENT\u00A7c\u00A7l BOSS", player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
        assertEquals(Map.of(9, "Krytyczny szkielet zmartwychwstał!", 8, "Koordynaty: 0 64 0", 7, "Pozostałe zdrowie 1500HP",
                6, " ", 5, "TOP 3 OBRAŻEŃ", 4, "#1. Brak >> Brak", 3, "#2. Brak >> Brak", 2, "#3. Brak >> Brak", 1, "",
                0, "Twoje obrażenia: Brak"), sidebar(player));
    }

    @Test
    void sidebarRanksOneTwoAndFourPlayers() {
        WitherSkeleton boss = summonBoss();
        Player second = join("Drugi");
        Player third = join("Trzeci");
        Player fourth = join("Czwarty");
        boss.damage(40, player);
        // Ten ticks after the hits the ranking is redrawn, highest total first, with unfilled
        // ranks left as Brak.
        server.getScheduler().tick(10);
        assertEquals(List.of("#1. Gracz >> 40⚔", "#2. Brak >> Brak", "#3. Brak >> Brak"), topThree(player));
        boss.damage(50, second);
        server.getScheduler().tick(10);
        assertEquals(List.of("#1. Drugi >> 50⚔", "#2. Gracz >> 40⚔", "#3. Brak >> Brak"), topThree(player));
        boss.damage(30, third);
        boss.damage(10, fourth);
        server.getScheduler().tick(10);
        // The fourth player, on 10, is outside the top three but sees the same list and its own
        // total at score 0. Health drops by 40 + 50 + 30 + 10 = 130, to 1370.
        assertEquals(List.of("#1. Drugi >> 50⚔", "#2. Gracz >> 40⚔", "#3. Trzeci >> 30⚔"), topThree(fourth));
        assertEquals("Twoje obrażenia: 10⚔", sidebar(fourth).get(0));
        assertEquals("Pozostałe zdrowie 1370HP", sidebar(fourth).get(7));
    }

    @Test
    void sidebarSkipsOtherWorldsAndEndsWithTheBoss() {
        Scoreboard main = Bukkit.getScoreboardManager().getMainScoreboard();
        Player away = server.addPlayer("Daleko", new Location(new World("world_nether"), 0.5, 64, 0.5));
        WitherSkeleton boss = summonBoss();
        boss.damage(40, player);
        server.getScheduler().tick(1);
        // A player in another world keeps the main scoreboard, while the player in the boss's
        // world gets a board of its own.
        assertSame(main, away.getScoreboard());
        assertNotSame(main, player.getScoreboard());
        boss.damage(1500, mob());
        server.getScheduler().tick(10);
        // Once the boss is dead, the next refresh gives the player the main scoreboard back.
        assertSame(main, player.getScoreboard());
        Scoreboard own = Bukkit.getScoreboardManager().getNewScoreboard();
        player.setScoreboard(own);
        server.getScheduler().tick(20);
        // A board set after the boss is gone is left alone on later ticks, and a new boss starts
        // its ranking from nothing.
        assertSame(own, player.getScoreboard());
        summonBoss();
        server.getScheduler().tick(1);
        assertEquals("Twoje obrażenia: Brak", sidebar(player).get(0));
    }

    @Test
    void eachPlayerHitOnTheBossCountsItsWholePoints() {
        WitherSkeleton boss = summonBoss();
        // Hits of 7.9 and 3.2 give 7 + 3 = 10, not 11, so each hit is cut to whole points before
        // it is added.
        boss.damage(7.9, player);
        boss.damage(3.2, player);
        server.getScheduler().tick(1);
        assertEquals("Twoje obrażenia: 10⚔", sidebar(player).get(0));
    }

    @Test
    void hitsOnOtherEntitiesOrByNonPlayersCountNothing() {
        WitherSkeleton boss = summonBoss();
        WitherSkeleton other = mob();
        // A player's hit on another mob and a mob's hit on the boss both leave the ranking empty.
        other.damage(5, player);
        boss.damage(5, other);
        server.getScheduler().tick(1);
        assertEquals("#1. Brak >> Brak", sidebar(player).get(4));
        assertEquals("Twoje obrażenia: Brak", sidebar(player).get(0));
    }

    @Test
    void setConfigStoresTheItemInHandAndSavesTheConfig() throws Exception {
        setReward("top1", diamonds(3));
        assertEquals(diamonds(3), plugin.getConfig().getItemStack("top1"));
        // The reward is also written to Boost_MobRanking/config.yml in the server folder.
        assertTrue(java.nio.file.Files.readString(new File(folder, "Boost_MobRanking/config.yml").toPath()).contains("DIAMOND"));
    }

    @Test
    void setConfigWithWrongArgumentsAnEmptyHandOrAnotherWordStoresNothing() {
        player.getInventory().setItemInMainHand(diamonds(1));
        // With an item in hand, zero or two arguments give false and the usage line. An unknown
        // word such as TOP4 is accepted but stores nothing.
        assertFalse(server.dispatchCommand(player, "set-config"));
        assertFalse(server.dispatchCommand(player, "set-config top1 top2"));
        assertEquals(List.of(USAGE, USAGE), player.received);
        assertTrue(server.dispatchCommand(player, "set-config TOP4"));
        player.getInventory().setItemInMainHand(null);
        assertTrue(server.dispatchCommand(player, "set-config top2"));
        // A bare set-config fails with an item in hand but succeeds with an empty hand, so the
        // empty hand is checked before the argument count.
        assertTrue(server.dispatchCommand(player, "set-config"));
        for (String rank : List.of("top1", "top2", "top3")) {
            assertNull(plugin.getConfig().getItemStack(rank));
        }
    }

    @Test
    void tabCompletionOffersTheRanksByTheirPrefix() {
        Command command = plugin.getCommand("set-config");
        // Completion matches the rank prefix regardless of case, so TO gives all three ranks. It
        // offers nothing once a second argument is being typed.
        assertEquals(List.of("top1", "top2", "top3"), command.tabComplete(player, "set-config", new String[] {"TO"}));
        assertEquals(List.of("top2"), command.tabComplete(player, "set-config", new String[] {"top2"}));
        assertEquals(List.of(), command.tabComplete(player, "set-config", new String[] {"x"}));
        assertEquals(List.of(), command.tabComplete(player, "set-config", new String[] {"top1", "t"}));
    }

    @Test
    void bossDeathStrikesLightningAnnouncesAndRewardsTheTopThree() {
        setReward("top1", diamonds(1));
        setReward("top2", diamonds(2));
        setReward("top3", diamonds(3));
        WitherSkeleton boss = summonBoss();
        Player second = join("Drugi");
        Player third = join("Trzeci");
        Player fourth = join("Czwarty");
        // Damage of 50, 40, 30 and 10 puts Drugi, Gracz and Trzeci in the first three ranks, so
        // Czwarty gets no reward.
        boss.damage(50, second);
        boss.damage(40, player);
        boss.damage(30, third);
        boss.damage(10, fourth);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The lightning strike shows up only as a printed line, so System.out is captured around
        // the killing hit and restored in finally even if the hit throws.
        System.setOut(new PrintStream(printed, true));
        try {
            boss.damage(1500, mob());
        } finally {
            System.setOut(console);
        }
        assertTrue(boss.isDead());
        assertTrue(printed.toString().contains("Lightning in world at 0.5 64.0 0.5"));
        // Even the unrewarded fourth player receives the announcement as its first message.
        assertEquals("Boss został wyeliminowany!", stripColor(fourth.received.get(0)));
        assertTrue(holds(second, diamonds(1)));
        assertTrue(holds(player, diamonds(2)));
        assertTrue(holds(third, diamonds(3)));
        assertEquals(List.of(), Arrays.stream(fourth.getInventory().getContents()).filter(item -> item != null).toList());
    }

    @Test
    void anOfflineRankedPlayerGetsNothingAndTheNextKeepsItsRank() {
        setReward("top1", diamonds(1));
        setReward("top2", diamonds(2));
        WitherSkeleton boss = summonBoss();
        Player second = join("Drugi");
        boss.damage(50, second);
        boss.damage(40, player);
        // Drugi leaves before the kill. The first reward goes to nobody, and Gracz stays at rank 2
        // and takes only the second reward.
        second.kickPlayer("");
        boss.damage(1500, mob());
        assertNull(second.getInventory().getItem(0));
        assertTrue(holds(player, diamonds(2)));
        assertFalse(holds(player, diamonds(1)));
    }

    @Test
    void rewardsAreReadBackFromTheSavedConfigAfterARestart() throws Exception {
        ItemStack reward = diamonds(2);
        ItemMeta meta = reward.getItemMeta();
        meta.setDisplayName("\u00A76Nagroda");
        meta.setCustomModelData(3);
        reward.setItemMeta(meta);
        setReward("top2", reward);
        // Calling start again builds a new server on the same folder, so the reward must come back
        // from config.yml with its name and model data intact.
        start();
        WitherSkeleton boss = summonBoss();
        Player second = join("Drugi");
        boss.damage(50, second);
        boss.damage(40, player);
        boss.damage(1500, mob());
        assertTrue(holds(player, reward));
    }
}

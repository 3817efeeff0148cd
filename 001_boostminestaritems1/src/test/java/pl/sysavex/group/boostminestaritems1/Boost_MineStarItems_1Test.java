/*
 * Checks the event-items plug-in end to end. start gives each test a new server, a world and one
 * player at 0.5 64 0.5, then loads the plug-in from target/classes, so the build output must exist
 * before these tests run. Items are told apart only by material and custom model data, which item
 * writes and customModelData reads. Each test fires events through call and runs scheduled work
 * through tick. It then asserts on potion effects, cooldowns, velocity, the open inventory,
 * received messages and the world's blocks, with every duration counted in ticks.
 */
package pl.sysavex.group.boostminestaritems1;

import static net.md_5.bungee.api.ChatColor.stripColor;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays the event items, their spells and /items through the stand-in server, with the plug-in loaded from its plugin.yml. */
class Boost_MineStarItems_1Test {

    /**
     * JUnit makes a new temporary directory for each test, and start hands it to the Server.
     */
    @TempDir
    File folder;
    Server server;
    World world;
    Player player;

    @BeforeEach
    void start() throws Exception {
        // This has to run first, because the static Bukkit calls reach the server only through
        // this field. Replacing the server before every test keeps state from carrying over
        // between tests.
        Bukkit.setServer(server = new Server(folder));
        world = new World("world");
        // The player stands on block 0 64 0, which the eraser and spell-range tests below measure
        // from.
        player = server.addPlayer("Gracz", new Location(world, 0.5, 64, 0.5));
        // The plug-in is loaded from the compiled output, so its plugin.yml and classes must
        // already be built.
        server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    /**
     * Builds a one-item stack whose meta carries the given custom model data, the only mark by
     * which these tests tell event items apart. The meta has to be written back with setItemMeta
     * for the value to stay on the item.
     */
    static ItemStack item(Material type, int customModelData) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        meta.setCustomModelData(customModelData);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Used to read which spell a wand holds or which item sits in a GUI slot.
     */
    static int customModelData(ItemStack item) {
        return item.getItemMeta().getCustomModelData();
    }

    /**
     * Runs the plug-in's listeners for the event at once, so the cancelled flag and the player's
     * state can be checked right after the call.
     */
    void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    /**
     * Runs repeating and delayed tasks. The tests use 20 ticks for one update cycle and 300 for
     * the pumpkin's time.
     */
    void tick(int ticks) {
        server.getScheduler().tick(ticks);
    }

    void assertEffect(PotionEffectType type, int duration, int amplifier) {
        PotionEffect effect = player.getPotionEffect(type);
        // Duration and amplifier are compared as one list, so a failure shows both, with the
        // effect name as the message. A missing effect fails with a NullPointerException instead.
        assertEquals(List.of(duration, amplifier), List.of(effect.getDuration(), effect.getAmplifier()), type.name());
    }

    /** Left-clicks with the wand in the hand given and returns the picker that opens. */
    InventoryView openPicker(ItemStack wand) {
        // The event names the clicked item itself, so a wand held in the off hand works too, as
        // the off-hand test shows.
        call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, wand));
        return player.getOpenInventory();
    }

    void cast(int spell) {
        // The spell number goes into the stick's model data before the right click. Model data 1
        // means no spell.
        player.getInventory().setItemInMainHand(item(STICK, spell));
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInMainHand()));
    }

    @Test
    void itemsOpensTheTenEventItems() {
        // A player may run /items; it must return true and open a 27-slot GUI.
        assertTrue(server.dispatchCommand(player, "items"));
        InventoryView view = player.getOpenInventory();
        assertEquals("Itemy", view.getTitle());
        Inventory gui = view.getTopInventory();
        assertEquals(27, gui.getSize());
        // Slots 0 to 9 hold, in order: the chestplate, the wand, the grenade, the eraser, five
        // books with model data 2 to 6 (one per wand spell) and the axe. Slot 10 stays empty.
        Material[] types = {NETHERITE_CHESTPLATE, STICK, SNOWBALL, EXPERIENCE_BOTTLE, ENCHANTED_BOOK, ENCHANTED_BOOK,
            ENCHANTED_BOOK, ENCHANTED_BOOK, ENCHANTED_BOOK, IRON_AXE};
        int[] customModelData = {7, 1, 1, 1, 2, 3, 4, 5, 6, 1};
        for (int slot = 0; slot < types.length; slot++) {
            assertEquals(types[slot], gui.getItem(slot).getType());
            assertEquals(customModelData[slot], customModelData(gui.getItem(slot)));
        }
        assertNull(gui.getItem(10));
        // Only the chestplate is checked for unbreakability, and only the axe's name is checked
        // once colour codes are stripped.
        assertTrue(gui.getItem(0).getItemMeta().isUnbreakable());
        assertEquals("Mace", stripColor(gui.getItem(9).getItemMeta().getDisplayName()));
    }

    @Test
    void itemsFromTheConsoleSendsTheUsage() {
        // A console sender is refused with false and receives nothing but the usage line.
        assertFalse(server.dispatchCommand(server.getConsoleSender(), "items"));
        assertEquals(List.of("/items"), server.getConsoleSender().received);
    }

    @Test
    void wandShowsItsSpellOnTheActionBarEvery20Ticks() {
        // The name at index spell - 1 belongs to model data spell, so model data 1 shows Brak and
        // 6 shows Latać Każdy Może.
        String[] spells = {"Brak", "Siłacz Tygodnia", "Pędziwiatr", "Górnik Miesiąca", "Superman", "Latać Każdy Może"};
        for (int spell = 1; spell <= spells.length; spell++) {
            player.getInventory().setItemInMainHand(item(STICK, spell));
            // Twenty ticks produce exactly one action-bar message. The list is cleared after each
            // check so the next spell's check sees only its own message.
            tick(20);
            assertEquals(List.of("ACTION_BAR: Aktualne zaklęcie: " + spells[spell - 1]), player.received.stream().map(m -> stripColor(m)).toList());
            player.received.clear();
        }
    }

    @Test
    void leftClickOpensThePickerWithTheWandsBook() {
        ItemStack wand = item(STICK, 4);
        player.getInventory().setItemInMainHand(wand);
        PlayerInteractEvent click = new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, wand);
        call(click);
        assertTrue(click.isCancelled());
        InventoryView view = player.getOpenInventory();
        assertEquals("Różdżka", view.getTitle());
        assertEquals(InventoryType.HOPPER, view.getTopInventory().getType());
        // Slots 0, 1, 3 and 4 are black panes with model data 1. Slot 2 holds the book for the
        // wand's current spell, here 4.
        for (int slot : new int[] {0, 1, 3, 4}) {
            assertEquals(BLACK_STAINED_GLASS_PANE, view.getTopInventory().getItem(slot).getType());
            assertEquals(1, customModelData(view.getTopInventory().getItem(slot)));
        }
        assertEquals(ENCHANTED_BOOK, view.getTopInventory().getItem(2).getType());
        assertEquals(4, customModelData(view.getTopInventory().getItem(2)));

        // A click on a pane is cancelled. A click on the book slot goes through, so the book can
        // be taken out or swapped.
        InventoryClickEvent onPane = new InventoryClickEvent(view, 3);
        call(onPane);
        assertTrue(onPane.isCancelled());
        InventoryClickEvent onBook = new InventoryClickEvent(view, 2);
        call(onBook);
        assertFalse(onBook.isCancelled());
    }

    @Test
    void wandWithoutSpellShowsAndPicksNoBook() {
        ItemStack wand = item(STICK, 1);
        player.getInventory().setItemInMainHand(wand);
        call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, wand));
        InventoryView view = player.getOpenInventory();
        // A wand on spell 1 has no book, so slot 2 starts empty and a click there is not
        // cancelled. Closing the picker with the slot still empty leaves the wand on spell 1.
        assertNull(view.getTopInventory().getItem(2));
        InventoryClickEvent onEmpty = new InventoryClickEvent(view, 2);
        call(onEmpty);
        assertFalse(onEmpty.isCancelled());
        player.closeInventory();
        assertEquals(1, customModelData(player.getInventory().getItemInMainHand()));
    }

    @Test
    void closingThePickerSetsTheSpellOfTheBookLeft() {
        player.getInventory().setItemInMainHand(item(STICK, 1));
        // Placing book 5 into slot 2 and closing the picker copies model data 5 onto the wand in
        // hand.
        openPicker(player.getInventory().getItemInMainHand()).getTopInventory().setItem(2, item(ENCHANTED_BOOK, 5));
        player.closeInventory();
        assertEquals(5, customModelData(player.getInventory().getItemInMainHand()));
    }

    @Test
    void closingThePickerWithAnotherItemResetsTheSpell() {
        player.getInventory().setItemInMainHand(item(STICK, 3));
        ItemStack snowball = item(SNOWBALL, 4);
        // Any item other than a spell book resets the wand to spell 1. The very same snowball
        // object comes back into the player's inventory, here at slot 1.
        openPicker(player.getInventory().getItemInMainHand()).getTopInventory().setItem(2, snowball);
        player.closeInventory();
        assertEquals(1, customModelData(player.getInventory().getItemInMainHand()));
        assertSame(snowball, player.getInventory().getItem(1));
    }

    @Test
    void closingThePickerSetsTheWandInTheOffHand() {
        player.getInventory().setItemInOffHand(item(STICK, 1));
        // The picker works on whichever hand held the clicked wand. The off-hand wand takes spell
        // 6, and the main hand stays empty.
        openPicker(player.getInventory().getItemInOffHand()).getTopInventory().setItem(2, item(ENCHANTED_BOOK, 6));
        player.closeInventory();
        assertEquals(6, customModelData(player.getInventory().getItemInOffHand()));
        assertEquals(AIR, player.getInventory().getItemInMainHand().getType());
    }

    @Test
    void rightClickCastsTheWandsSpell() {
        // These bystanders test the reach of spell 5: one is in another world, one is 15 blocks
        // away on x and one is 16 blocks away.
        Player elsewhere = server.addPlayer("Gdzieindziej", new Location(new World("world_nether"), 0.5, 64, 0.5));
        Player near = server.addPlayer("Blisko", new Location(world, 15.5, 64, 0.5));
        Player far = server.addPlayer("Daleko", new Location(world, 16.5, 64, 0.5));
        // Each cast gives its effects plus a stick cooldown, which is cleared before the next cast
        // so that cast is allowed. Spell 2 gives Strength at amplifier 3 (level 4) for 100 ticks
        // with a 2400-tick cooldown.
        cast(2);
        assertEffect(PotionEffectType.INCREASE_DAMAGE, 100, 3);
        assertEquals(2400, player.getCooldown(STICK));
        player.setCooldown(STICK, 0);
        cast(3);
        assertEffect(PotionEffectType.SPEED, 500, 2);
        assertEffect(PotionEffectType.JUMP, 300, 3);
        assertEquals(1200, player.getCooldown(STICK));
        player.setCooldown(STICK, 0);
        // Spell 4 gives Haste at amplifier 9, which is level 10, for 200 ticks.
        cast(4);
        assertEffect(PotionEffectType.FAST_DIGGING, 200, 9);
        assertEquals(1800, player.getCooldown(STICK));
        player.setCooldown(STICK, 0);
        // Spell 5 lifts other players in the caster's world to a y velocity of 10. The player at
        // exactly 15 blocks is lifted; the one at 16 blocks, the one in another world and the
        // caster are not.
        cast(5);
        assertEquals(10, near.getVelocity().getY());
        assertEquals(0, far.getVelocity().getY());
        assertEquals(0, elsewhere.getVelocity().getY());
        assertEquals(0, player.getVelocity().getY());
        assertEquals(6000, player.getCooldown(STICK));
        player.setCooldown(STICK, 0);
        // Spell 6 gives the caster a y velocity of 9 and a 3600-tick cooldown.
        cast(6);
        assertEquals(9, player.getVelocity().getY());
        assertEquals(3600, player.getCooldown(STICK));
    }

    @Test
    void wandOnCooldownOrWithoutSpellCastsNothing() {
        // While 10 ticks of cooldown remain, a cast gives nothing and leaves the cooldown as it
        // was. After those ticks pass, spell 1 still casts nothing and sets no cooldown.
        player.setCooldown(STICK, 10);
        cast(2);
        assertNull(player.getPotionEffect(PotionEffectType.INCREASE_DAMAGE));
        assertEquals(10, player.getCooldown(STICK));
        tick(10);
        cast(1);
        assertFalse(player.hasCooldown(STICK));
    }

    @Test
    void chestplateGivesItsEffectsAndBlocksOneHitInEight() {
        player.getInventory().setChestplate(item(NETHERITE_CHESTPLATE, 7));
        tick(20);
        assertEffect(PotionEffectType.INCREASE_DAMAGE, 60, 1);
        assertEffect(PotionEffectType.SPEED, 60, 0);
        assertEffect(PotionEffectType.FIRE_RESISTANCE, 60, 0);
        // Roughly one hit in eight is cancelled: about 100 of 800. The delta of 50 leaves room for
        // chance.
        assertEquals(100, blockedOf800Hits(), 50);
    }

    @Test
    void otherChestplateGivesNothing() {
        player.getInventory().setChestplate(item(NETHERITE_CHESTPLATE, 1));
        tick(20);
        assertNull(player.getPotionEffect(PotionEffectType.SPEED));
        // With any other model data, none of the 800 hits is blocked.
        assertEquals(0, blockedOf800Hits());
    }

    /**
     * Adds an attacker one block away and fires 800 melee hits of 1 damage each at the player,
     * counting how many are cancelled.
     */
    int blockedOf800Hits() {
        Player attacker = server.addPlayer("Napastnik", new Location(world, 1.5, 64, 0.5));
        int blocked = 0;
        for (int i = 0; i < 800; i++) {
            EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(attacker, player, DamageCause.ENTITY_ATTACK, 1);
            call(hit);
            blocked += hit.isCancelled() ? 1 : 0;
        }
        return blocked;
    }

    /**
     * A null result means the launch was cancelled, as happens while the grenade is on cooldown.
     */
    Projectile launch(Player shooter) {
        Projectile grenade = new Projectile(shooter.getLocation(), shooter);
        ProjectileLaunchEvent launch = new ProjectileLaunchEvent(grenade);
        call(launch);
        return launch.isCancelled() ? null : grenade;
    }

    @Test
    void pumpkinGrenadeTrollsTheHitPlayerFor300Ticks() {
        // The grenade is a snowball with model data 1, held in the main hand when thrown.
        player.getInventory().setItemInMainHand(item(SNOWBALL, 1));
        Player victim = server.addPlayer("Ofiara", new Location(world, 5.5, 64, 0.5));
        ItemStack helmet = new ItemStack(DIAMOND);
        victim.getInventory().setHelmet(helmet);
        Projectile grenade = launch(player);
        // On launch, the projectile takes the held item's model data under the plug-in's
        // custom_model_data key, and the thrower gets 700 ticks of snowball cooldown.
        assertEquals(1, grenade.getPersistentDataContainer().get(new NamespacedKey("boost_minestaritems_1", "custom_model_data"), PersistentDataType.INTEGER));
        assertEquals(700, player.getCooldown(SNOWBALL));
        // A hit swaps the victim's helmet for a carved pumpkin named Trolled!!! in gold, carrying
        // Curse of Binding.
        call(new ProjectileHitEvent(grenade, victim));
        ItemMeta pumpkin = victim.getInventory().getHelmet().getItemMeta();
        assertEquals(CARVED_PUMPKIN, victim.getInventory().getHelmet().getType());
        assertEquals(org.bukkit.ChatColor.GOLD + "Trolled!!!", pumpkin.getDisplayName());
        assertTrue(pumpkin.hasEnchant(Enchantment.BINDING_CURSE));
        // The pumpkin stays for 299 ticks, and the original helmet object comes back on tick 300.
        tick(299);
        assertEquals(CARVED_PUMPKIN, victim.getInventory().getHelmet().getType());
        tick(1);
        assertSame(helmet, victim.getInventory().getHelmet());
    }

    @Test
    void pumpkinGrenadeOnABareHeadOrAPumpkinAndDuringItsCooldown() {
        player.getInventory().setItemInMainHand(item(SNOWBALL, 1));
        Player bare = server.addPlayer("Bez", new Location(world, 5.5, 64, 0.5));
        Player inPumpkin = server.addPlayer("Dynia", new Location(world, 6.5, 64, 0.5));
        ItemStack ownPumpkin = new ItemStack(CARVED_PUMPKIN);
        inPumpkin.getInventory().setHelmet(ownPumpkin);
        Projectile grenade = launch(player);
        // One grenade hits two players. The bare head gets a pumpkin, while the player already in
        // a pumpkin keeps that same pumpkin.
        call(new ProjectileHitEvent(grenade, bare));
        call(new ProjectileHitEvent(grenade, inPumpkin));
        assertEquals(CARVED_PUMPKIN, bare.getInventory().getHelmet().getType());
        assertSame(ownPumpkin, inPumpkin.getInventory().getHelmet());
        // A second throw during the 700-tick cooldown is refused.
        assertNull(launch(player));
        // After 300 ticks the bare head is bare again, and the player's own pumpkin is still in
        // place.
        tick(300);
        assertNull(bare.getInventory().getHelmet());
        assertSame(ownPumpkin, inPumpkin.getInventory().getHelmet());
    }

    /**
     * A 100-health wither skeleton one block away makes the axe's damage easy to read off.
     */
    WitherSkeleton target() {
        WitherSkeleton target = (WitherSkeleton) world.spawnEntity(new Location(world, 1.5, 64, 0.5), EntityType.WITHER_SKELETON);
        target.setMaxHealth(100);
        target.setHealth(100);
        return target;
    }

    @Test
    void maceHitGrowsWithTheFallAndSparesTheNextFall() {
        // The iron axe with model data 1 is the item named Mace in /items. Falling at a y velocity
        // of -1, a 5-point hit takes 45 health (100 to 55) and sets a 2400-tick axe cooldown.
        player.getInventory().setItemInMainHand(item(IRON_AXE, 1));
        player.setVelocity(new Vector(0, -1, 0));
        WitherSkeleton target = target();
        target.damage(5, player);
        assertEquals(55, target.getHealth());
        assertEquals(2400, player.getCooldown(IRON_AXE));
        // The first fall after that hit takes 0 damage; the fall after it takes its full 7.
        EntityDamageEvent fall = new EntityDamageEvent(player, DamageCause.FALL, 7);
        call(fall);
        assertEquals(0, fall.getDamage());
        EntityDamageEvent nextFall = new EntityDamageEvent(player, DamageCause.FALL, 7);
        call(nextFall);
        assertEquals(7, nextFall.getDamage());
        // With the cooldown cleared and the player moving upward at 0.42, the hit is plain: 5
        // damage, from 55 to 50.
        player.setCooldown(IRON_AXE, 0);
        player.setVelocity(new Vector(0, 0.42, 0));
        target.damage(5, player);
        assertEquals(50, target.getHealth());
    }

    @Test
    void maceOnCooldownAndAFallAfter30TicksAreLeftAlone() {
        player.getInventory().setItemInMainHand(item(IRON_AXE, 1));
        player.setVelocity(new Vector(0, -1, 0));
        WitherSkeleton target = target();
        target.damage(5, player);
        // A fall 30 ticks after the hit takes its full 7. The second hit, made during the
        // cooldown, deals only its base 5, from 55 to 50.
        tick(30);
        EntityDamageEvent fall = new EntityDamageEvent(player, DamageCause.FALL, 7);
        call(fall);
        assertEquals(7, fall.getDamage());
        target.damage(5, player);
        assertEquals(50, target.getHealth());
    }

    @Test
    void eraserBreaksTheCubeAroundThePlayerButBedrock() {
        // The eraser is an experience bottle with model data 1, and one use takes one bottle from
        // a stack of 2.
        ItemStack eraser = item(EXPERIENCE_BOTTLE, 1);
        eraser.setAmount(2);
        player.getInventory().setItemInMainHand(eraser);
        // The blocks at offsets of 3 and -3 on every axis from 0 64 0 are cleared, while x 4 is
        // left standing, so the cube is 7 blocks a side around the player. Bedrock inside the cube
        // is kept.
        world.getBlockAt(3, 67, 3).setType(STONE);
        world.getBlockAt(-3, 61, -3).setType(STONE);
        world.getBlockAt(0, 63, 0).setType(BEDROCK);
        world.getBlockAt(4, 64, 0).setType(STONE);
        PlayerInteractEvent use = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, eraser);
        call(use);
        assertTrue(use.isCancelled());
        assertEquals(1, eraser.getAmount());
        assertEquals(AIR, world.getBlockAt(3, 67, 3).getType());
        assertEquals(AIR, world.getBlockAt(-3, 61, -3).getType());
        assertEquals(BEDROCK, world.getBlockAt(0, 63, 0).getType());
        assertEquals(STONE, world.getBlockAt(4, 64, 0).getType());
    }

    @Test
    void eraserSparesTheProtectedArea() {
        // The builder stands on 52 64 -56, and only that block is spared. Its neighbours, one step
        // up in z and one step down in x, are cleared.
        Player builder = server.addPlayer("Budowniczy", new Location(world, 52.5, 64, -55.5));
        ItemStack eraser = item(EXPERIENCE_BOTTLE, 1);
        builder.getInventory().setItemInMainHand(eraser);
        world.getBlockAt(52, 64, -56).setType(STONE);
        world.getBlockAt(52, 64, -55).setType(STONE);
        world.getBlockAt(51, 64, -56).setType(STONE);
        call(new PlayerInteractEvent(builder, Action.RIGHT_CLICK_AIR, eraser));
        assertEquals(STONE, world.getBlockAt(52, 64, -56).getType());
        assertEquals(AIR, world.getBlockAt(52, 64, -55).getType());
        assertEquals(AIR, world.getBlockAt(51, 64, -56).getType());
    }

    @Test
    void deathClearsEveryCooldown() {
        // A killing hit of 20 from another player clears both the stick and the snowball
        // cooldowns.
        player.setCooldown(STICK, 2400);
        player.setCooldown(SNOWBALL, 700);
        player.damage(20, server.addPlayer("Zabójca", new Location(world, 1.5, 64, 0.5)));
        assertTrue(player.isDead());
        assertFalse(player.hasCooldown(STICK));
        assertFalse(player.hasCooldown(SNOWBALL));
    }
}

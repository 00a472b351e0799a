/*
 * Tests the fork mod against the stubbed game. A one-time setup starts the loader with standard
 * error captured, so the initializers' log lines can be checked, and looks the fork up in the item
 * registry. Every test after that reads the shared static log and fork. The attack helper gives a
 * fresh player with 10 health a chosen item and has them hit a target. The tests then check the
 * target's removed flag, the player's health, effects and chat, and the particles and sounds the
 * world recorded.
 */
package brinezo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Map.entry;
import static net.minecraft.class_1294.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ForkOfDevouringTest {
    static String log;
    static class_1792 fork;

    @BeforeAll
    static void start() throws Exception {
        // Standard error is redirected only while the entrypoints run, then restored before the
        // captured text is read into log.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on so each logged line reaches the buffer before it is read.
        System.setErr(new PrintStream(out, true, UTF_8));
        ModLoader.start();
        System.setErr(err);
        log = out.toString(UTF_8);
        // Gives null when no item sits under this exact namespace and path, so later tests fail on
        // a null fork.
        fork = class_7923.field_41178.entries.get(class_2960.method_60655("fork-of-devouring-zlm435bg", "brinezo"));
    }

    /**
     * Both sides share one world, so sounds and particles from the attack land in the list the
     * caller inspects.
     */
    static class_1657 attack(class_1937 world, class_1297 target, class_1792 item) {
        class_1657 player = new class_1657();
        player.world = target.world = world;
        player.health = 10;
        // Sounds are expected at x 7.0, which is this player's position.
        player.x = 7;
        player.mainHand = new class_1799(item);
        player.method_7324(target);
        return player;
    }

    /**
     * Max health 20 puts the devour threshold at 5, so health 5 is devoured and 5.01 is not. Every
     * mob gets the zombie type key, so which effect is granted depends only on the mob's class and
     * invisibility.
     */
    static class_1309 mob(class_1309 mob, float health) {
        mob.health = health;
        mob.maxHealth = 20;
        mob.height = 2;
        mob.type = new class_1299("entity.minecraft.zombie");
        return mob;
    }

    @Test
    void loadRegistersTheForkAsASwordInTheCombatTab() {
        assertTrue(log.contains("Initializing Fork Of Devouring Mod!"));
        class_1792.class_1793 settings = fork.settings;
        // Boxed values are compared in one list: a stack size of 1, the material, damage 8 and
        // speed -2.
        assertEquals(List.of(1, class_9886.field_52590, 8F, -2F), List.of(settings.maxCount, settings.material, settings.attackDamage, settings.attackSpeed));
        ItemGroupEvents.Entries combat = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).fire(combat);
        // The listener must add the fork exactly once and add nothing else.
        assertEquals(List.of(fork), combat.items);
    }

    @Test
    void clientStartLogsItsLine() {
        assertTrue(log.contains("Fork Of Devouring Mod Client Initializer loaded."));
    }

    @Test
    void forkGlintsAndItsDefaultStackIsOneFork() {
        assertEquals(new class_1799(fork), fork.method_7854());
        assertTrue(fork.method_7886(fork.method_7854()));
    }

    @Test
    void tooltipListsTheAbilitiesAndAddsTheThresholdWhenAdvanced() {
        List<String> plain = new ArrayList<>(), advanced = new ArrayList<>();
        fork.method_67187(fork.method_7854(), null, null, line -> plain.add(line.toString()), new class_1836(false));
        fork.method_67187(fork.method_7854(), null, null, line -> advanced.add(line.toString()), new class_1836(true));
        // Index 14 is the fifteenth tooltip line.
        assertEquals("✨ Heals you and grants mob abilities!", plain.get(14));
        plain.add("Devour Threshold: 25% mob health");
        // The advanced tooltip must equal the plain one with one extra line at the end.
        assertEquals(plain, advanced);
    }

    @Test
    void attackDevoursAMobAtAQuarterOfItsHealthWithParticlesOnlyOnAServerWorld() {
        class_3218 world = new class_3218();
        class_1309 zombie = mob(new class_1642(), 5);
        class_1657 player = attack(world, zombie, fork);
        assertTrue(zombie.removed);
        assertEquals(14, player.health);
        assertEquals(List.of(new class_1293(field_5910, 600, 1)), player.effects);
        assertEquals("🍴 Devoured entity.minecraft.zombie! Gained: effect.field_5910", player.messages.get(0).toString());
        // The first burst is at x 0, y 1, z 0, the middle of a mob 2 high standing at y 0, with 20
        // particles.
        assertEquals(List.of(class_2398.field_23114, 0.0, 1.0, 0.0, 20), world.particles.get(0).subList(0, 5));
        assertEquals(2, world.particles.size());
        assertEquals(List.of(List.of(class_3417.field_19149, class_3419.field_15248, 7.0, 0.0, 0.0, 1F, 1.2F)), world.sounds);

        // A plain class_1937 has no particle list, yet the mob is still devoured and the player
        // still heals from 10 to 14.
        class_1309 onPlainWorld = mob(new class_1642(), 1);
        assertEquals(14, attack(new class_1937(), onPlainWorld, fork).health);
        assertTrue(onPlainWorld.removed);
    }

    @Test
    void attackLeavesTheTargetAloneAboveAQuarterOnAClientWithoutTheForkOrWhenNotAMob() {
        class_1937 client = new class_1937();
        // Setting field_9236 makes this world a client, where the attack must change nothing.
        client.field_9236 = true;
        assertLeftAlone(new class_3218(), mob(new class_1642(), 5.01F), fork);
        assertLeftAlone(client, mob(new class_1642(), 1), fork);
        assertLeftAlone(new class_3218(), mob(new class_1642(), 1), new class_1792(new class_1792.class_1793()));
        assertLeftAlone(new class_3218(), new class_1297(), fork);
        // A player is a class_1309 too, but is left alone even at 1 health.
        assertLeftAlone(new class_3218(), mob(new class_1657(), 1), fork);
    }

    static void assertLeftAlone(class_1937 world, class_1297 target, class_1792 item) {
        class_1657 player = attack(world, target, item);
        assertFalse(target.removed);
        // Health must stay exactly 10, with no effects and no sounds.
        assertEquals(List.of(10F, List.of(), List.of()), List.of(player.health, player.effects, world.sounds));
    }

    @Test
    void devouredMobGrantsTheAbilityOfTheFirstRuleItMatches() {
        class_1309 invisibleZombie = new class_1642(), invisibleCreeper = new class_1548();
        invisibleZombie.invisible = invisibleCreeper.invisible = true;
        for (var rule : List.of(entry(new class_1593(), new class_1293(field_5902, 600, 0)),
                entry(new class_1463(), new class_1293(field_5904, 600, 2)),
                entry(invisibleZombie, new class_1293(field_5910, 600, 1)),
                entry(new class_1584(), new class_1293(field_5907, 600, 1)),
                entry(new class_1433(), new class_1293(field_5923, 600, 0)),
                entry(invisibleCreeper, new class_1293(field_5905, 300, 0)),
                entry(new class_1548(), new class_1293(field_5913, 600, 2)),
                entry(new class_1560(), new class_1293(field_5925, 1200, 0)),
                entry(new class_1628(), new class_1293(field_5924, 200, 1)),
                entry(new class_1545(), new class_1293(field_5918, 1200, 0)),
                entry(new class_1309(), new class_1293(field_5924, 150, 0)))) {
            assertEquals(List.of(rule.getValue()), attack(new class_3218(), mob(rule.getKey(), 1), fork).effects);
        }
    }
}

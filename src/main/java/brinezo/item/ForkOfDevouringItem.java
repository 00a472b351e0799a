/*
 * Defines the fork item and what happens when it hits a weakened mob. The constructor folds fixed
 * attack values into the item settings. The tooltip method shows a short or a long description
 * depending on whether Shift reads as held. The static onEntityAttacked, called after an attack,
 * checks the target's health. When a non-player target is at or below a quarter of its maximum
 * health, devourEntity spawns particles, plays a sound, grants the effect chosen by
 * getAbilityForMob, removes the target and heals the player by 4.
 */
package brinezo.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1422;
import net.minecraft.class_1433;
import net.minecraft.class_1439;
import net.minecraft.class_1463;
import net.minecraft.class_1477;
import net.minecraft.class_1481;
import net.minecraft.class_1498;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1560;
import net.minecraft.class_1571;
import net.minecraft.class_1584;
import net.minecraft.class_1593;
import net.minecraft.class_1613;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3701;
import net.minecraft.class_9886;

/**
 * Fork of Devouring - A mystical fork that devours power from weakened mobs.
 * Attacking a mob at or below 25% health consumes it, heals the player
 * and grants a status effect depending on the mob.
 */
public class ForkOfDevouringItem extends class_1792 {

    /**
     * These two values are handed to method_66333 together with field_52590 in the constructor and
     * are read nowhere else in this class.
     */
    private static final float EXTRA_DAMAGE = 8.0F;
    private static final float ATTACK_SPEED = -2.0F;

    public ForkOfDevouringItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43470("🍴 A mystical fork that devours weakened foes")
            .method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43470("Attack mobs at low health to consume them")
            .method_27692(class_124.field_1080));

        // Shift is read through reflection, so this class needs no compile-time link to the screen
        // class. If the lookup or the call throws, for instance because that class is absent,
        // shiftHeld becomes true and the full list is shown.
        boolean shiftHeld = false;
        try {
            Class<?> screenClass = Class.forName("net.minecraft.client.gui.screen.Screen");
            shiftHeld = (Boolean) screenClass.getMethod("hasShiftDown").invoke(null);
        } catch (Exception e) {
            shiftHeld = true;
        }

        if (shiftHeld) {
            textConsumer.accept(class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Devouring Effects:")
                .method_27695(class_124.field_1054, class_124.field_1067));
            textConsumer.accept(class_2561.method_43470("• Flying Mobs → Levitation").method_27692(class_124.field_1076));
            textConsumer.accept(class_2561.method_43470("• Fast Mobs → Speed Boost").method_27692(class_124.field_1075));
            textConsumer.accept(class_2561.method_43470("• Strong Mobs → Strength").method_27692(class_124.field_1061));
            textConsumer.accept(class_2561.method_43470("• Armored Mobs → Resistance").method_27692(class_124.field_1078));
            textConsumer.accept(class_2561.method_43470("• Water Mobs → Water Breathing").method_27692(class_124.field_1062));
            textConsumer.accept(class_2561.method_43470("• Creeper → Jump Boost").method_27692(class_124.field_1060));
            textConsumer.accept(class_2561.method_43470("• Enderman → Night Vision").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("• Blaze → Fire Resistance").method_27692(class_124.field_1065));
            textConsumer.accept(class_2561.method_43470("• Spider → Regeneration").method_27692(class_124.field_1079));
            textConsumer.accept(class_2561.method_43470(""));

            textConsumer.accept(class_2561.method_43470("✨ Heals you and grants mob abilities!")
                .method_27695(class_124.field_1060, class_124.field_1056));
        } else {
            textConsumer.accept(class_2561.method_43470("Hold ⇧ Shift for ability list")
                .method_27695(class_124.field_1054, class_124.field_1056));
        }

        // The threshold line appears only when type.method_8035() is true; the 25% it names
        // matches the 0.25F factor checked in onEntityAttacked.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Devour Threshold: 25% mob health")
                .method_27692(class_124.field_1063));
        }
    }

    /**
     * Called when the fork attacks an entity.
     * Checks if entity is weak enough to devour and applies ability.
     */
    public static void onEntityAttacked(class_1657 player, class_1309 target, class_1799 forkStack) {
        class_1937 world = player.method_37908();
        
        // Returns at once when the world's field_9236 flag is set, so devouring only runs when it
        // is false. For a target with maximum health 20 the limit below is 20 * 0.25 = 5, so
        // health 5 is devoured and 5.5 is not; players are never devoured.
        if (world.field_9236) return;

        // Check if a mob, not a player, is at or below 25% health (can be devoured)
        if (!(target instanceof class_1657) && target.method_6032() <= target.method_6063() * 0.25F) {
            // Devour the entity and gain its power
            devourEntity(player, target, world);
        }
    }

    /**
     * Devour an entity and grant the player its power.
     */
    private static void devourEntity(class_1657 player, class_1309 target, class_1937 world) {
        // Particles spawn only when the world is a class_3218, but the sound, effect, removal and
        // heal below still run otherwise. Both bursts are centred at the target's y plus half of
        // method_17682, with 20 and 15 particles and spreads of 0.5 and 0.3.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                class_2398.field_23114,
                target.method_23317(),
                target.method_23318() + target.method_17682() / 2.0f,
                target.method_23321(),
                20,
                0.5, 0.5, 0.5,
                0.1
            );
            serverWorld.method_65096(
                class_2398.field_11215,
                target.method_23317(),
                target.method_23318() + target.method_17682() / 2.0f,
                target.method_23321(),
                15,
                0.3, 0.3, 0.3,
                0.05
            );
        }

        // The sound plays at the player's position, not the target's, with volume 1.0 and pitch
        // 1.2.
        world.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_19149,
            class_3419.field_15248,
            1.0F,
            1.2F
        );

        // getAbilityForMob returns a new instance on every path, so this branch runs each time.
        // Even with a null result, the removal and heal after it would still happen.
        class_1293 ability = getAbilityForMob(target);
        if (ability != null) {
            player.method_6092(ability);
            // The type string and the effect's method_5586 string both go through method_43471,
            // while the fixed words use method_43470.
            String mobName = target.method_5864().method_5882();
            player.method_7353(
                class_2561.method_43470("🍴 Devoured ")
                    .method_27692(class_124.field_1064)
                    .method_10852(class_2561.method_43471(mobName).method_27692(class_124.field_1054))
                    .method_10852(class_2561.method_43470("! Gained: ").method_27692(class_124.field_1064))
                    .method_10852(class_2561.method_43471(ability.method_5586()).method_27692(class_124.field_1076)),
                false
            );
        }

        // The target is removed only after its type, position and height have been read above. The
        // heal of 4.0 follows whether or not an effect was granted.
        target.method_31472();
        player.method_6025(4.0F);
    }

    /**
     * Map mobs to the ability they grant when devoured.
     */
    private static class_1293 getAbilityForMob(class_1309 mob) {
        // Branches are checked in order and the first match wins, so a mob that passes two tests
        // gets only the earlier effect. Durations scale from 600: 300 for the method_5767 case,
        // 1200 for class_1560 and class_1545, and 200 for class_1628.
        int baseDuration = 600;
        if (mob instanceof class_1420 || mob instanceof class_1593 || mob instanceof class_1571) {
            return new class_1293(class_1294.field_5902, baseDuration, 0);
        }
        if (mob instanceof class_1498 || mob instanceof class_1463 || mob instanceof class_3701) {
            return new class_1293(class_1294.field_5904, baseDuration, 2);
        }
        if (mob instanceof class_1439 || mob instanceof class_1642 || mob instanceof class_1613) {
            return new class_1293(class_1294.field_5910, baseDuration, 1);
        }
        if (mob instanceof class_1481 || mob instanceof class_1584) {
            return new class_1293(class_1294.field_5907, baseDuration, 1);
        }
        if (mob instanceof class_1477 || mob instanceof class_1422 || mob instanceof class_1433) {
            return new class_1293(class_1294.field_5923, baseDuration, 0);
        }
        // This test reads a property of the mob rather than its type. Any mob not matched above
        // that has it stops here, so the type checks below only apply when method_5767 is false.
        if (mob.method_5767()) {
            return new class_1293(class_1294.field_5905, baseDuration / 2, 0);
        }
        if (mob instanceof class_1548) {
            return new class_1293(class_1294.field_5913, baseDuration, 2);
        }
        if (mob instanceof class_1560) {
            return new class_1293(class_1294.field_5925, baseDuration * 2, 0);
        }
        if (mob instanceof class_1628) {
            return new class_1293(class_1294.field_5924, baseDuration / 3, 1);
        }
        if (mob instanceof class_1545) {
            return new class_1293(class_1294.field_5918, baseDuration * 2, 0);
        }

        // A mob matching none of the checks still gets field_5924 for 600 / 4 = 150 at amplifier
        // 0; class_1628 grants the same effect for 200 at amplifier 1.
        return new class_1293(class_1294.field_5924, baseDuration / 4, 0);
    }
}

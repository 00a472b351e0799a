// Plays the game's part: starts the mod, shows the fork, and has a player attack each mob given.
import brinezo.ForkOfDevouring;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;

public class Example {
    /** The mobs that the fork's rules name, by name=class number; each argument is name:health/max[:invisible]. */
    static final String KINDS = "bat=1420 phantom=1593 ghast=1571 horse=1498 rabbit=1463 ocelot=3701 iron_golem=1439"
        + " zombie=1642 skeleton=1613 turtle=1481 ravager=1584 squid=1477 fish=1422 dolphin=1433 creeper=1548"
        + " enderman=1560 spider=1628 blaze=1545";

    public static void main(String[] args) throws Exception {
        // Runs the entrypoints, which register the fork and its combat tab listener, so this must
        // come before the event fires or the registry is read.
        ModLoader.start();
        ItemGroupEvents.Entries combat = new ItemGroupEvents.Entries();
        // Fires the tab's listeners into an empty collector, and what they add is printed.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).fire(combat);
        System.out.println("Combat tab: " + combat.items);
        class_1792 fork = class_7923.field_41178.entries.get(ForkOfDevouring.ITEM_ID);
        System.out.println("Glint: " + fork.method_7886(fork.method_7854()));
        for (boolean advanced : new boolean[] {false, true}) {
            System.out.println(advanced ? "Advanced tooltip:" : "Tooltip:");
            fork.method_67187(fork.method_7854(), null, null, line -> System.out.println("  " + line), new class_1836(advanced));
        }

        for (String arg : args) {
            // Splits on ':' or '/', so "zombie:5/20:invisible" gives zombie, 5, 20 and invisible.
            // Fewer than three parts makes the reads below throw.
            String[] part = arg.split("[:/]");
            String kind = "1309";
            // Matching on the name plus "=" keeps one name from matching a longer name that starts
            // with it. For example, zombie picks 1642, and an unknown name keeps 1309, a plain
            // living entity.
            for (String known : KINDS.split(" ")) if (known.startsWith(part[0] + "=")) kind = known.substring(part[0].length() + 1);
            // Loads the matching class by reflection, so each listed class needs a public
            // no-argument constructor.
            class_1309 mob = (class_1309) Class.forName("net.minecraft.class_" + kind).getConstructor().newInstance();
            mob.type = new class_1299("entity.minecraft." + part[0]);
            mob.health = Float.parseFloat(part[1]);
            mob.maxHealth = Float.parseFloat(part[2]);
            // Only a trailing ":invisible" counts; any other fourth part is ignored.
            mob.invisible = arg.endsWith(":invisible");
            mob.x = mob.height = 2;
            // A fresh world per mob means only this attack's particles and sounds are printed.
            class_3218 world = new class_3218();
            class_1657 player = new class_1657();
            mob.world = player.world = world;
            // Starting at 10 health leaves room for the heal to show.
            player.health = 10;
            player.mainHand = new class_1799(fork);
            // The stub's attack method is empty; any effect comes from the mod's hook into it.
            player.method_7324(mob);

            System.out.println(arg + ": mob health " + mob.health + ", removed " + mob.removed + ", player health " + player.health);
            player.effects.forEach(e -> System.out.println("  effect " + e.method_5586() + ", " + e.duration() + " ticks, amplifier " + e.amplifier()));
            System.out.println("  chat " + player.messages);
            System.out.println("  particles " + world.particles + "\n  sounds " + world.sounds);
        }
    }
}

/*
 * Registers the mod's one fork item under a key built from MOD_ID and the path "brinezo", with a
 * stack size of 1, and on initialization adds it to one creative tab through ItemGroupEvents. The
 * item is built and registered while this class's static fields initialize, before onInitialize
 * runs, so ForkOfDevouring_ITEM is already set when the tab listener and the attack mixin read it.
 */
package brinezo;

import brinezo.item.ForkOfDevouringItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForkOfDevouring implements ModInitializer {
    public static final String MOD_ID = "fork-of-devouring-zlm435bg";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Item ID
    public static final class_2960 ITEM_ID = class_2960.method_60655(MOD_ID, "brinezo");
    /**
     * The same key is used for the item's settings and for its registry entry, so both agree on
     * one id.
     */
    public static final class_5321<class_1792> ITEM_KEY = class_5321.method_29179(class_7924.field_41197, ITEM_ID);

    // Register fork item with stack size 1
    public static final class_1792 ForkOfDevouring_ITEM = registerItem(ITEM_KEY, ForkOfDevouringItem::new,
        new class_1792.class_1793().method_63686(ITEM_KEY).method_7889(1));

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Fork Of Devouring Mod!");

        // Add fork to its creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register(entries -> entries.method_45421(ForkOfDevouring_ITEM));
    }

    /** Helper used for item registration */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
                                                    Function<class_1792.class_1793, T> factory,
                                                    class_1792.class_1793 settings) {
        // The key is attached before the factory runs, so the item is built from settings that
        // already carry its id.
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        // Registers under the same key and returns the registered instance, so the static field
        // holds what the registry stores.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}

// Stand-in for Fabric API's item-group events: a tab's event keeps its listeners; fire runs them.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, ItemGroupEvents> EVENTS = new HashMap<>();
    private final List<Consumer<Entries>> listeners = new ArrayList<>();

    public static ItemGroupEvents modifyEntriesEvent(class_5321<?> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new ItemGroupEvents());
    }

    public void register(Consumer<Entries> listener) { listeners.add(listener); }
    /**
     * Called by hand here; in Fabric API the game runs these listeners when it builds the tab.
     */
    public void fire(Entries entries) { listeners.forEach(listener -> listener.accept(entries)); }

    public static class Entries {
        public final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) { items.add(item); }
    }
}

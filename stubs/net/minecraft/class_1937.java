// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public boolean field_9236;
    public final List<List<Object>> sounds = new ArrayList<>();

    /**
     * Records the call instead of playing anything.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(List.of(sound, category, x, y, z, volume, pitch));
    }
}

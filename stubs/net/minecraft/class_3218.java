// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
    public final List<List<Object>> particles = new ArrayList<>();

    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Records the call instead of sending particles to players.
        particles.add(List.of(particle, x, y, z, count, dx, dy, dz, speed));
    }
}

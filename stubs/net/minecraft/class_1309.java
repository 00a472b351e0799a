// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    public float health, maxHealth;
    public final List<class_1293> effects = new ArrayList<>();

    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }
    public void method_6092(class_1293 effect) { effects.add(effect); }
    /**
     * Adds with no upper bound, while Minecraft's heal clamps health to the maximum.
     */
    public void method_6025(float amount) { health += amount; }
}

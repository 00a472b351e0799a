// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
    public class_1799 mainHand;
    public final List<class_2561> messages = new ArrayList<>();

    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    /** Attack: no combat logic; the mod's mixin hooks in at its end. */
    public void method_7324(class_1297 target) {}
}

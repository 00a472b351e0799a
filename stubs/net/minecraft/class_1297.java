// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public class_1937 world;
    public double x, y, z;
    public float height;
    public class_1299 type;
    public boolean invisible, removed;

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_17682() { return height; }
    public class_1299 method_5864() { return type; }
    public boolean method_5767() { return invisible; }
    /**
     * Only sets a flag here, while Minecraft's version also takes the entity out of its world.
     */
    public void method_31472() { removed = true; }
}

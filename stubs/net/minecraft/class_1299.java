// Stand-in for Minecraft's EntityType.
package net.minecraft;

public record class_1299(String method_5882) {}

// Stand-in for Minecraft's ocelot.
package net.minecraft;

public class class_3701 extends class_1309 {}

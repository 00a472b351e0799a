// Stand-in for Minecraft's fish.
package net.minecraft;

public class class_1422 extends class_1309 {}

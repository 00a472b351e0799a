// Stand-in for Minecraft's dolphin.
package net.minecraft;

public class class_1433 extends class_1309 {}

// Stand-in for Minecraft's rabbit.
package net.minecraft;

public class class_1463 extends class_1309 {}

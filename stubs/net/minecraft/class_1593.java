// Stand-in for Minecraft's phantom.
package net.minecraft;

public class class_1593 extends class_1309 {}

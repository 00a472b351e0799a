// Stand-in for Minecraft's squid.
package net.minecraft;

public class class_1477 extends class_1309 {}

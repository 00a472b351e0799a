// Stand-in for Minecraft's iron golem.
package net.minecraft;

public class class_1439 extends class_1309 {}

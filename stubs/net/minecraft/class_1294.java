// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public enum class_1294 { field_5902, field_5904, field_5905, field_5907, field_5910, field_5913, field_5918, field_5923, field_5924, field_5925 }

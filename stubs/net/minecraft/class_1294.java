// Stand-in for Minecraft's StatusEffects (class_1294): the effects that the HUD asks about.
package net.minecraft;

public final class class_1294 {
	public static final Object field_5920 = "wither";
	public static final Object field_5899 = "poison";
}

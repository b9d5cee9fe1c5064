// Stand-in for Minecraft's RenderPipelines (class_10799): only passed through to the DrawContext stand-in.
package net.minecraft;

public final class class_10799 {
	public static final Object field_56883 = "gui_textured";
}

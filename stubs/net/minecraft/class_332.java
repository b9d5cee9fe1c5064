// Stand-in for Minecraft's DrawContext (class_332): no renderer; it writes each draw down as one line, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	private final int width;
	private final int height;
	public final List<String> lines = new ArrayList<>();

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Scaled window width. */
	public int method_51421() {
		return width;
	}

	/** Scaled window height. */
	public int method_51443() {
		return height;
	}

	/** Draws a GUI sprite: written as "sprite ID X Y SIZE". */
	public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
		lines.add("sprite " + sprite + " " + x + " " + y + " " + width + "x" + height);
	}

	/** Draws text centred on centerX with shadow: written as "text TEXT CENTER_X Y ARGB". */
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		lines.add(String.format("text %s %d %d %08X", text, centerX, y, color));
	}
}

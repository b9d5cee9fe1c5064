// Stand-in for Fabric API's HudElementRegistry: keeps the HUD elements in order under their ids.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
	private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

	/** Adds an element drawn after the vanilla HUD. */
	public static void addLast(class_2960 id, HudElement element) {
		ELEMENTS.put(id, element);
	}

	public static Set<class_2960> ids() {
		return ELEMENTS.keySet();
	}

	/** Draws one HUD frame, as the game does each frame. */
	public static void render(class_332 context, class_9779 tickCounter) {
		for (HudElement element : ELEMENTS.values()) {
			element.render(context, tickCounter);
		}
	}
}

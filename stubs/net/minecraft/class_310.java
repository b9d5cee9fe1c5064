// Stand-in for Minecraft's MinecraftClient (class_310): the client state that the HUD reads; the host sets it.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	/** The player; null before a world is joined. */
	public class_746 field_1724;
	/** The world. */
	public World field_1687;
	/** The game options. */
	public Options field_1690;
	/** The open screen; null when none. */
	public Object field_1755;
	/** The interaction manager. */
	public InteractionManager field_1761;
	/** The text renderer. */
	public class_327 field_1772 = new class_327();

	/** The one running client. */
	public static class_310 method_1551() {
		return INSTANCE;
	}

	public static class Options {
		/** HUD hidden (F1). */
		public boolean field_1842;
		/**
		 * Always first person in this stub. In Minecraft, F5 changes the perspective.
		 */
		public Perspective perspective = new Perspective(true);

		/** The camera perspective. */
		public Perspective method_31044() {
			return perspective;
		}
	}

	public record Perspective(boolean firstPerson) {
		public boolean method_31034() {
			return firstPerson;
		}
	}

	public record World(boolean hardcore) {
		/** The level properties. */
		public World method_28104() {
			return this;
		}

		public boolean method_152() {
			return hardcore;
		}
	}

	public record InteractionManager(boolean statusBars) {
		/** Status bars: true in survival and adventure, false in creative and spectator. */
		public boolean method_2908() {
			return statusBars;
		}
	}
}

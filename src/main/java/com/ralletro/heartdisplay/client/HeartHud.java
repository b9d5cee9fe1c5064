package com.ralletro.heartdisplay.client;

import com.ralletro.heartdisplay.HeartDisplay;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_10799;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Custom HUD: draws heart icons and a single clean health number — all below
 * the crosshair.
 */
public final class HeartHud implements HudElement {

	// ================================================================
	//                          USER OPTIONS
	// ================================================================

	/**
	 * Gap (px) between the crosshair and the first heart row. Hearts and
	 * number are placed relative to the crosshair, never the vanilla HUD.
	 */
	private static final int CROSSHAIR_GAP = 10;

	/** Distance (px) between the heart rows and the health number. */
	private static final int NUMBER_GAP = 2;

	/** Horizontal nudge (px); negative = left, positive = right. */
	private static final int NUDGE_X = 0;

	/** Fine vertical nudge (px); negative = up, positive = down. */
	private static final int NUDGE_Y = 0;

	/** Render the custom hearts row. Set false to hide the icons. */
	private static final boolean SHOW_HEARTS = true;

	/** Render the numeric health text beneath the hearts. */
	private static final boolean SHOW_NUMBER = true;

	/**
	 * When true (default) the hearts and number are drawn ONLY while the
	 * player can be hurt (survival/adventure) and no screen is open, so
	 * they hide while in an inventory. Set false to always show.
	 */
	private static final boolean HIDE_IN_SCREENS = true;

	/** When true the hearts/number are hidden in third person. */
	private static final boolean HIDE_IN_THIRD_PERSON = false;

	/** Heart sprite size + spacing (vanilla: 9px sprite, 8px per slot). */
	private static final int HEART_SIZE = 9;
	private static final int HEART_PITCH = 8;
	private static final int ROW_PITCH = 10;
	private static final int HEARTS_PER_ROW = 10;
	private static final int MAX_ROWS = 10;

	// ================================================================

	private static final class_2960 CONTAINER =
			class_2960.method_60656("hud/heart/container");
	private static final class_2960 CONTAINER_HARDCORE =
			class_2960.method_60656("hud/heart/container_hardcore");

	private static final boolean SHOW_ABSORPTION_SEPARATELY = false;

	// ── ARGB tint for the number while the player has absorption. ──
	private static final int ABSORPTION_COLOR = 0xFFFFD700; // yellow/gold

	// ── Heartbeat: pulse only when the health FRACTION is below this. ──
	// health/maxHealth < PULSE_THRESHOLD -> about to die.
	private static final float PULSE_THRESHOLD  = 0.30f;
	private static final long  PULSE_PERIOD_MS  = 700L; // one beat cycle

	/** Vanilla's five heart types; each provides full/half/hardcore sprites. */
	private enum HeartType {
		NORMAL(""), ABSORBING("absorbing_"), POISONED("poisoned_"), WITHERED("withered_"), FROZEN("frozen_");

		// [hardcore][half] = hardcore * 2 + half
		private final class_2960[] sprites = new class_2960[4];

		HeartType(String prefix) {
			for (int hardcore = 0; hardcore < 2; hardcore++) {
				for (int half = 0; half < 2; half++) {
					sprites[hardcore * 2 + half] = class_2960.method_60656(
							"hud/heart/" + prefix + (hardcore == 1 ? "hardcore_" : "") + (half == 1 ? "half" : "full"));
				}
			}
		}

		class_2960 sprite(boolean hardcore, boolean half) {
			return sprites[(hardcore ? 2 : 0) + (half ? 1 : 0)];
		}
	}

	private HeartHud() {}

	public static void register() {
		HudElementRegistry.addLast(
				class_2960.method_60655(HeartDisplay.MOD_ID, "heart_display"),
				new HudElement() {
					@Override
					public void render(class_332 context, class_9779 tickCounter) {
						draw(context);
					}
				});
	}

	@Override
	public void render(class_332 context, class_9779 tickCounter) {
		draw(context);
	}

	private static void draw(class_332 context) {
		class_310 client = class_310.method_1551();
		class_746 player = client.field_1724;
		// Bails out before any world access; drawHearts reads field_1687 without its own null
		// check.
		if (player == null || client.field_1687 == null || client.field_1690.field_1842) {
			return;
		}
		if (HIDE_IN_THIRD_PERSON && !client.field_1690.method_31044().method_31034()) {
			return;
		}
		// The field_1761 null test must come before method_2908 is called on it.
		if (HIDE_IN_SCREENS && (client.field_1755 != null
				|| client.field_1761 == null || !client.field_1761.method_2908())) {
			return;
		}

		float health = player.method_6032();
		float maxHealth = player.method_6063();
		float absorption = player.method_6067();

		// Anchor relative to the CROSSHAIR, not the vanilla HUD layout.
		int centerX = context.method_51421() / 2 + NUDGE_X;
		// Half the screen height is the crosshair row, so the hearts start CROSSHAIR_GAP px below
		// it.
		int topY = context.method_51443() / 2 + CROSSHAIR_GAP + NUDGE_Y;
		int rowsDrawn = 0;

		// ── Custom hearts (rows wrap downward from the first row). ──
		if (SHOW_HEARTS) {
			rowsDrawn = drawHearts(context, client, player, health, maxHealth, absorption, centerX, topY);
		}

		// ── Numeric health, directly beneath the bottom row. ──
		if (SHOW_NUMBER) {
			class_327 textRenderer = client.field_1772;

			class_2561 healthText = class_2561.method_43470(formatHealth(health, absorption));
			// When hearts are hidden or no slots are drawn, rowsDrawn is 0 and the number sits
			// NUMBER_GAP px below topY.
			int numberY = topY + rowsDrawn * ROW_PITCH + NUMBER_GAP;

			context.method_27534(textRenderer, healthText, centerX, numberY, healthColor(health, maxHealth, absorption));
		}
	}

	/** Draws the container + fill hearts; returns how many rows were drawn. */
	private static int drawHearts(class_332 context, class_310 client, class_746 player,
			float health, float maxHealth, float absorption,
			int centerX, int topY) {
		// Each slot stands for 2 HP, so an odd maximum still gets its own slot for the last point.
		int healthHearts = class_3532.method_15386(maxHealth / 2.0f);
		int absorptionHearts = class_3532.method_15386(absorption / 2.0f);
		// Cap so the layout stays within sane bounds; health always keeps its slots.
		int totalHearts = Math.min(healthHearts + absorptionHearts, HEARTS_PER_ROW * MAX_ROWS);
		if (totalHearts <= 0) {
			return 0;
		}

		boolean hardcore = client.field_1687.method_28104().method_152();
		HeartType healthType = heartTypeFor(player);
		class_2960 container = hardcore ? CONTAINER_HARDCORE : CONTAINER;
		// Row count is taken from the capped total, so it matches what the loop draws and where
		// the number goes.
		int rows = class_3532.method_15386(totalHearts / (float) HEARTS_PER_ROW);

		for (int i = 0; i < totalHearts; i++) {
			int row = i / HEARTS_PER_ROW;
			int col = i % HEARTS_PER_ROW;
			// The last row may be shorter and is centred on its own width. With 13 slots, row 1
			// has 3 hearts.
			int heartsInRow = Math.min(HEARTS_PER_ROW, totalHearts - row * HEARTS_PER_ROW);

			// A full row is 9*8+9 = 81 px wide, so x starts at centerX-40. Three hearts give 25 px
			// and start at centerX-12.
			int rowWidth = (heartsInRow - 1) * HEART_PITCH + HEART_SIZE;
			int x = centerX - rowWidth / 2 + col * HEART_PITCH;
			int y = topY + row * ROW_PITCH; // each further row goes below the previous one

			// Slots 0..healthHearts-1 are health and the rest are absorption, so the two are
			// filled from separate pools.
			boolean isAbsorption = i >= healthHearts;
			// HP left for this slot. With health 7, slot 3 has 1 left (half heart) and slot 4 has
			// -1 (container only).
			float remaining = isAbsorption
					? absorption - (i - healthHearts) * 2.0f
					: health - i * 2.0f;

			// The container is drawn first so the fill sprite lies on top of it; empty slots show
			// only the container.
			context.method_52706(class_10799.field_56883, container, x, y, HEART_SIZE, HEART_SIZE);

			if (remaining <= 0) {
				continue;
			}
			// Absorption hearts always use the absorbing sprites; health hearts follow the player's state.
			HeartType type = isAbsorption ? HeartType.ABSORBING : healthType;
			// Under 2 HP remaining draws the half sprite, and 2 or more draws the full one.
			boolean half = remaining < 2.0f;
			context.method_52706(class_10799.field_56883, type.sprite(hardcore, half), x, y, HEART_SIZE, HEART_SIZE);
		}
		return rows;
	}

	/** Priority: withered > poisoned > frozen > normal. */
	private static HeartType heartTypeFor(class_746 player) {
		if (player.method_6059(class_1294.field_5920)) {
			return HeartType.WITHERED;
		}
		if (player.method_6059(class_1294.field_5899)) {
			return HeartType.POISONED;
		}
		if (player.method_32314()) {
			return HeartType.FROZEN;
		}
		return HeartType.NORMAL;
	}

	/** Health + absorption, one decimal place. */
	private static String formatHealth(float health, float absorption) {
		return oneDecimal(health + absorption);
	}

	private static String oneDecimal(float value) {
		// Rounds to tenths before formatting, e.g. 19.96 becomes "20.0". String.format uses the
		// default locale, so the decimal separator can vary.
		return String.format("%.1f", Math.round(value * 10f) / 10f);
	}

	/**
	 * Digit color: absorption beats everything.
	 * Otherwise full health = green, and it fades toward red as health drops,
	 * pulsing when below {@link #PULSE_THRESHOLD}. All ARGB.
	 */
	private static int healthColor(float health, float maxHealth, float absorption) {
		// Any absorption overrides both the colour fade and the pulse.
		if (absorption > 0) {
			return ABSORPTION_COLOR;
		}

		// fraction in [0,1]: 1 = full health (green), 0 = empty (red)
		float frac = maxHealth <= 0 ? 0f : class_3532.method_15363(health / maxHealth, 0f, 1f);

		// Hue: linear from red (0) to green (1/3)
		float hue = frac / 3f;

		// HSV → RGB with brightness pulsing.
		float brightness = 1f;
		// Only pulses under 30%, e.g. 5 of 20 HP (0.25).
		if (frac < PULSE_THRESHOLD) {
			long phase = System.currentTimeMillis() % PULSE_PERIOD_MS;
			// phase/period maps the 700 ms cycle onto 0..2π, giving one beat per period.
			float beat = class_3532.method_15374((float) (phase / (double) PULSE_PERIOD_MS * Math.PI * 2));
			brightness = 0.78f + 0.22f * beat;
		}
		// Forces the alpha byte to 0xFF so the text is always opaque.
		return 0xFF000000 | class_3532.method_15369(hue, 0.85f, brightness);
	}
}

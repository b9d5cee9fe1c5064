// Stand-in for Minecraft's MathHelper (class_3532): the few functions that the HUD calls, computed for real.
package net.minecraft;

public final class class_3532 {
	/** Ceiling, as int. */
	public static int method_15386(float value) {
		return (int) Math.ceil(value);
	}

	/** Clamps value to [min, max]. */
	public static float method_15363(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	/** Sine of radians. */
	public static float method_15374(float radians) {
		return (float) Math.sin(radians);
	}

	/** HSV (each 0..1) to 0xRRGGBB. */
	public static int method_15369(float hue, float saturation, float value) {
		float h = (hue - (float) Math.floor(hue)) * 6f;
		int sector = (int) h;
		float f = h - sector;
		float p = value * (1f - saturation);
		float q = value * (1f - saturation * f);
		float t = value * (1f - saturation * (1f - f));
		float[] rgb = switch (sector) {
			case 0 -> new float[] {value, t, p};
			case 1 -> new float[] {q, value, p};
			case 2 -> new float[] {p, value, t};
			case 3 -> new float[] {p, q, value};
			case 4 -> new float[] {t, p, value};
			default -> new float[] {value, p, q};
		};
		return (int) (rgb[0] * 255f) << 16 | (int) (rgb[1] * 255f) << 8 | (int) (rgb[2] * 255f);
	}
}

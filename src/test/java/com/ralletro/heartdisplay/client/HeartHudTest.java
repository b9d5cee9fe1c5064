/*
 * Tests the heart HUD through the host harness: load() reads fabric.mod.json and runs its entry
 * points, then each test draws one frame from a player state written as words and checks the
 * recorded draw lines, where hearts come first and the number is the last line.
 */
package com.ralletro.heartdisplay.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HostExample;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the loader joins it: fabric.mod.json, its entry points, then HUD frames. */
class HeartHudTest {
	/**
	 * Matches how the draw context writes a sprite: "sprite " followed by the identifier as
	 * namespace:path.
	 */
	private static final String SPRITE = "sprite minecraft:hud/heart/";

	@BeforeAll
	static void load() throws Exception {
		HostExample.load();
	}

	private static List<String> frame(String words) {
		return HostExample.drawFrame(words.split(" "));
	}

	private static String number(String words) {
		List<String> lines = frame(words);
		return lines.get(lines.size() - 1);
	}

	private static void assertRed(String text) {
		// Parses the hex ARGB after the last space; parseUnsignedInt is needed because an FF alpha
		// is above the int maximum.
		int argb = Integer.parseUnsignedInt(text.substring(text.lastIndexOf(' ') + 1), 16);
		int red = argb >> 16 & 0xFF;
		// Red must beat both other channels: FF26FF26 has red 0x26 and green 0xFF, so it fails.
		assertTrue(red > (argb >> 8 & 0xFF) && red > (argb & 0xFF), text);
	}

	@Test
	void loadingRunsTheEntryPointsAndRegistersTheHud() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Captures standard error to find the load message; the finally block restores it even if
		// loading throws.
		System.setErr(new PrintStream(log, true));
		try {
			HostExample.load();
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("Heart Display loaded"));
		// One id, though load ran twice, because record keys with equal namespace and path replace
		// each other in the map.
		assertEquals("[heartdisplay:heart_display]", HudElementRegistry.ids().toString());
	}

	@Test
	void heartsShowHealthThenAbsorptionInCentredRows() {
		List<String> lines = frame("7 20 4");
		// Health 7 gives three full hearts and a half on the row at 130; absorption 4 gives two
		// absorbing hearts on the row at 140.
		assertEquals(12, lines.stream().filter(line -> line.contains("/container ")).count());
		assertEquals(SPRITE + "container 120 130 9x9", lines.get(0));
		assertTrue(lines.contains(SPRITE + "container 192 130 9x9"));
		assertEquals(List.of(SPRITE + "full 120 130 9x9", SPRITE + "full 128 130 9x9",
				SPRITE + "full 136 130 9x9", SPRITE + "half 144 130 9x9",
				SPRITE + "absorbing_full 152 140 9x9", SPRITE + "absorbing_full 160 140 9x9"),
				lines.stream().filter(line -> line.startsWith(SPRITE) && !line.contains("/container ")).toList());
	}

	@Test
	void numberShowsTotalHealthUnderTheLastRow() {
		// The number is the total, health plus absorption: 7 + 4 = 11.0.
		assertEquals("text 11.0 160 152 FFFFD700", number("7 20 4"));
		assertEquals("text 20.0 160 142 FF26FF26", number("20 20 0"));
	}

	@Test
	void nothingIsDrawnWhenHidden() {
		for (String word : List.of("f1", "screen", "creative")) {
			assertEquals(List.of(), frame("20 20 0 " + word), word);
		}
	}

	@Test
	void heartTypeFollowsPriorityAndHardcore() {
		// Wither outranks poison and poison outranks frozen; hardcore changes both the container
		// and the fill.
		List<String> hardcore = frame("2 2 0 wither poison frozen hardcore");
		assertEquals(List.of(SPRITE + "container_hardcore 156 130 9x9",
				SPRITE + "withered_hardcore_full 156 130 9x9"), hardcore.subList(0, 2));
		assertEquals(SPRITE + "poisoned_full 156 130 9x9", frame("2 2 0 poison frozen").get(1));
		assertEquals(SPRITE + "frozen_full 156 130 9x9", frame("2 2 0 frozen").get(1));
	}

	@Test
	void heartsAreCappedAtTenRows() {
		List<String> lines = frame("300 300 0");
		// 100 containers and 100 fills, which is ten rows of ten hearts, then the number.
		assertEquals(201, lines.size());
		assertEquals(SPRITE + "full 192 220 9x9", lines.get(199));
		assertEquals("text 300.0 160 232 FF26FF26", lines.get(200));
	}

	@Test
	void noHeartsWithoutHealthAndLowHealthIsRed() {
		List<String> empty = frame("0 0 0");
		assertEquals(1, empty.size());
		assertTrue(empty.get(0).startsWith("text 0.0 160 132 "), empty.get(0));
		assertRed(empty.get(0));
		assertRed(number("2 20 0"));
	}
}

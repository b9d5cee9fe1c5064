// Plays the host's part, Fabric Loader's and the Minecraft client's, which can't run here:
// loads the entry points that fabric.mod.json names, then draws one HUD frame.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class HostExample {
	private HostExample() {}

	/** Loads the mod as Fabric Loader does: each "main" entry point, then each "client" one. */
	public static void load() throws Exception {
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(
				HostExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		// Entries must be plain class-name strings, and a missing "main" or "client" key throws.
		// Fabric Loader treats a missing key as none.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(name)).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(name)).onInitializeClient();
		}
	}

	private static Object create(JsonElement name) throws ReflectiveOperationException {
		return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
	}

	/**
	 * Draws one HUD frame for a player state given as words: health, max health, absorption,
	 * then any of poison, wither, frozen, hardcore, screen, creative, f1. Returns what was drawn.
	 */
	public static List<String> drawFrame(String... words) {
		List<String> flags = List.of(words).subList(3, words.length);
		Set<Object> effects = new HashSet<>();
		if (flags.contains("poison")) {
			effects.add(class_1294.field_5899);
		}
		if (flags.contains("wither")) {
			effects.add(class_1294.field_5920);
		}
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746(Float.parseFloat(words[0]), Float.parseFloat(words[1]),
				Float.parseFloat(words[2]), effects, flags.contains("frozen"));
		client.field_1687 = new class_310.World(flags.contains("hardcore"));
		client.field_1690 = new class_310.Options();
		client.field_1690.field_1842 = flags.contains("f1");
		client.field_1755 = flags.contains("screen") ? new Object() : null;
		client.field_1761 = new class_310.InteractionManager(!flags.contains("creative"));

		class_332 context = new class_332(320, 240);
		HudElementRegistry.render(context, new class_9779());
		return context.lines;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.out.println("usage: HEALTH MAX_HEALTH ABSORPTION [poison wither frozen hardcore screen creative f1]");
			return;
		}
		load();
		drawFrame(args).forEach(System.out::println);
	}
}

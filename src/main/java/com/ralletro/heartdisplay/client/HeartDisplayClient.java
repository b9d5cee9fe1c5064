package com.ralletro.heartdisplay.client;

import net.fabricmc.api.ClientModInitializer;

/** Client entry point: wires up the heart HUD. */
public class HeartDisplayClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The only setup needed: HeartHud keeps no state, and registering again would add a second
		// copy of the element.
		HeartHud.register();
	}
}

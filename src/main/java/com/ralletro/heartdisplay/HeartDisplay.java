/*
 * Common Fabric entry point that only logs one line when the mod initializes.
 */
package com.ralletro.heartdisplay;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeartDisplay implements ModInitializer {
	/**
	 * Also namespaces the identifier under which the client registers its heart HUD element.
	 */
	public static final String MOD_ID = "heartdisplay";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Heart Display loaded");
	}
}

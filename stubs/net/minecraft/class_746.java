// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player's health and state.
package net.minecraft;

import java.util.Set;

public record class_746(float health, float maxHealth, float absorption, Set<Object> effects, boolean frozen) {
	public float method_6032() {
		return health;
	}

	public float method_6063() {
		return maxHealth;
	}

	public float method_6067() {
		return absorption;
	}

	/** Has that status effect. */
	public boolean method_6059(Object effect) {
		return effects.contains(effect);
	}

	/** Is frozen (powder snow). */
	public boolean method_32314() {
		return frozen;
	}
}

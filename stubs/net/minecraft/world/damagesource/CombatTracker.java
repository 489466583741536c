// Stand-in for Minecraft (host), not the real class: the damage an entity took in its current fight.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;

public class CombatTracker {
	private final List<Float> entries = new ArrayList<>();

	public void m_289194_(DamageSource source, float amount) {
		entries.add(amount);
	}

	public void m_19296_() {
		entries.clear();
	}
}

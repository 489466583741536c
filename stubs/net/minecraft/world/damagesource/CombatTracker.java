// Stand-in for Minecraft (host), not the real class: the fight record, which only feeds death messages (not shown here).
package net.minecraft.world.damagesource;

public class CombatTracker {
	public void m_289194_(DamageSource source, float amount) {
	}

	public void m_19296_() {
	}
}

// Stand-in for Minecraft (host), not the real class: the armour and protection reductions, as the game documents them.
package net.minecraft.world.damagesource;

public class CombatRules {
	public static float m_19272_(float damage, float armor, float toughness) {
		float effective = Math.min(20.0F, Math.max(armor / 5.0F, armor - 4.0F * damage / (toughness + 8.0F)));
		return damage * (1.0F - effective / 25.0F);
	}

	public static float m_19269_(float damage, float protection) {
		return damage * (1.0F - Math.min(20.0F, protection) / 25.0F);
	}
}

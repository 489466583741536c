// Stand-in for Minecraft (host), not the real class: a status effect (the stand-in keeps effects, it does not apply them).
package net.minecraft.world.effect;

public record MobEffect(String name, MobEffectCategory m_19483_) {
	public boolean m_19486_() {
		return m_19483_ == MobEffectCategory.BENEFICIAL;
	}

	@Override
	public String toString() {
		return name;
	}
}

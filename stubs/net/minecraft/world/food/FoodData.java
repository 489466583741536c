// Stand-in for Minecraft (host), not the real class: a player's hunger values.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturation = 5.0F, exhaustion;

	public int m_38702_() {
		return foodLevel;
	}

	public void m_38705_(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float m_38722_() {
		return saturation;
	}

	public void m_38717_(float saturation) {
		this.saturation = saturation;
	}

	public void m_150378_(float exhaustion) {
		this.exhaustion = exhaustion;
	}
}

// Stand-in for Minecraft (host), not the real class: an attribute whose value is kept within its bounds.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	// Private and final in the game; Forge's access transformer opens them, the stand-in makes them public.
	public double f_22307_, f_22308_;

	public RangedAttribute(String name, double defaultValue, double min, double max) {
		super(name, defaultValue);
		f_22307_ = min;
		f_22308_ = max;
	}

	@Override
	public double sanitizeValue(double value) {
		return Double.isNaN(value) ? f_22307_ : Math.max(f_22307_, Math.min(f_22308_, value));
	}
}

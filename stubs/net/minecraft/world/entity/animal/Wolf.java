// Stand-in for Minecraft (host), not the real class: a wolf, which bites.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
	public Wolf(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
	}

	@Override
	protected AttributeSupplier.Builder defaultAttributes() {
		return m_21552_().m_22268_(Attributes.f_22281_, 2);
	}
}

// Stand-in for Minecraft (host), not the real class: an animal a player can tame and own.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private boolean tame;
	@Nullable
	private UUID owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_21816_(@Nullable UUID owner) {
		this.owner = owner;
	}

	@Nullable
	@Override
	public UUID m_21805_() {
		return owner;
	}

	/** Sitting only changes AI and pose, which the stand-in does not run or draw. */
	public void m_21837_(boolean sit) {
	}

	public void m_21839_(boolean sitting) {
	}
}

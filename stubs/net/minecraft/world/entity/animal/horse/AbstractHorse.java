// Stand-in for Minecraft (host), not the real class: a horse a player can tame and own.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal implements OwnableEntity {
	private boolean tamed;
	@Nullable
	private UUID owner;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	public void m_30651_(boolean tamed) {
		this.tamed = tamed;
	}

	public boolean m_30614_() {
		return tamed;
	}

	public void m_30586_(@Nullable UUID owner) {
		this.owner = owner;
	}

	@Nullable
	@Override
	public UUID m_21805_() {
		return owner;
	}
}

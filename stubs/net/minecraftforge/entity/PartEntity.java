// Stand-in for Forge (host), not the real class: an entity that is part of a bigger one.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
	private final T parent;

	protected PartEntity(T parent) {
		super(null, parent.m_9236_());
		this.parent = parent;
	}

	public T getParent() {
		return parent;
	}
}

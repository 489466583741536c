package com.teltavel.woh.heaven_block.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ToolBossEntity extends Monster {
	public ToolBossEntity(EntityType<ToolBossEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Registered on the Forge bus at common setup. It holds no handlers: the rules for this entity
	 * are in ModCustomEvents.MobEvents.
	 */
	public static class ToolBossEventHandler {
	}
}

package com.teltavel.woh.heaven_block.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SwordGuardianEntity extends Monster {
	public SwordGuardianEntity(EntityType<SwordGuardianEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Registered on the Forge bus at common setup. It holds no handlers: the rules for this entity
	 * are in ModCustomEvents.MobEvents.
	 */
	public static class SwordGuardianEventHandler {
	}
}

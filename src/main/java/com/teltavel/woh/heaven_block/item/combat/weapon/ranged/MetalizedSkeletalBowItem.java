package com.teltavel.woh.heaven_block.item.combat.weapon.ranged;

import net.minecraft.world.item.BowItem;

/**
 * Its pull and pulling model properties are registered by ModHelper at client setup.
 */
public class MetalizedSkeletalBowItem extends BowItem {
	public MetalizedSkeletalBowItem(Properties properties) {
		super(properties);
	}

	/**
	 * Registered on the Forge bus at common setup. It holds no handlers of its own.
	 */
	public static class skeletalBowAbilityHandler {
	}
}

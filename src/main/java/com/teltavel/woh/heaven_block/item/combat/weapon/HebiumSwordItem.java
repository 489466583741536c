package com.teltavel.woh.heaven_block.item.combat.weapon;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class HebiumSwordItem extends SwordItem {
	public HebiumSwordItem(Properties properties) {
		super(Tiers.NETHERITE, 3, -2.4F, properties);
	}

	/**
	 * Registered on the Forge bus at common setup. It holds no handlers of its own.
	 */
	public static class SwordUtils {
	}
}

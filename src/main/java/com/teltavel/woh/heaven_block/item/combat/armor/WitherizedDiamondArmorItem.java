package com.teltavel.woh.heaven_block.item.combat.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;

public class WitherizedDiamondArmorItem extends ArmorItem {
	public WitherizedDiamondArmorItem(ArmorItem.Type type, Properties properties) {
		super(ArmorMaterials.NETHERITE, type, properties);
	}

	/**
	 * Registered on the Forge bus at common setup. It holds no handlers of its own.
	 */
	public static class witherizedAbilityHandler {
	}
}

package com.teltavel.woh.heaven_block.item.combat.armor;

import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;

public class HebiumArmorItem extends ArmorItem {
	public HebiumArmorItem(ArmorItem.Type type, Properties properties) {
		super(ArmorMaterials.NETHERITE, type, properties);
	}

	/**
	 * Registered on the Forge bus at common setup. The other handlers ask it whether a player wears the
	 * full Hebium set.
	 */
	public static class abilityHandler {
		/**
		 * True only when all four armour slots hold the Hebium pieces: slot 3 the helmet down to slot 0
		 * the boots.
		 */
		public static boolean isInUltimateArmor(Player player) {
			Inventory inventory = player.m_150109_();
			return inventory.m_36052_(3).m_41720_() == ModItems.HEBIUM_HELMET.get()
					&& inventory.m_36052_(2).m_41720_() == ModItems.HEBIUM_CHESTPLATE.get()
					&& inventory.m_36052_(1).m_41720_() == ModItems.HEBIUM_LEGGINGS.get()
					&& inventory.m_36052_(0).m_41720_() == ModItems.HEBIUM_BOOTS.get();
		}
	}
}

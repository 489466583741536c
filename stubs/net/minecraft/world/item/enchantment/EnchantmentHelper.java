// Stand-in for Minecraft (host), not the real class: enchantment sums over equipment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/** Protection from enchantments; none of the stand-in's enchantments protects. */
	public static int m_44856_(Iterable<ItemStack> armor, DamageSource source) {
		return 0;
	}
}

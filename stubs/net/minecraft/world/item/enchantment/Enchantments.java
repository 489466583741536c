// Stand-in for Minecraft (host), not the real class: the enchantments the mod puts on drops.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44952_ = new Enchantment("infinity");
	public static final Enchantment f_44977_ = new Enchantment("sharpness");
	public static final Enchantment f_44982_ = new Enchantment("looting");
	public static final Enchantment f_44983_ = new Enchantment("sweeping");
	public static final Enchantment f_44984_ = new Enchantment("efficiency");
	public static final Enchantment f_44988_ = new Enchantment("power");
}

// Stand-in for Minecraft (host), not the real class: damage type tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Keys hold no registry; the game's tie each to damage types.
 */
public class DamageTypeTags {
	public static final TagKey<DamageType> f_268413_ = new TagKey<>(new ResourceLocation("bypasses_enchantments"));
	public static final TagKey<DamageType> f_268437_ = new TagKey<>(new ResourceLocation("bypasses_effects"));
	public static final TagKey<DamageType> f_268490_ = new TagKey<>(new ResourceLocation("bypasses_armor"));
	public static final TagKey<DamageType> f_268630_ = new TagKey<>(new ResourceLocation("bypasses_resistance"));
	public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = new TagKey<>(new ResourceLocation("bypasses_invulnerability"));
}

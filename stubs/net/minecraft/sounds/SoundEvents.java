// Stand-in for Minecraft (host), not the real class: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11897_ = sound("entity.ender_eye.death");
	public static final SoundEvent f_11910_ = sound("entity.generic.death");
	public static final SoundEvent f_11912_ = sound("entity.generic.eat");
	public static final SoundEvent f_11915_ = sound("entity.generic.hurt");
	public static final SoundEvent f_12275_ = sound("entity.player.levelup");
	public static final SoundEvent f_12313_ = sound("entity.player.attack.crit");
	public static final SoundEvent f_12314_ = sound("entity.player.attack.knockback");
	public static final SoundEvent f_12317_ = sound("entity.player.attack.sweep");
	public static final SoundEvent f_12556_ = sound("entity.wither.death");
	public static final SoundEvent f_12644_ = sound("entity.zombie_villager.cure");

	/**
	 * Makes the event without entering it in a sound registry, which the game's SoundEvents does.
	 */
	private static SoundEvent sound(String name) {
		return SoundEvent.m_262824_(new ResourceLocation(name));
	}
}

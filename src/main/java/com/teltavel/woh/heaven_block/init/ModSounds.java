/*
 * Registers six sound events under heaven_block through a deferred register that the mod bus fills
 * at startup. Each field's path is the lowercase form of its name.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, HeavenBlockMod.MODID);

	public static final RegistryObject<SoundEvent> BOSS_SIGN_SFX = sound("boss_sign_sfx");
	public static final RegistryObject<SoundEvent> ABILITY_ACTIVATED_SFX = sound("ability_activated_sfx");
	public static final RegistryObject<SoundEvent> ABILITY_ACTIVATED_QUICK_SFX = sound("ability_activated_quick_sfx");
	public static final RegistryObject<SoundEvent> ABILITY_DEACTIVATED_SFX = sound("ability_deactivated_sfx");
	public static final RegistryObject<SoundEvent> DISTANCE_SHORTEN_SFX = sound("distance_shorten_sfx");
	public static final RegistryObject<SoundEvent> DISTANCE_SHORTEN_QUICK_SFX = sound("distance_shorten_quick_sfx");

	/**
	 * The name is used twice: as the registry path and inside the ResourceLocation given to the
	 * sound event. So boss_sign_sfx is played as heaven_block:boss_sign_sfx, the id that
	 * BattleBossTest looks for.
	 */
	private static RegistryObject<SoundEvent> sound(String name) {
		return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(HeavenBlockMod.MODID, name)));
	}
}

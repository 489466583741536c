// Stand-in for Minecraft (host), not the real class: the effects the mod uses.
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

public class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect("speed", BENEFICIAL);
	public static final MobEffect f_19597_ = new MobEffect("slowness", HARMFUL);
	public static final MobEffect f_19598_ = new MobEffect("haste", BENEFICIAL);
	/**
	 * Not marked instant here; the game's instant health acts at once rather than over a duration.
	 */
	public static final MobEffect f_19601_ = new MobEffect("instant_health", BENEFICIAL);
	public static final MobEffect f_19603_ = new MobEffect("jump_boost", BENEFICIAL);
	public static final MobEffect f_19605_ = new MobEffect("regeneration", BENEFICIAL);
	public static final MobEffect f_19606_ = new MobEffect("resistance", BENEFICIAL);
	public static final MobEffect f_19607_ = new MobEffect("fire_resistance", BENEFICIAL);
	public static final MobEffect f_19610_ = new MobEffect("blindness", HARMFUL);
	public static final MobEffect f_19611_ = new MobEffect("night_vision", BENEFICIAL);
	public static final MobEffect f_19612_ = new MobEffect("hunger", HARMFUL);
	public static final MobEffect f_19615_ = new MobEffect("wither", HARMFUL);
	public static final MobEffect f_19618_ = new MobEffect("saturation", BENEFICIAL);
}

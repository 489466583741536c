/*
 * Two-stage boss mob built on Husk, with a nested Forge event handler that carries most of its
 * fight logic. The entity class sets base attributes, goals, incoming-damage filtering and a
 * server boss bar whose progress follows m_21223_() over m_21233_(). The handler's static methods
 * react to tick, attack, hurt and death events for any BattleBossEntity. The first death event
 * while "fullPower" is false is cancelled and switches the boss into its second stage. Shared
 * state lives in the entity's persistent data under keys such as "hRTR", "idleTick", "fullPower"
 * and "damageSkipper", advanced by the tick handler and reset by the hurt and death handlers.
 */
package com.teltavel.woh.heaven_block.entity;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.entity.ModEntities;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Husk, so parent behaviour remains wherever no override below replaces it; stage
 * switching lives in BattleBossEventHandler rather than in this class.
 */
public class BattleBossEntity extends Husk {
	//Boss bar
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237113_(ChatFormatting.DARK_RED+"Diavolo"+ChatFormatting.RESET), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);

	/**
	 * Built from a Forge spawn message, the counterpart of m_5654_ below; the packet contents are
	 * not read and the registered BATTLE_BOSS type is passed on instead.
	 */
	public BattleBossEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ModEntities.BATTLE_BOSS.get(), world);
	}

	/**
	 * Exactly one of the two m_274367_ branches runs, since the second test is the negation of the
	 * first; the tick handler repeats the same choice while a player is in the level, so the value
	 * tracks later m_6863_ changes.
	 */
	public BattleBossEntity(EntityType<BattleBossEntity> type, Level world) {
		super(type, world);
		// Step height
		if (this.m_6162_()) {
			m_274367_(0.6f);
		}
		if (!this.m_6162_()) {
			m_274367_(1.1f);
		}
		//Experience reward
		f_21364_ = 214748;
		//AI enabled
		this.m_21557_(false);
		//Custom name
		this.m_6593_(Component.m_237113_(ChatFormatting.DARK_RED + "Devil" + ChatFormatting.RESET));
		//Name always visible
		this.m_20340_(true);
		//Never despawns
		this.m_21530_();
	}

	public static void init() {
	}

	/**
	 * Base values at creation. Easy stage-one ticks write back 90, 1900 and 0.3 for the matching
	 * attributes, while Normal and Hard ticks and the stage switch overwrite several of them, so
	 * changing a number here alone does not change the running fight.
	 */
	public static AttributeSupplier.@NotNull Builder m_34328_() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		//Movement speed
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		//Max health
		builder = builder.m_22268_(Attributes.f_22276_, 1900);
		//Armor
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		//Armor toughness
		builder = builder.m_22268_(Attributes.f_22285_, 20);
		//Attack damage
		builder = builder.m_22268_(Attributes.f_22281_, 90);
		//Follow range
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		// knockback reduction
		builder = builder.m_22268_(Attributes.f_22278_, 0.3);
		//Spawn zombie amount
		builder = builder.m_22268_(Attributes.f_22287_, 0);
		return builder;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The override returns 4 plus the square of the target's m_20205_(); for a target whose
		// m_20205_() is 0.6 that is 4 + 0.36 = 4.36.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(@NotNull LivingEntity entity) {
				return 4.0F + entity.m_20205_() * entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
		this.f_21345_.m_25352_(3, new FloatGoal(this));
		// The predicate excludes every BattleBossEntity, so two bosses never pick each other
		// through this goal; players are also matched by the priority-2 goal above.
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, (candidate) ->
				!(candidate instanceof BattleBossEntity)));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1D));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		//Immune to these damage types
		if (damagesource.m_276093_(DamageTypes.f_268613_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_286973_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268440_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268631_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268468_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268724_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268546_)) {
			return false;
		}
		if (!(damagesource.m_7639_() instanceof Player))
		{
			//Only players deal damage
			amount = 0;
		}
		return super.m_6469_(damagesource, amount);
	}

	@NotNull
	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		//Difficulty-based attributes
		if(world.m_46791_() == Difficulty.HARD) {
			// Only the base of f_22276_ is set here; Peaceful matches none of the three tests and
			// keeps the builder's 1900.
			Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(2300);
		}
		if(world.m_46791_() == Difficulty.NORMAL) {
			Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(2000);
		}
		if(world.m_46791_() == Difficulty.EASY) {
			Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(1900);
		}
		//Baby form
		this.m_6863_(true);
		// BOSS_SIGN_SFX plays once per m_6518_ call, at the boss's block position on the MASTER
		// source.
		this.m_9236_().m_245803_(this,this.m_20183_(), ModSounds.BOSS_SIGN_SFX.get(), SoundSource.MASTER, 0.6F, 1);
		// Runs after the base of f_22276_ was changed, so the value passed comes from the
		// difficulty-adjusted base, e.g. 2300 on Hard.
		this.m_21153_(this.m_21233_());
		return super.m_6518_(world, difficulty, reason, livingdata, tag);
	}

	@Override
	public double m_6049_() {
		return -0.35;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// Ratio for the bar, e.g. 950 of 1900 gives 0.5; refreshed on every m_8024_ call after the
		// parent's work.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	@NotNull
	@Override
	public SoundEvent m_7975_(@NotNull DamageSource ds) {
		return SoundEvents.f_11915_;
	}

	@Override
	@NotNull
	public SoundEvent m_5592_() {
		return SoundEvents.f_11910_;
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public void m_6457_(@NotNull ServerPlayer player) {
		super.m_6457_(player);
		// Adds the player to the boss bar; m_6452_ below removes the same player, so the bar's
		// audience follows these two callbacks.
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(@NotNull ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	@NotNull
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Mod.EventBusSubscriber
	public static class BattleBossEventHandler
	{
		@SubscribeEvent
		public static void onBossUpdate(LivingEvent.LivingTickEvent event)
		{
			if(event.getEntity() instanceof BattleBossEntity boss) {
				if(event.getEntity()!=null)
				{
					Level world = event.getEntity().m_9236_();
					if (world.m_5776_() || event.getPhase() == null)
						return;
					// Copies the effect collection into a new list so m_21195_ can remove effects
					// from the boss while the loop runs.
					ArrayList<MobEffectInstance> effects = Lists.newArrayList(boss.m_21220_());
					if (boss.getPersistentData().m_128471_("fullPower")) {
						for (MobEffectInstance potion : effects) {
							// Removes each effect whose m_19486_() is false and whose category is
							// not NEUTRAL; neutral ones stay.
							if (!potion.m_19544_().m_19486_()&&potion.m_19544_().m_19483_() != MobEffectCategory.NEUTRAL)
							{
								boss.m_21195_(potion.m_19544_());
							}
						}
					}
					// Everything below, including the form switch and the attribute resets, runs
					// only while a player is in this level. The nearest player is the one used by
					// the distance checks and teleports.
					Player player = world.m_45930_(boss, -1.0D);
					if (player != null){
						BlockPos pos=boss.m_20183_();
						// Centre of the boss's block with a small lift, e.g. block (10, 64, -3)
						// gives (10.5, 64.3, -2.5); used for explosions, particles and pulling the
						// player in.
						float x=pos.m_123341_()+0.5F;
						float y=pos.m_123342_()+0.3F;
						float z=pos.m_123343_()+0.5F;
						if (boss.m_6162_()) {
							boss.m_274367_(0.6f);
						}
						if (!boss.m_6162_()) {
							boss.m_274367_(1.1f);
						}
						//Hurt resistive time pad
						if (boss.f_19802_<boss.getPersistentData().m_128454_("hRTR")-4) {
							boss.f_19802_ = (int) boss.getPersistentData().m_128454_("hRTR");
						}
						//hRTR,tick count
						if (boss.getPersistentData().m_128454_("hRTR")>0)
						{
							// Counts hRTR down by one per tick and stops at 0; after a hurt writes
							// 15 it reaches 0 fifteen ticks later.
							boss.getPersistentData().m_128356_("hRTR",boss.getPersistentData().m_128454_("hRTR")-1);
						}
						// Caps hRTR at 20; the hurt and death handlers write 15, so the cap only
						// acts on a larger stored value.
						if (boss.getPersistentData().m_128454_("hRTR") > 20) {
							boss.getPersistentData().m_128356_("hRTR", 20);
						}
						//Idle tick count
						boss.getPersistentData().m_128356_("idleTick",boss.getPersistentData().m_128454_("idleTick")+1);
						//Regen if no atk
						if (boss.getPersistentData().m_128454_("idleTick")>600) {
							if (boss.getPersistentData().m_128454_("idleTick") % 20 == 0&& boss.m_21223_() > 1) {
								if (boss.m_21223_() + 150 < boss.m_21233_()) {
									boss.m_21153_(boss.m_21223_() + 150);
								} else {
									boss.m_21153_((float)Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22115_());
								}
							}
							// Reaching full m_21223_() during this idle window clears "fullPower",
							// so the next tick takes the stage-one branch and restores stage-one
							// attributes.
							if(boss.m_21223_() == boss.m_21233_())
							{
								if(boss.getPersistentData().m_128471_("fullPower")) {
									boss.getPersistentData().m_128379_("fullPower",false);
								}
							}
						}
						//Stage check
						if(boss.getPersistentData().m_128471_("fullPower"))
						{
							// Damage source for the registry entry DamageTypes.f_286979_ with the
							// boss as its entity, used by the spin phase below.
							DamageSource ultimate= new DamageSource((boss.m_9236_().m_9598_().m_175515_(Registries.f_268580_)).m_246971_(DamageTypes.f_286979_), boss);
							// Adds 1 on every 20th f_19797_ tick while m_21223_() is above 1.
							if(boss.getPersistentData().m_128471_("fullPower")&&(boss.f_19797_ % 20 == 0)&& boss.m_21223_() > 1&&boss.m_6084_()) {
								boss.m_21153_(boss.m_21223_() + 1);
							}
							// These writes repeat on every stage-two tick, so values changed
							// elsewhere are restored each tick; clearing "inSpinDamage" here means
							// the block at the end of the method finds it false in this stage.
							boss.m_6863_(false);
							boss.getPersistentData().m_128379_("inSpinDamage",false);
							Objects.requireNonNull(boss.m_21051_(Attributes.f_22284_)).m_22100_(20);
							Objects.requireNonNull(boss.m_21051_(Attributes.f_22285_)).m_22100_(20);
							//Knock back resistance
							Objects.requireNonNull(boss.m_21051_(Attributes.f_22278_)).m_22100_(2);
							boss.m_6593_(Component.m_237113_(ChatFormatting.DARK_RED + "The final form of Diavolo" + ChatFormatting.RESET));
							if (boss.getPersistentData().m_128454_("damageSkipper")>915&&world.m_46791_() != Difficulty.HARD) {
								//Movement speed
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.16);
							}
							//Attack damage floors by difficulty
							if (world.m_46791_() == Difficulty.EASY) {
								if (boss.m_21223_()*2 < boss.m_21233_() && Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22115_() < 350) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(350);
								}
								if (Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22115_() < 250) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(250);
								}
								if (Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22115_() < 2048) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(2048);
								}
								//Movement speed
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.3);
							}
							else if (world.m_46791_() == Difficulty.NORMAL) {
								// On Normal the second test means below a quarter: with m_21233_()
								// 2200 and 500 left, 1000 < 1100, so damage rises to 733. It is
								// checked after the 690 test, so both can apply in one tick, and
								// the 475 floor comes last.
								if (boss.m_21223_() * 2 < boss.m_21233_() && Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22115_() < 690) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(690);
								}
								if (boss.m_21223_() * 2 < boss.m_21233_()/2 && Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22115_() < 733) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(733);
								}
								if (Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22115_() < 475) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(475);
								}
								if (Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22115_() < 2200) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(2200);
								}
								//Movement speed
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.3);
							} else {
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(Double.POSITIVE_INFINITY);
								if (Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22115_() < 4000) {
									Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(4000);
								}
								//Movement speed
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.5);
							}
							//Hurt resistant time setting
							if (boss.f_19802_ < boss.getPersistentData().m_128454_("hRTR")) {
								boss.f_19802_ = (int) boss.getPersistentData().m_128454_("hRTR");
							}
							//Distance shorten
							if (boss.getPersistentData().m_128454_("damageSkipper") < 900) {
								boss.getPersistentData().m_128356_("distanceShortener", boss.getPersistentData().m_128454_("distanceShortener") + 1);
								// Warning sound only when the nearest player is within 17 and
								// m_6042_() of both levels matches; volume is 0.6 within 9, else
								// 0.38.
								if (boss.getPersistentData().m_128454_("distanceShortener") == 200 && boss.m_20270_(player) <= 17&&boss.m_9236_().m_6042_()==player.m_9236_().m_6042_()) {
									if (boss.m_20270_(player) <= 9) {
										world.m_245803_(boss, pos, ModSounds.DISTANCE_SHORTEN_SFX.get(), boss.m_5720_(), 0.6F, 1);
									} else {
										world.m_245803_(boss, pos, ModSounds.DISTANCE_SHORTEN_SFX.get(), boss.m_5720_(), 0.38F, 1);
									}
								}
								if (boss.getPersistentData().m_128454_("distanceShortener") == 209) {
									if (boss.m_20270_(player) <= 17&&boss.m_9236_().m_6042_()==player.m_9236_().m_6042_()) {
										boss.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
										// The command runs as this boss, so @s is the boss.
										Objects.requireNonNull(world.m_7654_()).m_129892_().m_230957_(boss.m_20203_().m_81324_().m_81325_(4).m_81348_(boss.m_20182_()), "tp @s @p[limit=1,distance=..17]");
									}
									// Applies on Hard whether or not the player was close enough
									// to teleport to, and the added 3 is capped at m_21233_().
									if (boss.m_21223_() > 1&&world.m_46791_() == Difficulty.HARD) {
										boss.m_21153_(Math.min(boss.m_21223_() + 3,boss.m_21233_()));
									}
								}
								if (boss.getPersistentData().m_128454_("distanceShortener") > 209) {
									boss.getPersistentData().m_128356_("distanceShortener", 0);
								}
							}
							//Timers
							boss.getPersistentData().m_128356_("healTick",boss.getPersistentData().m_128454_("healTick")+1);
							boss.getPersistentData().m_128356_("explosionMaker",boss.getPersistentData().m_128454_("explosionMaker")+1);
							boss.getPersistentData().m_128356_("damageSkipper",boss.getPersistentData().m_128454_("damageSkipper")+1);
							// On Hard, on the tick healTick reaches 20 the boss gains 9 then 1, so
							// 10 per 20 ticks. On Normal it gains 1 on every tick where
							// world.m_46461_() is false, with no healTick gate. Easy never heals
							// here.
							if (((boss.getPersistentData().m_128454_("healTick")==20&&world.m_46791_() == Difficulty.HARD)||(world.m_46791_() == Difficulty.NORMAL&&!world.m_46461_()))&&boss.m_21223_()>0) {
								if (world.m_46791_() == Difficulty.HARD) {
									boss.m_21153_(Math.min(boss.m_21223_() + 9, boss.m_21233_()));
								}
								boss.m_21153_(Math.min(boss.m_21223_() + 1, boss.m_21233_()));
							}
							// Wraps healTick back to 0 at 20, giving the 20-tick rhythm used by
							// the Hard heal.
							if (boss.getPersistentData().m_128454_("healTick")>=20) {
								boss.getPersistentData().m_128356_("healTick", 0);
							}
							//Periodic explosions of growing strength
							if (boss.getPersistentData().m_128454_("explosionMaker")==600&&boss.m_21223_()>0) {
								if (boss.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
									boss.m_9236_().m_255391_(boss,x, y+1, z, 0.5f, false, Level.ExplosionInteraction.MOB);
								} else {
									boss.m_9236_().m_255391_(boss,x, y+1, z, 0.1f, false, Level.ExplosionInteraction.NONE);
								}
							}
							if (boss.getPersistentData().m_128454_("explosionMaker")==620&&boss.m_21223_()>0) {
								if (boss.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
									boss.m_9236_().m_255391_(boss,x, y+1, z, 2.3f, false, Level.ExplosionInteraction.MOB);
								} else {
									boss.m_9236_().m_255391_(boss,x, y+1, z, 0.1f, false, Level.ExplosionInteraction.NONE);
								}
							}
							if (boss.getPersistentData().m_128454_("explosionMaker")>640) {
								if (boss.m_21223_()>0) {
									if (boss.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
										boss.m_9236_().m_255391_(boss,x, y+1, z, 3.5f, false, Level.ExplosionInteraction.MOB);
									} else {
										boss.m_9236_().m_255391_(boss,x, y+1, z, 0.1f, false, Level.ExplosionInteraction.NONE);
									}
								}
								boss.getPersistentData().m_128356_("explosionMaker", 0);
							}
							// The first time damageSkipper hits 900 it plays ABILITY_ACTIVATED_SFX
							// and sets "hasUsedIt"; later cycles play the quick variant, since
							// nothing in this file clears the flag.
							if (boss.getPersistentData().m_128454_("damageSkipper")==900) {
								if(boss.getPersistentData().m_128471_("hasUsedIt"))
								{
									world.m_245803_(boss, pos, ModSounds.ABILITY_ACTIVATED_QUICK_SFX.get(), boss.m_5720_(), 1.0F, 1.0F);
								} else
								{
									world.m_245803_(boss, pos, ModSounds.ABILITY_ACTIVATED_SFX.get(), boss.m_5720_(), 1.0F, 1.0F);
									boss.getPersistentData().m_128379_("hasUsedIt",true);
								}
							}
							// Spin phase, damageSkipper 916 to 1115. Only on Hard are nearby
							// living entities hit: they must lie in the bounding box grown by 3,
							// 1, 3 and pass m_20280_ <= 7. Players take 10 from the ultimate
							// source, anything else infinity. The attack and hurt handlers block
							// damage to the boss during this window.
							if (boss.getPersistentData().m_128454_("damageSkipper")>=916) {
								//Spin hits everything close by
								if (boss.m_9236_().m_46791_() == Difficulty.HARD) {
									for (LivingEntity target : boss.m_9236_().m_45976_(LivingEntity.class, boss.m_20191_().m_82377_(3, 1, 3))) {
										if (target != boss && boss.m_20280_(target) <= 7) {
											if (target.m_21223_() > 0 && target.m_6084_()) {
												if (!(target instanceof Player)) {
													ModHelper.simulateHurtLiving(target, ultimate, Float.POSITIVE_INFINITY);
												} else {
													ModHelper.simulateHurtLiving(target, ultimate,10);
												}
											}
											if(boss.m_9236_() instanceof ServerLevel){
												boss.f_20912_ = InteractionHand.MAIN_HAND;
												boss.m_6674_(InteractionHand.MAIN_HAND);
												// The swing sound plays on even f_19797_ ticks only,
												// once per qualifying target.
												if(boss.f_19797_ % 2 == 0) {
													target.m_9236_().m_245803_(boss, pos, SoundEvents.f_12313_, boss.m_5720_(), 1.2F, 1.0F);
												}
											}
										}
									}
								}
								if (boss.getPersistentData().m_128471_("fullPower")) {
									boss.f_19802_ = 20;
								}
								if(world instanceof ServerLevel _level) {
									_level.m_8767_(DustParticleOptions.f_123656_, x, y, z, 3, 0.5, 0, 0.5, 3);
								}
								// Hard also adds 25 every 20th damageSkipper tick of the spin,
								// capped at m_21233_().
								if((boss.getPersistentData().m_128454_("damageSkipper")%20==0)&&boss.m_21223_()>1&&world.m_46791_() == Difficulty.HARD){
									boss.m_21153_(Math.min(boss.m_21223_() + 25,boss.m_21233_()));
								}
							}
							if (boss.getPersistentData().m_128454_("damageSkipper")==1100) {
								world.m_245803_(boss, pos, ModSounds.ABILITY_DEACTIVATED_SFX.get(), boss.m_5720_(), 0.6F, 1);
							}
							// damageSkipper runs 1 to 1116 then resets, so the whole cycle is 1116
							// ticks: teleport cycle below 900, activation at 900, spin 916 to
							// 1115, deactivation sound at 1100. On reset, a nearest player within
							// 13 in a matching m_6042_() is moved to (x, y, z) both directly and
							// by a tp command.
							if (boss.getPersistentData().m_128454_("damageSkipper")>1115) {
								boss.getPersistentData().m_128356_("damageSkipper", 0);
								if (player.m_20270_(boss)<=13&&boss.m_9236_().m_6042_()==player.m_9236_().m_6042_()) {
									player.m_6021_(x,y,z);
									Objects.requireNonNull(world.m_7654_()).m_129892_().m_230957_(boss.m_20203_().m_81324_().m_81325_(4).m_81348_(boss.m_20182_()), "tp @p[limit=1,distance=..13] @s");
								}
							}
						} else
						{
							// Stage-one branch. It rewrites these attributes on every tick with a
							// player present, which also undoes stage-two values after "fullPower"
							// is cleared by idle regeneration. The final else covers Hard and any
							// unmatched difficulty.
							boss.m_6863_( true);
							Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.2);
							Objects.requireNonNull(boss.m_21051_(Attributes.f_22284_)).m_22100_(20);
							boss.m_6593_(Component.m_237113_(ChatFormatting.DARK_RED + "Devil" + ChatFormatting.RESET));
							if (world.m_46791_() == Difficulty.EASY) {
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(90);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22285_)).m_22100_(0);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(1900);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22278_)).m_22100_(0.3);
							} else if (world.m_46791_() == Difficulty.NORMAL) {
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(200);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22285_)).m_22100_(20);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(2000);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22278_)).m_22100_(0.6);
							} else {
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(9000);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22285_)).m_22100_(20);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(2300);
								Objects.requireNonNull(boss.m_21051_(Attributes.f_22278_)).m_22100_(1);
							}
						}
						// Only reachable with the flag true on stage-one ticks, since the
						// stage-two branch clears it earlier in the same tick. The boss takes 25
						// via m_6469_ from a source built with
						// player.m_269291_().m_269075_(player), then f_19802_ drops to 0 and a
						// 5-tick effect with amplifier 5 is added.
						if (boss.getPersistentData().m_128471_("inSpinDamage")) {
							boss.m_20331_(false);
							boss.m_6469_(player.m_269291_().m_269075_(player), 25);
							boss.m_21231_().m_289194_(player.m_269291_().m_269075_(player), 25);
							boss.f_19802_ = 0;
							boss.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 5, false, false));
						}
					}
				}
			}
		}

		@SubscribeEvent
		public static void onBossBeingAttacked(LivingAttackEvent event)
		{
			if(event.getEntity() instanceof BattleBossEntity boss) {
				Level world = boss.m_9236_();
				DamageSource ultimate= new DamageSource((world.m_9598_().m_175515_(Registries.f_268580_)).m_246971_(DamageTypes.f_286979_), boss);
				//No indirect damage
				if(event.getSource().m_7639_()!=event.getSource().m_7640_()){
					event.setCanceled(true);
				}
				//Hurt cooldown
				if (boss.getPersistentData().m_128454_("hRTR") - 14 > 0) {
					event.setCanceled(true);
				}
				if (boss.getPersistentData().m_128471_("fullPower")) {
					//spin protect
					if (boss.getPersistentData().m_128454_("damageSkipper")>=916) {
						event.setCanceled(true);
					}
					//Longer hurt cooldown in final form
					if (boss.getPersistentData().m_128454_("hRTR") - 10 > 0) {
						event.setCanceled(true);
					}
					//Teleport to the shooter of a projectile
					if (event.getSource().m_7640_() instanceof Projectile&&event.getSource().m_7639_()!=null) {
						Entity src= event.getSource().m_7639_();
						if (event.getSource().m_7639_() instanceof LivingEntity) {
							if (boss.getPersistentData().m_128454_("damageSkipper")<900) {
								boss.m_6021_(src.m_20185_(),src.m_20186_(),src.m_20189_());
								boss.m_6034_(src.m_20185_(),src.m_20186_(),src.m_20189_());
								world.m_245803_(boss,boss.m_20183_(), ModSounds.DISTANCE_SHORTEN_QUICK_SFX.get(), boss.m_5720_(), 0.6F, 1);
							}
						}
					}
					// In stage two, a non-player, non-boss living attacker gets these calls before
					// an infinite-amount ModHelper.simulateHurtLiving with the ultimate source;
					// the 200-amount call below applies as well.
					if (!(event.getSource().m_7639_() instanceof Player)&&!(event.getSource().m_7639_() instanceof BattleBossEntity)) {
						if(event.getSource().m_7639_() instanceof LivingEntity attacker) {
							attacker.m_7911_(0);
							attacker.f_19802_ = 0;
							attacker.m_20331_(false);
							attacker.m_6842_( false);
							attacker.m_20254_( 20);
							ModHelper.simulateHurtLiving(attacker, ultimate, Float.POSITIVE_INFINITY);
						}
					}
				}
				//Punish non-player attackers
				if (!(event.getSource().m_7639_() instanceof Player)&&!(event.getSource().m_7639_() instanceof BattleBossEntity)) {
					if(event.getSource().m_7639_() instanceof LivingEntity attacker){
						ModHelper.simulateHurtLiving(attacker, ultimate,200);
					}
				}
			}
		}

		@SubscribeEvent
		public static void onBossDamage(LivingHurtEvent event)
		{
			if(event.getEntity() instanceof BattleBossEntity boss) {
				boss.getPersistentData().m_128356_("hRTR",15);
				boss.getPersistentData().m_128356_("idleTick",0);
				//no indirect attack
				if(event.getSource().m_7639_()!=event.getSource().m_7640_()){
					event.setCanceled(true);
				}
				//Only players deal damage
				if (!(event.getSource().m_7639_() instanceof Player)) {
					event.setAmount(0);
				}
				event.setAmount(event.getAmount() * 0.7F);
				//Damage cap, none while spinning
				if (!boss.getPersistentData().m_128471_("fullPower")) {
						if (event.getAmount()>61){
							event.setAmount(61);
						}
				} else if (boss.getPersistentData().m_128454_("damageSkipper")>=916)
				{
					event.setAmount(0);
					event.setCanceled(true);
				}
				if (event.getAmount()>11){
					event.setAmount(11);
				}
				if (event.getSource().m_7640_() instanceof Projectile) {
					event.setAmount(0);
				}
				event.setAmount(Math.round(event.getAmount()*0.8F));
			}
		}

		@SubscribeEvent
		public static void onBossDeath(LivingDeathEvent event)
		{
			// On the first death without "fullPower", the event is cancelled and stage-two
			// attributes are written with the same values the tick handler's floors use. The
			// stage-two counters restart at 0, and m_21153_ receives m_21233_() after f_22276_ has
			// been raised. With "fullPower" already true, the event is left alone.
			if(event.getEntity() instanceof BattleBossEntity boss) {
				if(!boss.getPersistentData().m_128471_("fullPower")) {
					Objects.requireNonNull(boss.m_21051_(Attributes.f_22284_)).m_22100_(20);
					Objects.requireNonNull(boss.m_21051_(Attributes.f_22285_)).m_22100_(20);
					Objects.requireNonNull(boss.m_21051_(Attributes.f_22278_)).m_22100_(2);
					if (boss.m_9236_().m_46791_() == Difficulty.EASY) {
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(250);
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(2048);
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.3);
					} else if (boss.m_9236_().m_46791_() == Difficulty.NORMAL) {
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(475);
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(2200);
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.3);
					} else {
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22281_)).m_22100_(Double.POSITIVE_INFINITY);
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22276_)).m_22100_(4000);
						Objects.requireNonNull(boss.m_21051_(Attributes.f_22279_)).m_22100_(0.5);
					}
					boss.getPersistentData().m_128356_("healTick",0);
					boss.getPersistentData().m_128356_("damageSkipper",0);
					boss.getPersistentData().m_128356_("explosionMaker",0);
					boss.getPersistentData().m_128356_("distanceShortener",0);
					event.setCanceled(true);
					// Must follow the f_22276_ base change above so the value passed reflects the
					// new base, e.g. 4000 on Hard.
					boss.m_21153_(boss.m_21233_());
					boss.getPersistentData().m_128379_("fullPower",true);
					boss.m_6863_(false);
					boss.m_6593_(Component.m_237113_(ChatFormatting.DARK_RED + "The final form of Diavolo" + ChatFormatting.RESET));
				}
				// Applies in both stages, including when the death event was not cancelled.
				boss.f_19802_ = 20;
				boss.getPersistentData().m_128356_("hRTR",15);
			}
		}
	}
}

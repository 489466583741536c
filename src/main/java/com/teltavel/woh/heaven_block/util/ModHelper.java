/*
 * Holds the mod's fixed item pools, a drop spawner, client bow model properties,
 * invulnerability-tick accessors and two forced-damage paths. simulateHurtLiving sets the
 * hit-related fields on the victim directly, then calls removeHealth. removeHealth chains the
 * armor and magic reduction helpers. simulateKillEntity runs once m_21224_ reports the victim
 * dead. tryKill acts only for Player sources: it attempts a normal m_6469_ hit with an infinite
 * amount, then forces the same death steps regardless of the outcome. A non-living target is
 * removed with reason KILLED instead. hurtArmor is shared by both paths and wears each damageable
 * armor stack by at least 1.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

public class ModHelper {
	public static Random random = new Random();
	
	/**
	 * Every array element calls get() on a ModItems entry while ModHelper is being initialized, so
	 * the first use of this class must come after those entries are available.
	 */
	public static final Item[] commonSet = {
		ModItems.COMBAT_CANE.get(),
		Items.f_41913_,
		Items.f_42262_,
		Items.f_41959_,
		ModItems.METALIZED_SKELETAL_INGOT.get()};
	
	public static final Item[] uncommonSetOne = {
		ModItems.METALIZED_SKELETAL_HELMET.get(),
		ModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
		ModItems.METALIZED_SKELETAL_LEGGINGS.get(),		
		ModItems.METALIZED_SKELETAL_BOOTS.get(),
		ModItems.METALIZED_SKELETAL_SWORD.get(),
		ModItems.METALIZED_SKELETAL_BOW.get(),
		ModItems.METALIZED_SKELETAL_AXE.get(),
		ModItems.METALIZED_SKELETAL_PICKAXE.get(),
		ModItems.METALIZED_SKELETAL_SHOVEL.get(),
		ModItems.METALIZED_SKELETAL_HOE.get(),
		Items.f_42679_};
	
	/**
	 * Same as uncommonSetOne except the last entry, which is the paxel instead of the vanilla
	 * item.
	 */
	public static final Item[] uncommonSetOneAlt = {
		ModItems.METALIZED_SKELETAL_HELMET.get(),
		ModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
		ModItems.METALIZED_SKELETAL_LEGGINGS.get(),		
		ModItems.METALIZED_SKELETAL_BOOTS.get(),
		ModItems.METALIZED_SKELETAL_SWORD.get(),
		ModItems.METALIZED_SKELETAL_BOW.get(),
		ModItems.METALIZED_SKELETAL_AXE.get(),
		ModItems.METALIZED_SKELETAL_PICKAXE.get(),
		ModItems.METALIZED_SKELETAL_SHOVEL.get(),
		ModItems.METALIZED_SKELETAL_HOE.get(),
		ModItems.METALIZED_SKELETAL_PAXEL.get()};
	
	/**
	 * Seven entries: the four armor pieces, sword, bow and paxel, with the other tools left out.
	 */
	public static final Item[] uncommonSetOneAltOfAlt = {
		ModItems.METALIZED_SKELETAL_HELMET.get(),
		ModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
		ModItems.METALIZED_SKELETAL_LEGGINGS.get(),		
		ModItems.METALIZED_SKELETAL_BOOTS.get(),
		ModItems.METALIZED_SKELETAL_SWORD.get(),
		ModItems.METALIZED_SKELETAL_BOW.get(),
		ModItems.METALIZED_SKELETAL_PAXEL.get()};

	
	/**
	 * m_5456_ is called on each block entry so that every element has type Item, as the array
	 * requires.
	 */
	public static final Item[] uncommonSetTwo = {
		ModItems.COMPRESSED_IRON_BLOCK.get().m_5456_(),
		ModItems.COMPRESSED_EMERALD_BLOCK.get().m_5456_(),
		ModItems.COMPRESSED_DIAMOND_BLOCK.get().m_5456_(),
		ModItems.COMPRESSED_NETHERITE_BLOCK.get().m_5456_()};
	
	public static final Item[] uncommonSetThree = {
		ModItems.WITHERIZED_DIAMOND_INGOT.get(),
		ModItems.FULL_SET_OF_NETHERITE.get(),
		ModItems.WARDEN_SHRINE.get().m_5456_(),
		ModItems.MALEVOLENT_SHRINE.get().m_5456_(),
		ModItems.STONE_MASK.get(),
		ModItems.FLAWLESS_AJA.get(),
		Items.f_42791_};
	
	public static final Item[] rareSetOne = {
		ModItems.WITHERIZED_DIAMOND_HELMET.get(),
		ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
		ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
		ModItems.WITHERIZED_DIAMOND_BOOTS.get(),
		ModItems.WITHERIZED_DIAMOND_SWORD.get(),
		ModItems.WITHERIZED_DIAMOND_BOW.get(),
		ModItems.WITHERIZED_DIAMOND_AXE.get(),
		ModItems.WITHERIZED_DIAMOND_PICKAXE.get(),
		ModItems.WITHERIZED_DIAMOND_SHOVEL.get(),
		ModItems.WITHERIZED_DIAMOND_HOE.get(),
		ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get()};
	
	/**
	 * rareSetOne without its last entry, the stone mask; rareSetOneAltOfAlt below keeps only
	 * armor, sword, bow and paxel.
	 */
	public static final Item[] rareSetOneAlt = {
		ModItems.WITHERIZED_DIAMOND_HELMET.get(),
		ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
		ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
		ModItems.WITHERIZED_DIAMOND_BOOTS.get(),
		ModItems.WITHERIZED_DIAMOND_SWORD.get(),
		ModItems.WITHERIZED_DIAMOND_BOW.get(),
		ModItems.WITHERIZED_DIAMOND_AXE.get(),
		ModItems.WITHERIZED_DIAMOND_PICKAXE.get(),
		ModItems.WITHERIZED_DIAMOND_SHOVEL.get(),
		ModItems.WITHERIZED_DIAMOND_HOE.get()};

	public static final Item[] rareSetOneAltOfAlt = {
		ModItems.WITHERIZED_DIAMOND_HELMET.get(),
		ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
		ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
		ModItems.WITHERIZED_DIAMOND_BOOTS.get(),
		ModItems.WITHERIZED_DIAMOND_SWORD.get(),
		ModItems.WITHERIZED_DIAMOND_BOW.get(),
		ModItems.WITHERIZED_DIAMOND_PAXEL.get()};
	
	/**
	 * Each element is one ItemStack object created at load time, so changing an element's count or
	 * tag changes it for every later reader of this array.
	 */
	public static final ItemStack[] rareSetStack = {
		new ItemStack(ModItems.ARMOR_GIFT.get()),
		new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get()),
		new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW.get()),
		new ItemStack(ModItems.WITHERIZED_DIAMOND_PAXEL.get())};
	
	public static final Item[] rareSetTwo = {
		ModItems.HARDENED_OBSIDIAN.get().m_5456_()};

	public static final Item[] extremeRareSetOne = {
		ModItems.HEBIUM_BLOCK.get().m_5456_(),
		ModItems.HEBIUM_HELMET.get(),
		ModItems.HEBIUM_CHESTPLATE.get(),
		ModItems.HEBIUM_LEGGINGS.get(),
		ModItems.HEBIUM_BOOTS.get(),
		ModItems.HEBIUM_SWORD.get(),
		ModItems.HEBIUM_AXE.get(),
		ModItems.HEBIUM_PICKAXE.get(),
		ModItems.HEBIUM_SHOVEL.get(),
		ModItems.HEBIUM_HOE.get(),
		ModItems.HEBIUM_PAXEL.get()};

	public static final Item[] extremeRareSetTwo = {
		ModItems.ARTIFICIAL_BEDROCK.get().m_5456_(),
		ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY.get().m_5456_(),
		ModItems.ARTIFICIAL_BEDROCK_INGOT.get(),
		ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get(),
		ModItems.SUPREME_STICK.get(),
		ModItems.RAW_HEBIUM_BLOCK.get().m_5456_()};

	/**
	 * The ItemEntity is built on entity's level from the three components of m_20182_, so it
	 * appears where entity stands; drop is passed in as given.
	 */
	public static void addDrop(Entity entity, ItemStack drop) {
		ItemEntity dropEnt = new ItemEntity(entity.m_9236_(), entity.m_20182_().m_7096_(), entity.m_20182_().f_82480_, entity.m_20182_().f_82481_, drop);
		dropEnt.m_32010_(0);
		entity.m_9236_().m_7967_(dropEnt);
		// onAddedToWorld is called by hand after m_7967_ has added the entity to the level.
		dropEnt.onAddedToWorld();
	}
	
	/**
	 * ItemProperties comes from the client renderer package, so this must run only on the client
	 * side.
	 */
	public static void addCustomItemProperties() {
		ModHelper.makeSkeletalBow(ModItems.METALIZED_SKELETAL_BOW.get());
		ModHelper.makeWitherizedBow(ModItems.WITHERIZED_DIAMOND_BOW.get());
	}
	
	/**
	 * Add custom bow properties overriding vanilla item properties
	 * 
	 * @param item Item to be registered
	 */
	private static void makeSkeletalBow(Item item) {
		// Overrides the pull value: it is 0 with no holder, or when the holder's m_21211_ is not
		// this exact stack object (identity comparison).
		ItemProperties.register(item, new ResourceLocation("pull"), (stack, clientWorld, living, id) -> {
			if (living == null)
				return 0.0F;
			// The formula simplifies to (m_41779_ - m_21212_ + 5) / 20; a difference of 10 gives
			// 15 / 20 = 0.75, and the result is not clamped here.
			return living.m_21211_() != stack ? 0.0F : (stack.m_41779_() + 3 - (living.m_21212_() - 2)) / 20.0F;
		});
		// pulling is 1 only when a holder exists, its m_6117_ is true and its m_21211_ is this
		// exact stack; otherwise it is 0.
		ItemProperties.register(item, new ResourceLocation("pulling"), (stack, clientWorld, living, id) -> living != null && living.m_6117_() && living.m_21211_() == stack ? 1.0F : 0.0F);
	}
	
	private static void makeWitherizedBow(Item item) {
		ItemProperties.register(item, new ResourceLocation("pull"), (stack, clientWorld, living, id) -> {
			// A true "maximumOutput" boolean in the stack's tag returns full pull before the
			// holder is even checked, so it applies with no holder at all.
			if (stack.m_41784_().m_128471_("maximumOutput"))
				return 1.0F;
			if (living == null)
				return 0.0F;
			// The formula simplifies to (m_41779_ - m_21212_ + 12) / 20; a difference of 4 gives
			// 16 / 20 = 0.8.
			return living.m_21211_() != stack ? 0.0F : (stack.m_41779_() + 6 - (living.m_21212_() - 6)) / 20.0F;
		});
		ItemProperties.register(item, new ResourceLocation("pulling"), (stack, clientWorld, living, id) -> living != null && living.m_6117_() && living.m_21211_() == stack ? 1.0F : 0.0F);
	}
	
	/**
	 * @param entity | this entity
	 * @return remaining invulnerability ticks, offset by 10
	 */
	public static int getRemainInvulTick(@NotNull Entity entity) {
		// Inverse of setRemainInvulTick: a stored f_19802_ of 15 reads back as 5, and stored
		// values below 10 come back negative.
		return entity.f_19802_ - 10;
	}
	
	/**
	 * @param entity | this entity
	 * @param ticks remaining invulnerability ticks, stored offset by 10
	 */
	public static void setRemainInvulTick(@NotNull Entity entity, int ticks) {
		entity.f_19802_ = ticks + 10;
	}
	
	/**
	 * @return ticks passed since the invulnerability started
	 */
	public static int getTickInInvul(@NotNull Entity entity) {
		// Counts up against 20 rather than using the offset of 10: a stored 15 gives 5, and a
		// stored value above 20 gives a negative result.
		return 20 - entity.f_19802_;
	}
	
	/**
	 * Simulate hurt a living entity and set its health according to the calculation of amount
	 * 
	 * @param entity | Target entity
	 * @param damageSource | Damage source for hurting target entity to dead but not hurting it
	 * @param amount | Amount of damage dealt that will be calculated by this class
	 */
	public static void simulateHurtLiving(Entity entity, DamageSource damageSource, float amount) {
		// These three resets run before any source check, so they happen even when the rest of the
		// method does nothing.
		entity.m_6842_(false);
		entity.m_20331_(false);
		entity.f_19802_ = 0;
		Entity sourceEntity = damageSource.m_7639_();
		// Only a non-null source entity whose level is a ServerLevel with m_5776_ false proceeds;
		// any other source leaves the target with only the resets above.
		if (sourceEntity != null && !sourceEntity.m_9236_().m_5776_() && sourceEntity.m_9236_() instanceof ServerLevel) {
			// A part is swapped for its parent so the health change lands on the owning entity;
			// the resets above stayed on the part.
			if (entity instanceof PartEntity<?> partEntity) {
				entity = partEntity.getParent();
			}
			
			if (entity instanceof LivingEntity victim) {
				if (victim.m_5803_()) {
					victim.m_5796_();
				}
				
				if (victim.m_6084_() && !(victim instanceof ArmorStand)) {
					// Direction comes from the source's m_146908_ angle, turned from degrees to
					// radians by the PI/180 factor. This step is skipped for armor stands and when
					// m_6084_ is false.
					victim.m_147240_(0.4F, Mth.m_14031_(sourceEntity.m_146908_() * ((float)Math.PI / 180F)), (-Mth.m_14089_(sourceEntity.m_146908_() * ((float) Math.PI / 180F))));
				}
				
				// Passes 0 here, whereas tryKill passes Short.MAX_VALUE at the same step.
				victim.m_21310_(0);
				victim.f_267362_.m_267771_(1.5F);
				
				victim.f_20898_ = amount;
				
				// Records the hit in m_21231_ with the unreduced amount; reductions happen only
				// later, inside removeHealth.
				victim.m_21231_().m_289194_(damageSource, amount);
				victim.m_146850_(GameEvent.f_223706_);
				// f_20917_ is set first and then copied, so both fields start at 10.
				victim.f_20917_ = 10;
				victim.f_20916_ = victim.f_20917_;
				
				// Attacker bookkeeping with m_6703_, f_20889_ = 100 and m_6598_ happens only when
				// the source is a Player.
				if (sourceEntity instanceof Player player) {
					victim.m_6703_(player);
					victim.f_20889_ = 100;
					victim.m_6598_(player);
				}
				
				if (victim instanceof ServerPlayer) {
					// The raw amount is passed for both amount arguments, since no reduced value
					// exists yet at this point.
					CriteriaTriggers.f_10574_.m_35174_((ServerPlayer)victim, damageSource, amount, amount, false);
				}

				if (sourceEntity instanceof ServerPlayer) {
					CriteriaTriggers.f_10573_.m_60112_((ServerPlayer)sourceEntity, victim, damageSource, amount, amount, false);
				}
				victim.m_9236_().m_269196_(victim, damageSource);

				victim.f_19864_ = true;
				victim.f_20958_ = damageSource;
				// f_20930_ takes the current m_46467_ value of the victim's level, stamped
				// together with f_20958_.
				victim.f_20930_ = victim.m_9236_().m_46467_();
				
				// Health is removed first, and the death routine runs only if m_21224_ then
				// reports true, so a hit that leaves health above zero ends here.
				removeHealth(victim, damageSource, amount);
				if (victim.m_21224_()) {
					simulateKillEntity(victim, damageSource);
				}
			}
		}
	}
	
	/**
	 * Does nothing unless the source entity is a Player.
	 */
	public static void tryKill(Entity entity, DamageSource damageSource) {
		Entity sourceEntity = damageSource.m_7639_();
		if (sourceEntity instanceof Player player) {
			// EnderDragonPart is tested before the generic PartEntity, redirecting through its
			// f_31010_ field.
			if (entity instanceof EnderDragonPart enderDragonPart) {
				entity = enderDragonPart.f_31010_;
			} else if (entity instanceof PartEntity<?> partEntity) {
				entity = partEntity.getParent();
			}
			
			entity.m_6842_(false);
			entity.m_20331_(false);
			entity.f_19802_ = 0;
			// m_7311_(1) here and m_7311_(0) at the end bracket both the living and the non-living
			// branch.
			entity.m_7311_(1);
			if (entity instanceof LivingEntity victim) {
				if (victim.m_5803_()) {
					victim.m_5796_();
				}
				
				if (victim.m_6084_() && !(victim instanceof ArmorStand)) {
					victim.m_147240_(0.4F, Mth.m_14031_(sourceEntity.m_146908_() * ((float)Math.PI / 180F)), (-Mth.m_14089_(sourceEntity.m_146908_() * ((float) Math.PI / 180F))));
				}
				
				// A regular m_6469_ hit with an infinite amount is tried first, but only when
				// f_20890_ is false and m_6084_ is true. The forced steps below run regardless of
				// its result.
				if (!victim.f_20890_ && victim.m_6084_()) {
					victim.m_6469_(damageSource, Float.POSITIVE_INFINITY);
				}
				
				victim.m_21310_(Short.MAX_VALUE);
				victim.f_267362_.m_267771_(1.5F);
				
				victim.f_20898_ = Float.POSITIVE_INFINITY;
				
				victim.m_21231_().m_289194_(damageSource, Float.POSITIVE_INFINITY);
				
				victim.m_6703_(player);
				victim.f_20889_ = 100;
				victim.m_6598_(player);
				
				if (victim instanceof ServerPlayer) {
					CriteriaTriggers.f_10574_.m_35174_((ServerPlayer)victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
				}
				
				if (sourceEntity instanceof ServerPlayer) {
					CriteriaTriggers.f_10573_.m_60112_((ServerPlayer)sourceEntity, victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
				}
				victim.m_9236_().m_269196_(victim, damageSource);
				victim.f_20958_ = damageSource;
				victim.f_20930_ = victim.m_9236_().m_46467_();
				
				// requireNonNull throws if the victim lacks any of these three attributes, which
				// aborts the kill before health is zeroed, so victims are expected to have all
				// three.
				Objects.requireNonNull(victim.m_21051_(Attributes.f_22284_)).m_22100_(0.00D);
				Objects.requireNonNull(victim.m_21051_(Attributes.f_22285_)).m_22100_(0.00D);
				Objects.requireNonNull(victim.m_21051_(Attributes.f_22278_)).m_22100_(0.00D);

				victim.m_7911_(0f);
				victim.m_21153_(0f);
				// Armor is worn with an infinite amount, then the shared death routine finishes
				// the victim.
				hurtArmor(victim, Float.POSITIVE_INFINITY);
				simulateKillEntity(victim, damageSource);
			} else {
				// Non-living targets get a game event, f_19797_ reset to 0, then the removal calls
				// with reason KILLED, ending with m_146870_.
				entity.m_146850_(GameEvent.f_223707_);
				entity.f_19797_ = 0;
				entity.m_142036_();
				entity.onRemovedFromWorld();
				entity.m_142687_(Entity.RemovalReason.KILLED);
				entity.m_142467_(Entity.RemovalReason.KILLED);
				entity.m_146870_();
			}
			entity.m_7311_(0);
		}
	}
	
	/**
	 * Simulate the death of a living entity without going through the regular hurt path.
	 * @param victim Target entity
	 * @param damageSource Damage source of the kill
	 */
	private static void simulateKillEntity(LivingEntity victim, DamageSource damageSource) {
		// f_20919_ is set to 19 for every victim.
		victim.f_20919_ = 19;
		
		// Skip ahead in the ender dragon's death animation
		if (victim instanceof EnderDragon) {
			((EnderDragon)victim).f_31084_ = 199;
		}
		
		LivingEntity killer = victim.m_21232_();
		// m_5993_ is only reported when a killer exists and f_20897_ is not negative.
		if (victim.f_20897_ >= 0 && killer != null) {
			killer.m_5993_(victim, victim.f_20897_, damageSource);
		}
		
		if (victim.m_5803_()) {
			victim.m_5796_();
		}
		
		// Guarded by f_20890_, so this block runs at most once per victim even if the method is
		// called again. Once it has run, m_6668_ and m_214076_ are not repeated.
		if (!victim.f_20890_) {
			victim.f_20890_ = true;
			victim.m_21231_().m_19296_();
			Level level = victim.m_9236_();
			// m_6668_ and the killer's m_214076_ run only on a ServerLevel; on other levels only
			// f_20890_ and m_19296_ change.
			if (level instanceof ServerLevel) {
			      ServerLevel serverlevel = (ServerLevel)level;
				   victim.m_146850_(GameEvent.f_223707_);
				   victim.m_6668_(damageSource);
			      if (killer != null) {
			    	  killer.m_214076_(serverlevel, victim);
			      }
			}
		}
		
		// Uses the victim's own m_5592_ sound at pitch m_6100_; makeSound skips a null sound.
		makeSound(victim.m_5592_(), victim, victim.m_6100_());
		
		reCreateWitherRose(victim, killer);
		
		// Absorption and health are zeroed last, so the victim ends at zero even if an earlier
		// step changed them.
		victim.m_20124_(Pose.DYING);
		if (victim.m_20094_() > 0) {
			 victim.m_7311_(0);
		}
		victim.m_7911_(0f);
		victim.m_21153_(0f);
	}
	
	/**
	 * Play attack sweep sounds and a sweep particle in front of the player
	 * 
	 * @param level
	 * @param player
	 */
	public static void sweepAndSound(Level level, Player player) {
		// All three sounds play at eye height (m_20186_ plus m_20192_). The value after m_5720_ is
		// m_6121_ shifted by +0.2, +0.3 and -0.38, and the last argument is 1.0 each time.
		level.m_6263_((Player)null, player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_(), SoundEvents.f_12317_, player.m_5720_(), player.m_6121_() + 0.2F, 1.0F);
		level.m_6263_((Player)null, player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_(), SoundEvents.f_12314_, player.m_5720_(), player.m_6121_() + 0.3F, 1.0F);
			level.m_6263_((Player)null, player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_(), SoundEvents.f_12313_, player.m_5720_(), player.m_6121_() - 0.38F, 1.0F);
		// x and z come from the player's m_146908_ angle in radians and serve both as the
		// particle's offset from the player and as its x/z arguments to m_8767_.
		double x = - Mth.m_14031_(player.m_146908_() * ((float) Math.PI / 180F));
		double z = Mth.m_14089_(player.m_146908_() * ((float) Math.PI / 180F));
		// Only a ServerLevel sends the particle; on any other level only the sounds play.
		if (level instanceof ServerLevel) {
			((ServerLevel) level).m_8767_(ParticleTypes.f_123766_, player.m_20185_() + x, player.m_20227_(0.5D), player.m_20189_() + z, 0, x, 0.0D, z, 0.0D);
		}
	}
	
	/**
	 * amount is a boxed Float, so a null value throws when unboxed on the next line.
	 */
	private static void removeHealth(LivingEntity victim, DamageSource damageSource, Float amount) {
		float damage = amount;
		// For the f_286979_ type, the full amount comes straight off health and armor is still
		// worn; absorption and both reductions are skipped.
		if (damageSource.m_276093_(DamageTypes.f_286979_)) {
			victim.m_21153_(victim.m_21223_() - damage);
			hurtArmor(victim, damage);
		} else {
			// The armor step runs only when either attribute is above 0; with neither, armor is
			// not worn.
			if (victim.m_21133_(Attributes.f_22284_) > 0 || victim.m_21133_(Attributes.f_22285_) > 0) {
				damage = getDamageAfterArmorAbsorb(victim, damageSource, damage);
			}
			damage = getDamageAfterMagicAbsorb(victim, damageSource, damage);
			// The m_6103_ value is subtracted first. When it covers the whole amount, it is lowered
			// by that amount and health does not change. Otherwise it is zeroed and only the
			// remainder comes off health.
			damage -= victim.m_6103_();
			// With m_6103_ at 4, a damage of 6 leaves 2 to take from health, while a damage of 3
			// gives -1, so m_7911_ receives 1.
			if (damage > 0.0F) {
				victim.m_7911_(0f);
				victim.m_21153_(victim.m_21223_() - damage);
			} else {
				victim.m_7911_(-damage);
			}
		}
	}
	
	/**
	 * Reduce damage by armor and armor toughness, wearing down the armor
	 */
	private static float getDamageAfterArmorAbsorb(LivingEntity livingEntity, DamageSource damageSource, float damageAmount) {
		// Armor is worn on the raw amount before either early return, so it takes wear even when
		// the damage is not reduced.
		hurtArmor(livingEntity, damageAmount);
		if (damageSource.m_276093_(DamageTypes.f_286979_)) {
			return damageAmount;
		} else if (damageSource.m_269533_(DamageTypeTags.f_268490_)) {
			return damageAmount;
		}
		else {
			// Reduces using the entity's m_21230_ value and its f_22285_ attribute.
			damageAmount = CombatRules.m_19272_(damageAmount, livingEntity.m_21230_(), (float) livingEntity.m_21133_(Attributes.f_22285_));
			return damageAmount;
		}
	}
	
	/**
	 * Reduce damage by the resistance effect and protection enchantments
	 */
	private static float getDamageAfterMagicAbsorb(LivingEntity livingEntity, DamageSource damageSource, float damageAmount) {
		// The f_286979_ type and the f_268437_ tag bypass both the resistance and enchantment
		// steps.
		if (damageSource.m_276093_(DamageTypes.f_286979_)) {
			return damageAmount;
		}
		
		if (damageSource.m_269533_(DamageTypeTags.f_268437_)) {
			return damageAmount;
		}
		
		if (livingEntity.m_21023_(MobEffects.f_19606_) && !damageSource.m_269533_(DamageTypeTags.f_268630_)) {
			// The level value from m_19564_ gives resistance = (level + 1) * 5 and keeps
			// remaining / 25 of the damage. Level 0 keeps 20/25, so 10 becomes 8, and level 4
			// keeps nothing. Above 4, remaining turns negative and the max clamps the result to 0.
			int resistance = (Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19606_)).m_19564_() + 1) * 5;
			int remaining = 25 - resistance;
			float scaled = damageAmount * remaining;
			float original = damageAmount;
			damageAmount = Math.max(scaled / 25.0F, 0.0F);
			
			float prevented = original - damageAmount;
			// Only a positive reduction below 3.4028235E37 is recorded, which keeps prevented * 10
			// finite. The stat is stored in tenths, so 2.0 prevented is recorded as 20.
			if (prevented > 0.0F && prevented < 3.4028235E37F) {
			   if (livingEntity instanceof ServerPlayer) {
					((ServerPlayer)livingEntity).m_6278_(Stats.f_12988_.m_12902_(Stats.f_12934_), Math.round(prevented * 10.0F));
			   } else if (damageSource.m_7639_() instanceof ServerPlayer) {
					((ServerPlayer)damageSource.m_7639_()).m_6278_(Stats.f_12988_.m_12902_(Stats.f_12930_), Math.round(prevented * 10.0F));
			   }
			}
		}
		
		// A zero or negative amount returns 0 before the enchantment step.
		if (damageAmount <= 0.0F) {
			return 0.0F;
		} else if (damageSource.m_269533_(DamageTypeTags.f_268413_)) {
			return damageAmount;
		}
		else {
			// The protection value is summed by EnchantmentHelper over the m_6168_ stacks for this
			// source; only a positive value reduces the damage.
			int protection = EnchantmentHelper.m_44856_(livingEntity.m_6168_(), damageSource);
			if (protection > 0) {
				damageAmount = CombatRules.m_19269_(damageAmount, protection);
			}
			
			return damageAmount;
		}
	}
	
	public static void hurtArmor(LivingEntity entity, float damageAmount) {
		// The amount is first reduced with the same CombatRules call as the armor step, then
		// divided by 4 and truncated, with a floor of 1. A reduced 10 gives 2, and a reduced 3
		// gives 1.
		damageAmount = CombatRules.m_19272_(damageAmount, entity.m_21230_(), (float) entity.m_21133_(Attributes.f_22285_));
		int damageToArmor = Math.max(1, (int)(damageAmount / 4.0F));
		for (ItemStack armorItemStack : entity.m_6168_()) {
			// Skips stacks that are empty (m_41619_) or for which m_41763_ is false.
			if (!armorItemStack.m_41619_() && armorItemStack.m_41763_()) {
				if (entity instanceof Player player) {
					// Players with m_7500_ true take no armor wear; non-players always do.
					if (!player.m_7500_()) {
						armorItemStack.m_41622_(damageToArmor, player, (p) -> {
				               p.m_21166_(LivingEntity.m_147233_(armorItemStack));
						});
					}
				}
				else {
					armorItemStack.m_41622_(damageToArmor, entity, (p) -> {
			               p.m_21166_(LivingEntity.m_147233_(armorItemStack));
					});
				}
			}
		}
	}
	
	public static void makeSound(@Nullable SoundEvent sound, LivingEntity entity, Float pitch) {
		if (sound != null) {
			// Volume comes from the entity's m_6121_; only the pitch is chosen by the caller.
			entity.m_5496_(sound, entity.m_6121_(), pitch);
		}
	}
	
	public static DamageSource makeDamageSource(@NotNull Entity entity, ResourceKey<DamageType> damageType) {
		// Looks up the damageType key in the f_268580_ registry of the entity's level, and passes
		// entity as the source's entity.
		return new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageType), entity);
	}

	private static void reCreateWitherRose(LivingEntity victim, @Nullable LivingEntity entitySource) {
		// Acts only when a killer exists, its level has m_5776_ false, and the killer is a
		// WitherBoss.
		if (entitySource != null && !entitySource.m_9236_().m_5776_()) {
			boolean canPlaceRose = false;
			
			if (entitySource instanceof WitherBoss) {
				if (entitySource.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
					BlockPos blockpos = victim.m_20183_();
					BlockState blockstate = Blocks.f_50070_.m_49966_();
					// The rose block is placed only when the victim's position passes m_60795_ and
					// the rose state passes m_60710_ there; m_7731_ receives flag 3.
					if (victim.m_9236_().m_8055_(blockpos).m_60795_() && blockstate.m_60710_(victim.m_9236_(), blockpos)) {
							victim.m_9236_().m_7731_(blockpos, blockstate, 3);
							canPlaceRose = true;
					}
				}
				
				// When the game rule is off or placement fails, one f_41951_ item is dropped at
				// the victim's position instead, so each qualifying call yields either the block
				// or the item.
				if (!canPlaceRose) {
					ItemEntity itementity = new ItemEntity(victim.m_9236_(), victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), new ItemStack(Items.f_41951_));
					victim.m_9236_().m_7967_(itementity);
				}
			}
		}
	}
}

/*
 * Gives owned or tameable pets extra protection through Forge event handlers that share state only
 * through each entity's persistent data. Right-clicking with the golden item grants long effects
 * and either tames an untamed animal or sets eatenEGR. The skeletal ingot then sets activatedAOM,
 * and a third item either stores totems in TotemCount or clears FreeLifeCooldown. With both flags
 * set, the tick handler keeps attribute floors, the hurt handler scales damage by
 * protectionAmount, the attack handler cancels hits while hRTR is high, and the death handler
 * cancels death using the free life or a stored totem.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds only the nested subscriber class, and its static members keep no fields, so all buff state
 * lives in entity persistent data.
 */
public class ModBuffEvents {
    @Mod.EventBusSubscriber
    public static class BuffEvent {
        /**
         * Hands the pet to the player by writing the player's m_20148_ id as its owner in each
         * type block that matches. The checks are separate ifs rather than else-if, so an entity
         * matching more than one type runs every matching block. The only caller checks canTame
         * first, so an already owned animal is not reassigned.
         */
        public static void setTamed(Entity pet, Player player) {
            if (pet instanceof TamableAnimal animal) {
                animal.m_7105_(true);
                animal.m_21816_(player.m_20148_());
                animal.m_21837_(false);
                animal.m_21839_(false);
            }
            if (pet instanceof AbstractHorse horse) {
                horse.m_30651_(true);
                horse.m_30586_(player.m_20148_());
            }
            if (pet instanceof Parrot parrot) {
                parrot.m_7105_(true);
                parrot.m_21816_(player.m_20148_());
                parrot.m_21837_(false);
                parrot.m_21839_(false);
            }
        }

        /**
         * True only for a TamableAnimal, AbstractHorse or Parrot whose m_21824_ (for horses
         * m_30614_) check is false. Every other entity, Fox and Axolotl included, gives false, and
         * the interaction handler then routes it to the owner-only upgrades instead of taming.
         */
        public static boolean canTame(Entity pet) {
            if (pet instanceof TamableAnimal entity) {
                return !entity.m_21824_();
            }
            if (pet instanceof AbstractHorse horse) {
                return !horse.m_30614_();
            }
            if (pet instanceof Parrot parrot) {
                return !parrot.m_21824_();
            }
            return false;
        }

        /**
         * Compares the entity's m_21805_ id with the player's m_20148_ id through Objects.equals,
         * so a null owner id gives false against a non-null player id. Any entity that is neither
         * OwnableEntity nor Parrot gives false, which is why callers admit Fox and Axolotl
         * separately.
         */
        public static boolean isSameUUID(Entity pet, Player player) {
            if (pet instanceof OwnableEntity entity) {
                return Objects.equals(entity.m_21805_(), player.m_20148_());
            }
            if (pet instanceof Parrot entity) {
                return Objects.equals(entity.m_21805_(), player.m_20148_());
            }
            return false;
        }

        /**
         * Gate for every handler: only ownable entities, foxes, axolotls and parrots are affected,
         * and all other living entities pass through unchanged.
         */
        public static boolean canApplyBuff(Entity entity) {
            return entity instanceof OwnableEntity || entity instanceof Fox
                    || entity instanceof Axolotl || entity instanceof Parrot;
        }

        /**
         * The three clearing calls run for every qualifying entity that dies, even when death is
         * not cancelled. Revival needs both eatenEGR and activatedAOM, and the two revival paths
         * test FreeLifeCooldown on opposite sides of 1, so at most one applies per death. If the
         * cooldown is above 1 and TotemCount is 0, death proceeds.
         */
        @SubscribeEvent
        public static void onEntityDeath(LivingDeathEvent event) {
            if (canApplyBuff(event.getEntity())) {
                LivingEntity target = event.getEntity();
                target.m_21219_();
                target.m_21220_().clear();
                target.m_21221_().clear();
                if (target.getPersistentData().m_128471_("eatenEGR") && target.getPersistentData().m_128471_("activatedAOM")) {
                    // Revive by consuming a stored totem while the free life is on cooldown
                    if (target.getPersistentData().m_128454_("FreeLifeCooldown") > 1 && target.getPersistentData().m_128454_("TotemCount") > 0) {
                        // Particles and the playsound command only run on a ServerLevel, because
                        // the command dispatcher is reached through its server.
                        if (target.m_9236_() instanceof ServerLevel _level) {
                            _level.m_8767_(ParticleTypes.f_123767_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 99, 0.5, 0.5, 0.5, 1);
                            _level.m_7654_().m_129892_().m_230957_(target.m_20203_().m_81348_(target.m_20182_()).m_81325_(4).m_81324_(), "execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 0.62 1");
                        }
                        event.setCanceled(true);
                        // Restores the entity with m_21153_(6) and m_7911_(8), clears again, then
                        // grants three effects lasting 1800 ticks each.
                        target.m_21153_(6);
                        target.m_7911_(8);
                        target.m_21219_();
                        target.m_21220_().clear();
                        target.m_21221_().clear();
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 1800, 1, false, true));
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1800, 3, false, true));
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1800, 0, false, true));
                        // Each totem revival spends one totem and raises protectionAmount by one
                        // until it reaches 13. For example, 12 becomes 13 and then stays there,
                        // and onHurt turns 13 into a damage factor of 2/15.
                        target.getPersistentData().m_128356_("TotemCount", target.getPersistentData().m_128454_("TotemCount") - 1);
                        if (target.getPersistentData().m_128454_("protectionAmount") < 13)
                            target.getPersistentData().m_128356_("protectionAmount", target.getPersistentData().m_128454_("protectionAmount") + 1);
                    }
                    // Free life, then put it on a cooldown measured in ticks
                    if (target.getPersistentData().m_128454_("FreeLifeCooldown") <= 1) {
                        // Never runs after the totem path, because that path needs
                        // FreeLifeCooldown above 1 and leaves it unchanged. Storing 3601 means the
                        // tick handler must run 3600 times before the counter is back at 1 and the
                        // free life is ready again.
                        event.setCanceled(true);
                        target.m_21153_(1);
                        target.getPersistentData().m_128356_("FreeLifeCooldown", 3 * 1200 + 1);
                    }
                }
            }
        }

        /**
         * Runs every tick for every qualifying entity whatever its flags, so counters keep
         * draining and negative values are reset to 0 even before eatenEGR and activatedAOM are
         * set.
         */
        @SubscribeEvent
        public static void onEntityTicking(LivingEvent.LivingTickEvent event) {
            if (canApplyBuff(event.getEntity())) {
                LivingEntity target = event.getEntity();
                if (target.getPersistentData().m_128454_("protectionAmount") < 0) target.getPersistentData().m_128356_("protectionAmount", 0);
                if (target.getPersistentData().m_128454_("TotemCount") < 0) target.getPersistentData().m_128356_("TotemCount", 0);
                // hRTR is decremented before it is capped, so the 20 written by onHurt reads 19
                // after the next tick. The cap only changes a value that was above 21 before the
                // tick.
                if (target.getPersistentData().m_128454_("hRTR") > 0) target.getPersistentData().m_128356_("hRTR", target.getPersistentData().m_128454_("hRTR") - 1);
                if (target.getPersistentData().m_128454_("hRTR") > 20) target.getPersistentData().m_128356_("hRTR", 20);
                if (target.getPersistentData().m_128471_("eatenEGR") && target.getPersistentData().m_128471_("activatedAOM")) {
                    // Adds 1 to the m_21223_ value whenever f_19797_ is a multiple of 20, that
                    // value is above 1 and m_6084_ is true. An entity left at exactly 1 by the
                    // free life therefore gains nothing from this step.
                    if (target.f_19797_ % 20 == 0 && target.m_21223_() > 1 && target.m_6084_())
                        target.m_21153_(target.m_21223_() + 1);
                    // Each present attribute whose m_22115_ value is below its floor is set to
                    // that floor through m_22100_. The null check skips an attribute the entity
                    // lacks, and values already above a floor are left alone.
                    if (target.m_21051_(Attributes.f_22276_) != null && Objects.requireNonNull(target.m_21051_(Attributes.f_22276_)).m_22115_() < 80)
                        Objects.requireNonNull(target.m_21051_(Attributes.f_22276_)).m_22100_(80);
                    if (target.m_21051_(Attributes.f_22281_) != null && Objects.requireNonNull(target.m_21051_(Attributes.f_22281_)).m_22115_() < 10)
                        Objects.requireNonNull(target.m_21051_(Attributes.f_22281_)).m_22100_(10);
                    if (target.m_21051_(Attributes.f_22284_) != null && Objects.requireNonNull(target.m_21051_(Attributes.f_22284_)).m_22115_() < 20)
                        Objects.requireNonNull(target.m_21051_(Attributes.f_22284_)).m_22100_(20);
                    if (target.m_21051_(Attributes.f_22285_) != null && Objects.requireNonNull(target.m_21051_(Attributes.f_22285_)).m_22115_() < 20)
                        Objects.requireNonNull(target.m_21051_(Attributes.f_22285_)).m_22100_(20);
                    if (target.m_21051_(Attributes.f_22281_) != null && Objects.requireNonNull(target.m_21051_(Attributes.f_22281_)).m_22115_() < 10)
                        Objects.requireNonNull(target.m_21051_(Attributes.f_22281_)).m_22100_(10);
                    // The 0.45 floor is applied only to AbstractHorse targets.
                    if (target instanceof AbstractHorse && target.m_21051_(Attributes.f_22279_) != null && Objects.requireNonNull(target.m_21051_(Attributes.f_22279_)).m_22115_() < 0.45)
                        Objects.requireNonNull(target.m_21051_(Attributes.f_22279_)).m_22100_(0.45);
                }
                // Counts down to 0 and stops there, and the death handler treats both 0 and 1 as
                // ready.
                if (target.getPersistentData().m_128454_("FreeLifeCooldown") > 0)
                    target.getPersistentData().m_128356_("FreeLifeCooldown", target.getPersistentData().m_128454_("FreeLifeCooldown") - 1);
            }
        }

        /**
         * Only main-hand interactions are handled, so the off-hand event does nothing here. Three
         * held-item checks on the stack from m_21205_ follow in sequence, and one stack can match
         * only one of the items.
         */
        @SubscribeEvent
        public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
            Player player = event.getEntity();
            if (canApplyBuff(event.getTarget()) && event.getHand() == InteractionHand.MAIN_HAND) {
                LivingEntity target = (LivingEntity) event.getTarget();
                if (player.m_21205_()
                        .m_41720_() == ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get()) {
                    // Particles appear only when m_21223_ is more than 0.1 below m_21233_. The
                    // effects, sound and item use below happen either way.
                    if (target.m_21223_() + 0.1 < target.m_21233_()) {
                        if (player.m_9236_() instanceof ServerLevel _level) {
                            _level.m_8767_(ParticleTypes.f_123750_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + 0.5, target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                            _level.m_8767_(ParticleTypes.f_123750_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + 0.5, target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                            _level.m_8767_(ParticleTypes.f_123750_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + 0.5, target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                        }
                    }
                    // Each effect lasts 20 * 60 * 10 = 12000 ticks, and the first uses amplifier
                    // 255 / 2, which integer division makes 127.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20 * 60 * 10, 255 / 2, false, true));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20 * 60 * 10, 3, false, true));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20 * 60 * 10, 2, false, true));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 20 * 60 * 10, 1, false, true));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 20 * 60 * 10, 2, false, true));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 20 * 60 * 10, 0, false, true));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 20 * 60 * 10, 1, false, true));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20 * 60 * 10, 0, false, true));
                    player.m_9236_().m_245747_(player.m_20183_(), SoundEvents.f_11912_, SoundSource.PLAYERS, 0.62F, 1.162F, true);
                    // One item is used unless m_7500_ is true, even when the target ends up
                    // neither tamed nor upgraded.
                    if (!player.m_7500_())
                        player.m_21205_().m_41764_(player.m_21205_().m_41613_() - 1);
                    if (!canTame(target)) {
                        // An untameable target gets eatenEGR only when the player has
                        // isUltimateLifeForm and either owns the target or it is a Fox or Axolotl.
                        // The sound plays only the first time, while the flag is rewritten on
                        // every use.
                        if (player.getPersistentData().m_128471_("isUltimateLifeForm") && (isSameUUID(target, player) || target instanceof Fox || target instanceof Axolotl)) {
                            if (!target.getPersistentData().m_128471_("eatenEGR"))
                                if (player.m_9236_() instanceof ServerLevel _level) {
                                    _level.m_245803_(target, target.m_20183_(), SoundEvents.f_12644_,
                                            SoundSource.NEUTRAL, 0.62F, 1);
                                }
                            target.getPersistentData().m_128379_("eatenEGR", true);
                        }
                    } else if (canTame(target)) {
                        // An untamed animal is made the player's pet instead and does not get
                        // eatenEGR on this use, so a second golden item is needed after taming.
                        setTamed(target, player);
                        if (player.m_9236_() instanceof ServerLevel _level) {
                            _level.m_8767_(ParticleTypes.f_123750_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                            _level.m_8767_(ParticleTypes.f_123750_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                            _level.m_8767_(ParticleTypes.f_123750_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                        }
                    }
                }
                if (player.m_21205_()
                        .m_41720_() == ModItems.METALIZED_SKELETAL_INGOT.get()) {
                    // The ingot needs eatenEGR to be set already, so the golden item must come
                    // first. The ingot is used only while activatedAOM is still false, so repeated
                    // clicks cost nothing.
                    if (player.getPersistentData().m_128471_("isUltimateLifeForm") && target.getPersistentData().m_128471_("eatenEGR") && !canTame(target) && (isSameUUID(target, player) || target instanceof Fox || target instanceof Axolotl)) {
                        if (!target.getPersistentData().m_128471_("activatedAOM")) {
                            if (player.m_9236_() instanceof ServerLevel _level) {
                                _level.m_245803_(target, target.m_20183_(), SoundEvents.f_12556_,
                                        SoundSource.NEUTRAL, 0.62F, 1);
                                _level.m_8767_(ParticleTypes.f_123755_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                                _level.m_8767_(ParticleTypes.f_123755_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                                _level.m_8767_(ParticleTypes.f_123755_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                            }
                            if (!player.m_7500_())
                                player.m_21205_().m_41764_(player.m_21205_().m_41613_() - 1);
                        }
                        target.getPersistentData().m_128379_("activatedAOM", true);
                    }
                }
                if (player.m_21205_()
                        .m_41720_() == Items.f_42747_) {
                    // With both flags set on an owned target, or on a Fox or Axolotl, one use
                    // either clears a running FreeLifeCooldown or stores a totem, never both. For
                    // example, at FreeLifeCooldown 2000 the counter drops to 0 and TotemCount is
                    // unchanged.
                    if (target.getPersistentData().m_128471_("eatenEGR") && target.getPersistentData().m_128471_("activatedAOM")) {
                        if (!canTame(target)) {
                            if ((isSameUUID(target, player) || target instanceof Fox || target instanceof Axolotl)) {
                                if (target.getPersistentData().m_128454_("FreeLifeCooldown") > 1) {
                                    target.getPersistentData().m_128356_("FreeLifeCooldown", 0);
                                    if (player.m_9236_() instanceof ServerLevel _level) {
                                        _level.m_245803_(target, target.m_20183_(), SoundEvents.f_11897_,
                                                SoundSource.NEUTRAL, 1.62F, 1);
                                    }
                                    if (!player.m_7500_())
                                        player.m_21205_().m_41764_(player.m_21205_().m_41613_() - 1);
                                } else if (player.m_7500_() || target.getPersistentData().m_128454_("TotemCount") < 5) {
                                    if (player.m_9236_() instanceof ServerLevel _level) {
                                        _level.m_245803_(target, target.m_20183_(), SoundEvents.f_12275_,
                                                SoundSource.NEUTRAL, 0.62F, 1);
                                        _level.m_8767_(ParticleTypes.f_123748_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                                        _level.m_8767_(ParticleTypes.f_123748_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                                        _level.m_8767_(ParticleTypes.f_123748_, target.m_20182_().f_82479_, target.m_20182_().f_82480_ + target.m_20192_(), target.m_20182_().f_82481_, 3, 0.5, 0, 0.5, 3);
                                    }
                                    if (!player.m_7500_()) {
                                        player.m_21205_().m_41764_(player.m_21205_().m_41613_() - 1);
                                        if (target.getPersistentData().m_128454_("TotemCount") < 5)
                                            target.getPersistentData().m_128356_("TotemCount", target.getPersistentData().m_128454_("TotemCount") + 1);
                                    } else
                                        target.getPersistentData().m_128356_("TotemCount", target.getPersistentData().m_128454_("TotemCount") + 1);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Damage is capped at 1024 and cut to 95%. With both flags it is then multiplied by 0.73
         * and by 1 - p / (p + 2) = 2 / (p + 2), where p is protectionAmount. Example: 20 damage
         * with p = 2 becomes 19, then 13.87, then 6.935.
         */
        @SubscribeEvent
        public static void onHurt(LivingHurtEvent event) {
            if (canApplyBuff(event.getEntity())) {
                LivingEntity target = event.getEntity();
                if (event.getAmount() > 1024)
                    event.setAmount(1024);
                event.setAmount(event.getAmount() * 0.95F);
                if (target.getPersistentData().m_128471_("eatenEGR") && target.getPersistentData().m_128471_("activatedAOM")) {
                    event.setAmount(event.getAmount() * 0.73F);
                    event.setAmount(event.getAmount() * (1f - (float) event.getEntity().getPersistentData().m_128454_("protectionAmount") / (event.getEntity().getPersistentData().m_128454_("protectionAmount") + 2)));
                }
                // Every hurt event resets hRTR to 20, which opens the window in which onDamage
                // cancels attacks.
                target.getPersistentData().m_128356_("hRTR", 20);
            }
        }

        @SubscribeEvent
        public static void onDamage(LivingAttackEvent event) {
            if (canApplyBuff(event.getEntity())) {
                LivingEntity target = event.getEntity();
                // Ignore further attacks shortly after being hurt
                if (target.getPersistentData().m_128471_("eatenEGR")) {
                    // Cancels while hRTR is 11 to 20. After onHurt writes 20, the tick handler
                    // lowers it by one per tick, so attacks are refused for about ten ticks.
                    if (target.getPersistentData().m_128471_("activatedAOM") && target.getPersistentData().m_128454_("hRTR") - 10 > 0)
                        event.setCanceled(true);
                }
            }
        }
    }
}

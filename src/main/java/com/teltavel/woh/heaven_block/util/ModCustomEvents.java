/*
 * Hooks the mod's gameplay rules into Forge events. At common setup, init widens the bounds of the
 * RangedAttribute entries in ATTRIBUTES and registers handler objects on MinecraftForge.EVENT_BUS.
 * The nested MobEvents and JoJoReferencedEvents classes also carry @Mod.EventBusSubscriber and
 * hold static handlers for death drops, tossed items, boss and guardian damage, player cloning,
 * per-tick status flags, harvesting, extra drops and fall damage. Handlers pass state to each
 * other through entity persistent data keys such as storedDeathItems, idleTicks, ticksSinceCombat,
 * recentlyHit and the spin-user flags, which one event writes and a later one reads. needToProcess
 * picks the items held back across a death, and shouldProtect picks the items made hard to lose
 * when tossed.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.block.SoDenseCoalBlock;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.item.combat.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.MetalizedSkeletalArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.WitherizedDiamondArmorItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.MetalizedSkeletalBowItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.WitherizedDiamondBowItem;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

/**
 * Subscribes on the mod bus, so only lifecycle events reach this outer class; game events go to
 * the nested classes and to the objects init registers on the Forge bus.
 */
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCustomEvents 
{
	/**
	 * Runs at common setup with HIGHEST priority, so it runs before lower-priority common-setup
	 * listeners on this bus. It changes the attribute bounds first and then registers the handler
	 * objects.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void init(FMLCommonSetupEvent event) 
	{
		// Starts the Forge bus before anything is registered on it; joinWorld repeats the same
		// call whenever a player joins a level.
		MinecraftForge.EVENT_BUS.start();
		
		// Widen the bounds of the listed ranged attributes
		for (Attribute attribute : ATTRIBUTES)
		{
			// f_22276_ is cast without an instanceof check and gets 0 in f_22307_ and 65536 in
			// f_22308_. Any other RangedAttribute in the list gets Long.MIN_VALUE and
			// Long.MAX_VALUE, widened to doubles of about -9.22e18 and 9.22e18. Entries that are
			// not RangedAttribute are left alone.
			if (attribute == Attributes.f_22276_)
			{
				((RangedAttribute) attribute).f_22307_ = 0.0D;
				((RangedAttribute) attribute).f_22308_ = 65536;
			}
			else if (attribute instanceof RangedAttribute)
			{
				((RangedAttribute) attribute).f_22307_ = Long.MIN_VALUE;
				((RangedAttribute) attribute).f_22308_ = Long.MAX_VALUE;
			}
		}
		
		// From here on init only hands objects to the Forge bus: first this file's two handler
		// classes, then the handler classes of the armor, bow, sword, ring, guardian, boss, fuel
		// block and buff types.
		MinecraftForge.EVENT_BUS.register(new MobEvents());
		MinecraftForge.EVENT_BUS.register(new JoJoReferencedEvents());
		MinecraftForge.EVENT_BUS.register(new MetalizedSkeletalArmorItem.skeletalAbilityHandler());
		MinecraftForge.EVENT_BUS.register(new WitherizedDiamondArmorItem.witherizedAbilityHandler());
		MinecraftForge.EVENT_BUS.register(new HebiumArmorItem.abilityHandler());
		MinecraftForge.EVENT_BUS.register(new HebiumSwordItem.SwordUtils());
		MinecraftForge.EVENT_BUS.register(new ObaHebiumRingItem.ObaHebun());
		MinecraftForge.EVENT_BUS.register(new ArmorGuardianEntity.ArmorGuardianEventHandler());
		MinecraftForge.EVENT_BUS.register(new SwordGuardianEntity.SwordGuardianEventHandler());
		MinecraftForge.EVENT_BUS.register(new ToolBossEntity.ToolBossEventHandler());
		MinecraftForge.EVENT_BUS.register(new BattleBossEntity.BattleBossEventHandler());
		MinecraftForge.EVENT_BUS.register(new SoDenseCoalBlock.ModFuels());
		MinecraftForge.EVENT_BUS.register(new MetalizedSkeletalBowItem.skeletalBowAbilityHandler());
		MinecraftForge.EVENT_BUS.register(new WitherizedDiamondBowItem.witherizedBowAbilityHandler());
		MinecraftForge.EVENT_BUS.register(new ModBuffEvents.BuffEvent());
	}
	
	private static final String nuhUh = "ABC = Jane Example";
	
	/**
	 * Client-only mod-bus subscriber. On client setup it asks ModHelper to add the custom item
	 * properties; ForgeBusEvents.clientLoad makes the same call.
	 */
	@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientModEvents 
	{
		@SubscribeEvent
		public static void onClientSetup(FMLClientSetupEvent event) 
		{
			ModHelper.addCustomItemProperties();
		}
						
	} 
	
	/**
	 * Client only. Writes each entry of CREDIT_LINES to the log at info level once loading
	 * completes.
	 */
	@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class OnLoadingComplete
	{
		@SubscribeEvent
		public static void onLoadComplete(FMLLoadCompleteEvent event)
		{
			for (String line : CREDIT_LINES) LogUtils.getLogger().info(line);
		}
	}
		
		
	/**
	 * Forge-bus subscriber (the annotation's default bus) for keeping items across death, boss and
	 * guardian damage rules, boss and guardian kill rewards, and protection for tossed items.
	 */
	@Mod.EventBusSubscriber
	public static class MobEvents
	{		
		// Items held back from a player's death drops, in the player's own saved data
		public static class DeathItemStorage 
		{
			/**
			 * The key of the list in the player's persisted data, which Forge copies to the new
			 * Player object made on respawn and saves with the player, so the entry lasts through
			 * a restart and stays in its world. Entries are added in retrievalEvent and removed in
			 * onPlayerClone.
			 */
			public static final String STORED_ITEMS = "storedDeathItems";
		}

		// Pulls the mod's items out of a dying player's drops and stores copies of them
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void retrievalEvent(LivingDropsEvent event) {
			// Runs at HIGHEST priority, so the matching stacks leave the drop list before
			// lower-priority LivingDropsEvent listeners, such as the reward handlers in this file,
			// see the list. Deaths of anything that is not a Player pass through untouched.
			if (event.getEntity() instanceof Player) {
				Player player = (Player) event.getEntity();
				// Collects copies during the scan and writes them only after it, so nothing is
				// stored for a death that drops no matching item.
				List<ItemStack> keptList = new ArrayList<>();

				// Use an iterator to remove specific items
				Iterator<ItemEntity> items = event.getDrops().iterator();
				while (items.hasNext()) {
					ItemEntity drop = items.next();
					ItemStack stack = drop.m_32055_();

					// If it needs protection, save a copy and remove it from the drops
					if (needToProcess(stack)) {
						// needToProcess matches by item only, so a stack of any count is kept
						// whole. The copy is taken before the ItemEntity leaves the list, and only
						// the copy is stored.
						keptList.add(stack.m_41777_());
						// Removing through the iterator lets the drop list shrink during the loop
						// without a ConcurrentModificationException.
						items.remove();
					}
				}

				// Store the copies so we can give them back in onPlayerClone
				if (!keptList.isEmpty()) {
					// This appends rather than replaces, so if drops are collected twice before
					// the clone, both batches come back. An empty keptList leaves the data
					// untouched, so no empty entry is made.
					CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
					// The 10 asks for a list of compound entries, which is the NBT type id for a
					// compound tag; each saved stack is one compound.
					ListTag stored = persisted.m_128437_(DeathItemStorage.STORED_ITEMS, 10);
					for (ItemStack kept : keptList) {
						// Each kept stack is written into its own new CompoundTag and appended.
						// The stacks were removed from the drops, so these compounds are now their
						// only record.
						stored.add(kept.m_41739_(new CompoundTag()));
					}
					// The list and then the persisted compound are put back explicitly, so the
					// entry is saved whether the earlier reads returned tags already attached to
					// the data or fresh ones.
					persisted.m_128365_(DeathItemStorage.STORED_ITEMS, stored);
					player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
				}
			}
		}

		// Gives the stored stacks back to the respawned player
		@SubscribeEvent
		public static void onPlayerClone(PlayerEvent.Clone event) {
			// Reads from the new Player, not the original, because the stored list travels to the
			// respawned object under PERSISTED_NBT_TAG, as described on DeathItemStorage.
			if (event.isWasDeath()) {
				Player newPlayer = event.getEntity();
				CompoundTag persisted = newPlayer.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);

				// The entry is read and removed at once, so the stacks are handed back only once.
				// Clones that are not deaths skip this and leave any entry in place.
				ListTag items = persisted.m_128437_(DeathItemStorage.STORED_ITEMS, 10);
				// items still holds the list that was read out, so removing the key first does not
				// affect the loop below. Any later death clone finds nothing to return until
				// retrievalEvent stores a new batch.
				persisted.m_128473_(DeathItemStorage.STORED_ITEMS);
				if (!items.isEmpty()) {
					for (int i = 0; i < items.size(); i++) {
						// Entries come back in the order they were appended, so several batches
						// from repeated drop events return oldest first.
						ItemStack stack = ItemStack.m_41712_(items.m_128728_(i));
						// Add to inventory; if full, drop at feet
						if (!newPlayer.m_150109_().m_36054_(stack)) {
							newPlayer.m_36176_(stack, false);
						}
					}
				}
			}
		}

		/**
		 * Each Player joining a level triggers another start call on the Forge bus; other entities
		 * are ignored.
		 */
		@SubscribeEvent
		public static void joinWorld(EntityJoinLevelEvent event)
		{
			if (event.getEntity() instanceof Player) 
			{
				MinecraftForge.EVENT_BUS.start();
			}
		}
		
		/**
		 * Rewards a BattleBossEntity that kills a player. The player must not be in the ultimate
		 * armor and must not have an active ring. The boss's m_21223_ value is raised through
		 * m_21153_ by an amount set by difficulty.
		 */
		@SubscribeEvent
		public static void onPlayerDeath(LivingDeathEvent event) 
		{
			if (!(event.getEntity() instanceof Player))
				return;

			if (event.getEntity() instanceof Player) 
			{
				Player player = (Player) event.getEntity();
				String key = ObaHebiumRingItem.ObaHebun.playerKey(player);

				if (!HebiumArmorItem.abilityHandler.isInUltimateArmor(player)) 
				{
					// The reward is skipped only when the player's key is in the activated-ring
					// set and ringOn also holds; either one alone does not stop it.
					if (!ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) || !ObaHebiumRingItem.ObaHebun.ringOn(player)) 
					{
						if (event.getSource().m_7639_() instanceof BattleBossEntity) 
						{
							final BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
							
							// The three checks are separate ifs, but a level has one difficulty,
							// so at most one adds and PEACEFUL adds nothing. HARD adds 500
							// whatever m_6162_ says. NORMAL adds 100 when m_6162_ is false.
							if (player.m_9236_().m_46791_() == Difficulty.HARD) 
							{
								boss.m_21153_(boss.m_21223_() + 500);
							}
							if (player.m_9236_().m_46791_() == Difficulty.NORMAL && !boss.m_6162_()) 
							{
								boss.m_21153_(boss.m_21223_() + 100);
							}
							// EASY adds 50 only when m_6162_ is false, m_46461_ on the boss's
							// level is false, and m_21223_ is above half of m_21233_. For example,
							// with m_21233_ 1000, a boss at 600 passes and goes to 650, while one
							// at 500 does not.
							if (player.m_9236_().m_46791_() == Difficulty.EASY && !boss.m_6162_() && boss.m_21223_() > (boss.m_21233_() / 2)) 
							{
								if (!boss.m_9236_().m_46461_()) 
								{
									boss.m_21153_(boss.m_21223_() + 50);
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Handles non-players hurt by a source whose m_7639_ is a BattleBossEntity. On HARD with
		 * m_6162_ false it first calls simulateHurtLiving with positive infinity. On every
		 * difficulty it then calls m_21219_ and sets f_19802_ to 0.
		 */
		@SubscribeEvent
		public static void onNonPlayerEntityGetHurt(LivingHurtEvent event) 
		{
			if (event.getEntity() instanceof Player)
				return;

			if (event.getEntity() instanceof LivingEntity) 
			{
				if (event.getSource().m_7639_() instanceof BattleBossEntity) 
				{
					BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
					LivingEntity livingBy = event.getEntity();
					
					if ((livingBy).m_9236_().m_46791_() == Difficulty.HARD && !boss.m_6162_()) 
					{
						ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), Float.POSITIVE_INFINITY);
					}
					
					event.getEntity().m_21219_();
					event.getEntity().f_19802_ = 0;
				}
			}
		}

		/**
		 * Runs for players and non-players alike. The amount it changes is also multiplied in
		 * damageBooster. Only multiplication is used, so the result does not depend on which
		 * listener runs first. A ToolBossEntity hit of 10 on HARD ends at 10 × 4 × 3 × 2 = 240.
		 */
		@SubscribeEvent
		public static void onEntityGetHurt(LivingHurtEvent event) 
		{
			LivingEntity livingBy = event.getEntity();
			
			// damageSkipper is read from the hurt entity, not the boss. At 915 or more, a
			// BattleBossEntity hit is scaled by 1.62, so 10 becomes 16.2 before the other factors.
			if (event.getSource().m_7639_() instanceof BattleBossEntity && livingBy.getPersistentData().m_128454_("damageSkipper") >= 915) 
			{
				event.setAmount(event.getAmount() * 1.62f);
			}
			
			if ((livingBy).m_9236_().m_46791_() == Difficulty.HARD) 
			{
				// On HARD, a BattleBossEntity source also brings an extra simulateHurtLiving call
				// with positive infinity; the event's own amount is left as it is.
				if (event.getSource().m_7639_() instanceof BattleBossEntity boss) 
				{
					ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), Float.POSITIVE_INFINITY);
				}

				if (event.getSource().m_7639_() instanceof ToolBossEntity) 
				{
					event.setAmount(event.getAmount() * 2);
				}
			}
		}

		/**
		 * Handles non-players attacked by a BattleBossEntity source. The same event also reaches
		 * onLivingBeingAttacked, which adds its own calls, so the effects of both methods stack on
		 * one attack.
		 */
		@SubscribeEvent
		public static void onLivingAttacked(LivingAttackEvent event) 
		{
			if (event.getEntity() instanceof Player)
				return;

			if (event.getEntity() instanceof LivingEntity) 
			{
				if (event.getSource().m_7639_() instanceof BattleBossEntity) 
				{
					BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
					LivingEntity livingBy = event.getEntity();
					
					// m_7911_(0) and m_21219_ run before the simulated hits. Then come 50 unless
					// the difficulty is EASY, 200 on every difficulty, and positive infinity on
					// HARD when m_6162_ is false.
					livingBy.m_7911_(0.0F);
					livingBy.m_21219_();

					if (livingBy.m_9236_().m_46791_() != Difficulty.EASY) 
					{
						ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), 50);
					}

					ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), 200);

					if ((livingBy).m_9236_().m_46791_() == Difficulty.HARD && !boss.m_6162_()) 
					{
						ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), Float.POSITIVE_INFINITY);
					}

					// MobEffectInstance takes duration, amplifier, ambient and visible in that
					// order. This is 200 ticks of f_19615_ at amplifier 2 with both flags false,
					// and f_19802_ is then reset to 0.
					livingBy.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 2, false, false));
					livingBy.f_19802_ = 0;
				}
			}
		}

		/**
		 * Handles attacks on players. Holding RING_POWER_SOURCE in the main hand (m_21205_)
		 * cancels the event, but the method does not return there, so the steps below still run on
		 * the canceled event.
		 */
		@SubscribeEvent
		public static void onPlayerBeingAttacked(LivingAttackEvent event) 
		{
			if (!(event.getEntity() instanceof Player)) 
			{
				return;
			}

			if (event.getEntity() instanceof Player) 
			{
				Player playerLiving = (Player) event.getEntity();
				String key = ObaHebiumRingItem.ObaHebun.playerKey(playerLiving);

				if (playerLiving.m_21205_().m_41720_() == ModItems.RING_POWER_SOURCE.get()) 
				{
					event.setCanceled(true);
				}

				if (!HebiumArmorItem.abilityHandler.isInUltimateArmor(playerLiving)) 
				{
					if (!ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) || ObaHebiumRingItem.ObaHebun.ringOn(playerLiving)) 
					{

						if (event.getSource().m_7639_() instanceof BattleBossEntity) 
						{
							BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
							
							// When m_21223_ is over 20 it is brought down to 20 with m_21153_, and
							// the f_22276_ attribute instance gets m_22100_(20). requireNonNull
							// throws if the player has no such instance.
							if (playerLiving.m_21223_() > 20) 
							{
								playerLiving.m_21153_(20);
								
								(Objects.requireNonNull(playerLiving.m_21051_(Attributes.f_22276_))).m_22100_(20);
							}

							// When m_6162_ is false it calls m_36384_(true), m_7911_(0) and
							// m_21219_. On HARD it adds an infinite hit. Unless the difficulty is
							// EASY, it also clears f_35935_ on m_150110_ and pushes the change
							// with m_6885_.
							if (!boss.m_6162_()) 
							{
								playerLiving.m_36384_(true);
								
								playerLiving.m_7911_(0.0F);

								event.getEntity().m_21219_();

								if ((playerLiving).m_9236_().m_46791_() == Difficulty.HARD) 
								{
									ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), Float.POSITIVE_INFINITY);
								}

								if (playerLiving.m_9236_().m_46791_() != Difficulty.EASY) 
								{
									playerLiving.m_150110_().f_35935_ = false;
									playerLiving.m_6885_();

									// The hit size depends on m_21223_ at this point: over 20 it
									// is m_21223_ minus 12, so 30 gives 18; otherwise it is a flat
									// 8.
									if (playerLiving.m_21223_() > 20) 
									{
										ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), (playerLiving.m_21223_() - 12f));
									} 
									else 
									{
										ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), 8);
									}
								}

								// Adds 2 when the boss is below half: m_21223_ × 2 < m_21233_.
								// With m_21233_ 1000, 499 passes (998) and 500 does not (1000).
								if ((boss.m_21223_() * 2) < boss.m_21233_()) 
								{
									ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_),
											2);
								}

							} 
							else 
							{
								// When m_6162_ is true, HARD still gets the infinite hit, and any
								// difficulty other than EASY gets 2.
								if ((playerLiving).m_9236_().m_46791_() == Difficulty.HARD) 
								{
									ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), Float.POSITIVE_INFINITY);
								}

								if ((playerLiving).m_9236_().m_46791_() != Difficulty.EASY) 
								{
									ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), 2);
								}
							}

							// 1 is dealt on every path that reached this point. Another 2 is dealt
							// when the boss is below a third: with m_21233_ 1000, 333 passes (999
							// < 1000) and 334 does not (1002).
							ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), 1);

							if ((boss.m_21223_() * 3) < boss.m_21233_()) 
							{
								ModHelper.simulateHurtLiving(playerLiving, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), 2);
							}
						}
					}
				}
			}
		}

		/**
		 * Runs for every attacked entity, players included, alongside onLivingAttacked and
		 * onPlayerBeingAttacked for the same event. Each source check is a separate if, and each
		 * calls simulateHurtLiving with a damage source built from the event's m_7639_.
		 */
		@SubscribeEvent
		public static void onLivingBeingAttacked(LivingAttackEvent event) 
		{
			if (event.getEntity() == null)
				return;

			LivingEntity livingBy = event.getEntity();
			
			// A guardian source deals 7 to anything and 14 more to non-players, so a non-player
			// takes 21 in simulated hits from this block.
			if (event.getSource().m_7639_() instanceof SwordGuardianEntity || event.getSource().m_7639_() instanceof ArmorGuardianEntity) 
			{
				ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(), DamageTypes.f_286979_), 7);

				if (!(livingBy instanceof Player)) 
				{
					ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(), DamageTypes.f_286979_),14);
				}
			}

			// On HARD, a ToolBossEntity source first removes f_19606_ from the target. It then
			// deals 10 to anything and 20 more to non-players.
			if (event.getSource().m_7639_() instanceof ToolBossEntity) 
			{
				if ((livingBy).m_9236_().m_46791_() == Difficulty.HARD) 
				{
					livingBy.m_21195_(MobEffects.f_19606_);
				}

				ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(), DamageTypes.f_286979_),10);

				if (!(livingBy instanceof Player)) 
				{
					ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(), DamageTypes.f_286979_), 20);
				}
			}

			// For a BattleBossEntity source, HARD removes f_19606_ and adds an infinite hit.
			// f_19802_ is set to 0 before the 2 and again before the 10, and the 10 needs m_6162_
			// to be false. Non-players take another 24.
			if (event.getSource().m_7639_() instanceof BattleBossEntity) 
			{
				BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
				
				if ((livingBy).m_9236_().m_46791_() == Difficulty.HARD) 
				{
					livingBy.m_21195_(MobEffects.f_19606_);
					ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(), DamageTypes.f_286979_), Float.POSITIVE_INFINITY);
				}

				livingBy.f_19802_ = 0;
				
				ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(), DamageTypes.f_286979_), 2);

				if (!boss.m_6162_()) 
				{
					livingBy.f_19802_ = 0;
					
					ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(),
							DamageTypes.f_286979_), 10);
				}

				if (!(livingBy instanceof Player)) 
				{
					ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(event.getSource().m_7639_(),
							DamageTypes.f_286979_), 24);
				}
			}

			// A second BattleBossEntity check. On HARD, when the boss's own damageSkipper is 916
			// or more, one more infinite hit is added; here the key is read from the boss, unlike
			// onEntityGetHurt.
			if (event.getSource().m_7639_() instanceof BattleBossEntity) 
			{
				if (livingBy.m_9236_().m_46791_() == Difficulty.HARD) 
				{
					if (event.getSource().m_7639_() instanceof BattleBossEntity boss) 
					{
						if (boss.getPersistentData().m_128454_("damageSkipper") >= 916) 
						{
							ModHelper.simulateHurtLiving(livingBy, ModHelper.makeDamageSource(boss, DamageTypes.f_286979_), Float.POSITIVE_INFINITY);
						}
					}
				}
			}
		}

		/**
		 * Each boss or guardian type multiplies the amount by 4, and the two boss types multiply
		 * it by 3 again, so bosses deal 12 times and guardians 4 times. A base of 5 becomes 60 and
		 * 20.
		 */
		@SubscribeEvent
		public static void damageBooster(LivingHurtEvent event) 
		{
			if (event.getSource().m_7639_() instanceof BattleBossEntity || event.getSource().m_7639_() instanceof ToolBossEntity || event.getSource().m_7639_() instanceof ArmorGuardianEntity || event.getSource().m_7639_() instanceof SwordGuardianEntity) 
			{
				event.setAmount(event.getAmount() * 4);
			}
			
			if (event.getSource().m_7639_() instanceof BattleBossEntity || event.getSource().m_7639_() instanceof ToolBossEntity) 
			{
				event.setAmount(event.getAmount() * 3);
			}
		}

		/**
		 * Adds kill rewards. Each boss or guardian block needs the victim recently hit, a Player
		 * as the source's m_7639_, and the f_46135_ game rule on; the Creeper block does not need
		 * the recent hit.
		 */
		@SubscribeEvent
		public static void onLivingDrops(LivingDropsEvent event) 
		{
			if (event.isRecentlyHit() && event.getEntity() instanceof BattleBossEntity && event.getSource().m_7639_() instanceof Player && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
			{
				// Off HARD, the BattleBossEntity always drops the full hebium set: the sword, four
				// armor pieces and the ball.
				if (event.getEntity().m_9236_().m_46791_() != Difficulty.HARD) 
				{
					addDrop(event, new ItemStack(ModItems.HEBIUM_SWORD.get()));
					addDrop(event, new ItemStack(ModItems.HEBIUM_HELMET.get()));
					addDrop(event, new ItemStack(ModItems.HEBIUM_CHESTPLATE.get()));
					addDrop(event, new ItemStack(ModItems.HEBIUM_LEGGINGS.get()));
					addDrop(event, new ItemStack(ModItems.HEBIUM_BOOTS.get()));
					addDrop(event, new ItemStack(ModItems.HEBIUM_BALL.get()));
				}

				// Math.round turns a draw in [0,100) into 0 to 100, so <= 10 passes for raw values
				// below 10.5: 10.49 rounds to 10 and passes, 10.5 rounds to 11 and fails. That is
				// about a 10.5% chance.
				if (Math.round(Math.random() * 100) <= 10) 
				{
					addDrop(event, new ItemStack(ModItems.BATTLE_BOSS_SPAWN_EGG.get()));
				}
			}

			if (event.getEntity() instanceof Creeper && event.getSource().m_7639_() instanceof Player && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
			{
				// This builds the item inline rather than through addDrop, with the same position
				// and m_32060_ call. <= 7 means a raw value below 7.5, about 7.5%.
				if (Math.round(Math.random() * 100) <= 7) 
				{
					ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(), (event.getEntity()).m_20185_(), (event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(),
							new ItemStack(ModItems.RECORD_A_DU_ANH_SANG.get(), 1));

					entityitem.m_32060_();
					
					event.getDrops().add(entityitem);
				}
			}

			if (event.isRecentlyHit() && event.getEntity() instanceof ToolBossEntity && event.getSource().m_7639_() instanceof Player && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
			{
				if (event.getEntity().m_9236_().m_46791_() != Difficulty.HARD) 
				{
					// Scaled by 10, so <= 5 means a raw value below 5.5, a chance of about 55% for
					// the SUPREME_STICK.
					if (Math.round(Math.random() * 10) <= 5) 
					{
						addDrop(event, new ItemStack(ModItems.SUPREME_STICK.get()));
					}

					// The draws pick exactly one tool. The axe comes first at about 33.5%. A fresh
					// draw then gives the pickaxe about 55% of the rest (about 36.6% overall), and
					// the shovel takes what remains (about 29.9%).
					if (Math.round(Math.random() * 100) <= 33) 
					{
						addDrop(event, new ItemStack(ModItems.HEBIUM_AXE.get()));
					} 
					else if (Math.round(Math.random() * 10) <= 5) 
					{
						addDrop(event, new ItemStack(ModItems.HEBIUM_PICKAXE.get()));
					} 
					else 
					{
						addDrop(event, new ItemStack(ModItems.HEBIUM_SHOVEL.get()));
					}
				}

				if (Math.round(Math.random() * 100) <= 10) 
				{
					addDrop(event, new ItemStack(ModItems.TOOL_BOSS_SPAWN_EGG.get()));
				}
			}

			if (event.isRecentlyHit() && event.getEntity() instanceof SwordGuardianEntity && event.getSource().m_7639_() instanceof Player && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
			{
				// <= 1 on a draw scaled by 10 passes for raw values below 1.5, about 15% for the
				// STONE_MASK.
				if (Math.round(Math.random() * 10) <= 1) 
				{
					addDrop(event, new ItemStack(ModItems.STONE_MASK.get()));
				}

				if (Math.round(Math.random() * 100) <= 10) 
				{
					addDrop(event, new ItemStack(ModItems.SWORD_GUARDIAN_SPAWN_EGG.get()));
				}

				// All three stacks are built and enchanted even if none drops. Each gets level 10
				// through m_41663_ and maximumOutput set true in its m_41784_ tag.
				ItemStack w_sword = new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get());
				ItemStack w_bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW.get());
				ItemStack w_paxel = new ItemStack(ModItems.WITHERIZED_DIAMOND_PAXEL.get());

				w_sword.m_41663_(Enchantments.f_44977_, 10);
				w_sword.m_41663_(Enchantments.f_44982_, 10);
				w_sword.m_41663_(Enchantments.f_44983_, 10);
				w_bow.m_41663_(Enchantments.f_44988_, 10);
				w_bow.m_41663_(Enchantments.f_44952_, 10);
				w_paxel.m_41663_(Enchantments.f_44984_, 10);

				w_sword.m_41784_().m_128379_("maximumOutput", true);
				w_bow.m_41784_().m_128379_("maximumOutput", true);
				w_paxel.m_41784_().m_128379_("maximumOutput", true);
				
				// When none of the three flags is set on the dying guardian, exactly one pair
				// drops. The sword pair comes about 40.5% of the time. Otherwise a fresh draw
				// gives the bow pair about 70.5% of the rest (about 41.9% overall), and the paxel
				// pair takes the rest.
				if (!event.getEntity().getPersistentData().m_128471_("dropSword")
						&& !event.getEntity().getPersistentData().m_128471_("dropBow")
						&& !event.getEntity().getPersistentData().m_128471_("dropPaxel")) 
				{
					if (Math.round(Math.random() * 100) <= 40) 
					{
						addDrop(event, w_sword);
						addDrop(event, new ItemStack(Items.f_42393_));
					} 
					else if (Math.round(Math.random() * 100) <= 70) 
					{
						addDrop(event, w_bow);
						addDrop(event, new ItemStack(Items.f_42411_));
					} 
					else 
					{
						addDrop(event, w_paxel);
						addDrop(event, new ItemStack(VanillaAdditionItems.NETHERITE_PAXEL.get()));
					}
				}

				// The flags are checked independently, so each one that is set adds its own pair;
				// two flags give two pairs. This happens only when at least one flag is set,
				// because the random roll above needs all three to be unset.
				if (event.getEntity().getPersistentData().m_128471_("dropSword")) 
				{
					addDrop(event, w_sword);
					addDrop(event, new ItemStack(Items.f_42393_));
				}
				if (event.getEntity().getPersistentData().m_128471_("dropBow")) 
				{
					addDrop(event, w_bow);
					addDrop(event, new ItemStack(Items.f_42411_));
				}
				if (event.getEntity().getPersistentData().m_128471_("dropPaxel")) 
				{
					addDrop(event, w_paxel);
					addDrop(event, new ItemStack(VanillaAdditionItems.NETHERITE_PAXEL.get()));
				}

				// The trophy drops on every qualifying guardian kill, whatever the rolls above
				// did.
				addDrop(event, new ItemStack(ModItems.SWORD_TROPHY.get()));
			}

			if (event.isRecentlyHit() && event.getEntity() instanceof ArmorGuardianEntity && event.getSource().m_7639_() instanceof Player && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
			{
				if (Math.round(Math.random() * 100) <= 10) 
				{
					addDrop(event, new ItemStack(ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get()));
				}
				// FLAWLESS_AJA has about a 15% chance. The gift, the netherite set and the trophy
				// are added on every qualifying kill.
				if (Math.round(Math.random() * 10) <= 1) 
				{
					addDrop(event, new ItemStack(ModItems.FLAWLESS_AJA.get()));
				}

				addDrop(event, new ItemStack(ModItems.ARMOR_GIFT.get()));
				addDrop(event, new ItemStack(ModItems.FULL_SET_OF_NETHERITE.get()));
				addDrop(event, new ItemStack(ModItems.ARMOR_TROPHY.get()));
			}
		}

		/**
		 * Places the given stack at the dead entity's coordinates from m_20185_, m_20186_ and
		 * m_20189_, calls m_32060_, and appends the ItemEntity to the event's drop list. The stack
		 * object passed in is used as it is.
		 */
		private static void addDrop(LivingDropsEvent event, ItemStack drop) 
		{
			ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(), (event.getEntity()).m_20185_(),
					(event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(), drop);
			
			entityitem.m_32060_();
			event.getDrops().add(entityitem);
		}

		/**
		 * Runs at HIGHEST priority on every toss; only stacks shouldProtect accepts are changed.
		 * The tossed ItemEntity first gets m_20331_(true).
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onPlayerDropItem(ItemTossEvent event) 
		{
			ItemStack item = event.getEntity().m_32055_();
			
			if (shouldProtect(item))
			{
				CompoundTag tag = new CompoundTag();
				
				event.getEntity().m_20331_(true);
				// Writing the entity into a fresh tag first keeps all its other saved fields, so
				// reading the edited tag back with m_7378_ changes only Health and Age.
				event.getEntity().m_7380_(tag);
				
				// Health is stored as a short, 10.
				tag.m_128376_("Health", (short) 10);
				// Short.MIN_VALUE is the age value at which an item entity stops counting age, so
				// the item does not despawn.
				tag.m_128376_("Age", Short.MIN_VALUE);
				
				event.getEntity().m_7378_(tag);
			}
		}
	}

	/**
	 * Forge-bus subscriber for the isVampire, isUltimateLifeForm and isAdvancedGoldenSpinUser
	 * flags and the spin learning chain. It also handles NaN repair, damage below the world floor,
	 * harvest rules and more drops.
	 */
	@Mod.EventBusSubscriber
	public static class JoJoReferencedEvents 
	{
		/**
		 * Runs on every clone, death or not. It copies each flag from the original's persistent
		 * data to the new player and raises five attribute instances to floors with m_22100_;
		 * values already above a floor are kept. Because each step only raises, a player with all
		 * three flags ends at the highest floor, 60, for f_22276_.
		 */
		@SubscribeEvent
		public static void onPlayerCloned(PlayerEvent.Clone event) 
		{
			AttributeInstance playerAttr = null;
			
			if (event.getOriginal().getPersistentData().m_128471_("isVampire")) 
			{
				event.getEntity().getPersistentData().m_128379_("isVampire", true);

				// The vampire floors (30, 10, 0.3, 4, 5) apply only without isUltimateLifeForm.
				// m_38705_(0) on m_36324_ also runs only for death clones.
				if (!event.getOriginal().getPersistentData().m_128471_("isUltimateLifeForm")) 
				{
					playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22276_));
					
					if ((playerAttr.m_22115_()) < 30) 
					{
						playerAttr.m_22100_(30);
					}

					playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22281_));
					
					if ((playerAttr.m_22115_()) < 10) 
					{
						playerAttr.m_22100_(10);
					}

					playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22278_));
					
					if ((playerAttr.m_22115_()) < 0.3) 
					{
						playerAttr.m_22100_(0.3);
					}

					playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22284_));
					
					if ((playerAttr.m_22115_()) < 4) 
					{
						playerAttr.m_22100_(4);
					}

					playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22285_));
					
					if ((playerAttr.m_22115_()) < 5) 
					{
						playerAttr.m_22100_(5);
					}

					if (event.isWasDeath()) 
					{
						event.getEntity().m_36324_().m_38705_(0);
					}
				}
			}

			if (event.getOriginal().getPersistentData().m_128471_("isUltimateLifeForm")) 
			{
				event.getEntity().getPersistentData().m_128379_("isUltimateLifeForm", true);

				playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22276_));
				
				if ((playerAttr.m_22115_()) < 60) 
				{
					playerAttr.m_22100_(60);
				}

				playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22281_));
				
				if ((playerAttr.m_22115_()) < 62) 
				{
					playerAttr.m_22100_(62);
				}

				playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22278_));
				
				if ((playerAttr.m_22115_()) < 0.62) 
				{
					playerAttr.m_22100_(0.62);
				}

				playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22284_));
				
				if ((playerAttr.m_22115_()) < 20) 
				{
					playerAttr.m_22100_(20);
				}

				playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22285_));
				
				if ((playerAttr.m_22115_()) < 20) 
				{
					playerAttr.m_22100_(20);
				}

				// m_150378_(0) runs on every ultimate-life-form clone. On a death clone,
				// m_38705_(20) runs, and m_38717_ gets the original's m_38722_ when it lies
				// strictly between 6 and 20, or 20 when it is 20 or more. For example, 12 stays
				// 12, 25 becomes 20, and 5 sets nothing.
				event.getEntity().m_36324_().m_150378_(0);

				if (event.isWasDeath()) 
				{
					event.getEntity().m_36324_().m_38705_(20);

					if (event.getOriginal().m_36324_().m_38722_() > 6
							&& event.getOriginal().m_36324_().m_38722_() < 20) 
					{
						event.getEntity().m_36324_()
								.m_38717_(event.getOriginal().m_36324_().m_38722_());
					}

					if (event.getOriginal().m_36324_().m_38722_() >= 20) 
					{
						event.getEntity().m_36324_().m_38717_(20);
					}
				}
			}

			// The spin-user floors, 24 and 3, are applied whatever other flags the player has, but
			// they only raise values, so higher floors set earlier in this method stay.
			if (event.getOriginal().getPersistentData().m_128471_("isAdvancedGoldenSpinUser")) 
			{
				event.getEntity().getPersistentData().m_128379_("isAdvancedGoldenSpinUser", true);

				playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22276_));
				
				if ((playerAttr.m_22115_()) < 24) 
				{
					playerAttr.m_22100_(24);
				}

				playerAttr = Objects.requireNonNull(event.getEntity().m_21051_(Attributes.f_22281_));
				
				if ((playerAttr.m_22115_()) < 3) 
				{
					playerAttr.m_22100_(3);
				}
			}
		}
		
		/**
		 * Each check returns false early. It returns true only when m_46461_ holds on the level,
		 * m_213856_ is at least 0.5, m_45527_ holds at the raised block position, and slot 3 of
		 * m_36052_ is empty by m_41619_.
		 */
		public static boolean shouldBurn(Player player)
		{
			if (!player.m_9236_().m_46461_())
			{
				return false;
			}

			if (player.m_213856_() < 0.5)
			{
				return false;
			}

			// The block y is the player's block y plus m_20192_, cast to int. With y 64 and
			// m_20192_ 1.62 the sum is 65.62, so block 65 is checked.
			if (!player.m_9236_().m_45527_(new BlockPos(
					player.m_20183_().m_123341_(), (int) (player.m_20183_().m_123342_() + player.m_20192_()), player.m_20183_().m_123343_())))
			{
				return false;
			}

			return player.m_150109_().m_36052_(3).m_41619_();
		}

		/**
		 * Reads the isVampire flag that onPlayerCloned carries across clones;
		 * onPlayerAbilitiesUpdate, onEntityHurt and onPlayerFall branch on it.
		 */
		public static boolean playerVampires(Player player) 
		{
			return player.getPersistentData().m_128471_("isVampire");
		}

		public static boolean playerUltimateLifeForms(Player player) 
		{
			return player.getPersistentData().m_128471_("isUltimateLifeForm");
		}
		
		public static boolean playerSpinUsers(Player player)
		{
			return player.getPersistentData().m_128471_("isAdvancedGoldenSpinUser");
		}
		
		/**
		 * Works only on the server side, where m_5776_ is false. While the flag holds, each tick
		 * sets f_35936_ true and pushes it with m_6885_. It raises f_36110_ to 98 when m_5803_
		 * holds, keeps f_20922_ at 3 or more, and records givenFlight.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void specialULFHandler(LivingEvent.LivingTickEvent event)
		{
			if (event.getEntity() instanceof Player)
			{
				final Player player = (Player)event.getEntity();
				final boolean kars = playerUltimateLifeForms(player);
				final boolean ulfFlight = player.getPersistentData().m_128471_("givenFlight");
				
				if (!player.m_9236_().m_5776_())
				{
					if (kars)
					{
						player.m_150110_().f_35936_ = true;
						player.m_6885_();
						
						if (player.m_5803_() && player.f_36110_ < 98)
						{
							player.f_36110_ = 98;
						}
						
						if (player.f_20922_ < 3)
						{
							player.f_20922_ = 3;
						}
						
						player.getPersistentData().m_128379_("givenFlight", true);
					}
					
					// When givenFlight is set but the flag is gone, the flight fields are cleared
					// unless m_7500_ or m_5833_ holds. givenFlight is reset either way, so this
					// runs once per loss of the flag, not every tick.
					if (ulfFlight && !kars)
					{
						if (!player.m_7500_() && !player.m_5833_())
						{
							player.m_150110_().f_35935_ = false;
							player.m_150110_().f_35936_ = false;
							player.m_6885_();
						}
						
						player.getPersistentData().m_128379_("givenFlight", false);
					}
				}
			}
		}
		
		/**
		 * Each living entity's msaTick and wsaTick drop by one per tick and are then capped at 5
		 * and 3. A value of 10 becomes 9 and is capped to 5 in the same tick. There is no lower
		 * bound, so a value left alone keeps going down: 0, -1, -2.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void handleTickingVar(LivingEvent.LivingTickEvent event)
		{
			LivingEntity entity = event.getEntity();
			
			entity.getPersistentData().m_128356_("msaTick", entity.getPersistentData().m_128454_("msaTick") - 1);
			entity.getPersistentData().m_128356_("wsaTick", entity.getPersistentData().m_128454_("wsaTick") - 1);
			
			if (entity.getPersistentData().m_128454_("msaTick") > 5)
			{
				entity.getPersistentData().m_128356_("msaTick", 5);
			}
			
			if (entity.getPersistentData().m_128454_("wsaTick") > 3)
			{
				entity.getPersistentData().m_128356_("wsaTick", 3);
			}
		}
		
		/**
		 * Runs on the server side for entities that are neither BattleBossEntity nor Player and
		 * have inSpinDamage set. Each tick it calls m_20331_(false), applies two 5-tick effects,
		 * and deals 25 through m_6469_ with the m_287172_ source. It then calls m_6862_(false) and
		 * m_6001_(0, -69, 0).
		 */
		@SubscribeEvent
		public static void onMobUpdate(LivingEvent.LivingTickEvent event)
		{
			if (event.getEntity().m_9236_().m_5776_() || event.getPhase() == null)
			{
				return;
			}
			else
			{
				if (!(event.getEntity() instanceof BattleBossEntity) && !(event.getEntity() instanceof Player))
				{
					if (event.getEntity() instanceof LivingEntity)
					{
						LivingEntity entity = event.getEntity();
						
						if (entity.getPersistentData().m_128471_("inSpinDamage"))
						{
							entity.m_20331_(false);
							
							entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 2, false, false));
							entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 5, 0, false, false));
							
							// f_19802_ is zeroed both before and after the m_6469_ call.
							entity.f_19802_ = 0;
							
							entity.m_6469_(entity.m_9236_().m_269111_().m_287172_(), 25);
							entity.m_6862_(false);
							entity.f_19802_ = 0;
							
							entity.m_6001_(0, -69, 0);
						}
					}
				}
			}
		}
		
		/**
		 * A NaN m_21223_ is set to 0. A NaN m_21233_ makes the f_22276_ instance take that
		 * attribute's m_22082_ through m_22100_.
		 */
		@SubscribeEvent
		public static void onLivingTick(LivingEvent.LivingTickEvent event)
		{
			if (event.getEntity() instanceof LivingEntity)
			{
				LivingEntity entity = event.getEntity();
				
				if (Float.isNaN(entity.m_21223_()))
				{
					entity.m_21153_(0f);
				}
				
				if (Float.isNaN(entity.m_21233_()))
				{
					(Objects.requireNonNull(entity.m_21051_(Attributes.f_22276_))).m_22100_(Attributes.f_22276_.m_22082_());
				}
				
				// Damage below the world floor //
				if (entity.m_20186_() < -269 && entity.m_20186_() > -550)
				{					
					// Between y -269 and -550, both exclusive, NORMAL deals 2 per tick and HARD
					// deals 4, with f_19802_ zeroed first; EASY and PEACEFUL deal nothing in this
					// band. At y -300 on HARD an entity takes 4 each tick.
					if (entity.m_9236_().m_46791_() == Difficulty.NORMAL)
					{
						entity.f_19802_ = 0;
						
						entity.m_6469_(entity.m_9236_().m_269111_().m_269341_(), 2);
					}
					if (entity.m_9236_().m_46791_() == Difficulty.HARD)
					{
						entity.f_19802_ = 0;
						
						entity.m_6469_(entity.m_9236_().m_269111_().m_269341_(), 4);
					}
				}
				// At -550 or lower, every difficulty deals 1024 per tick with the m_269341_
				// source.
				if (entity.m_20186_() <= -550)
				{
					entity.f_19802_ = 0;
					
					entity.m_6469_(entity.m_9236_().m_269111_().m_269341_(), 1024);
				}
			}
		}

		/**
		 * Runs at HIGHEST priority. Each matching rule only sets canHarvest to true, and nothing
		 * here sets it to false. The main-hand item picks the rule: RING_POWER_SOURCE and the
		 * three paxels harvest any block, while the axe, shovel and hoe need their block tag.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void changeHarvestability(PlayerEvent.HarvestCheck event)
		{
			final Player player = event.getEntity();
			final ItemStack stack = player.m_21205_();
			final Item item = stack.m_41720_();
			final BlockState state = event.getTargetBlock();
			
			if (item == ModItems.RING_POWER_SOURCE.get())
			{
				event.setCanHarvest(true);
			}
			
			if (item == ModItems.HEBIUM_AXE.get() && state.m_204336_(BlockTags.f_144280_))
			{
				event.setCanHarvest(true);
			}
					
			if (item == ModItems.HEBIUM_SHOVEL.get() && state.m_204336_(BlockTags.f_144283_))
			{
				event.setCanHarvest(true);
			}
					
			if (item == ModItems.HEBIUM_HOE.get() && state.m_204336_(BlockTags.f_144281_))
			{
				event.setCanHarvest(true);					
			}
	
			// && binds tighter than ||, so the pickaxe matches three cases: a block in the
			// f_144282_ tag, the f_220863_ block, or a block in none of the other four tags.
			if (item == ModItems.HEBIUM_PICKAXE.get() && 
			   (state.m_204336_(BlockTags.f_144282_) ||
				state.m_60713_(Blocks.f_220863_)	  ||
				!state.m_204336_(BlockTags.f_144281_)	  &&
				!state.m_204336_(BlockTags.f_144280_)	  &&
				!state.m_204336_(BlockTags.f_144283_) &&
				!state.m_204336_(BlockTags.f_278398_)))
			{
				event.setCanHarvest(true);
			}
			
			if (item == ModItems.METALIZED_SKELETAL_PAXEL.get() || item == ModItems.WITHERIZED_DIAMOND_PAXEL.get() || item == ModItems.HEBIUM_PAXEL.get())
			{
				event.setCanHarvest(true);
			}
		}
		
		/**
		 * Runs at HIGHEST priority and follows the harvest rules, setting speed to positive
		 * infinity. The pickaxe rule also covers the f_50273_ block.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void changeHarvestSpeed(PlayerEvent.BreakSpeed event)
		{
			final Player player = event.getEntity();
			final ItemStack stack = player.m_21205_();
			final Item item = stack.m_41720_();
			final BlockState state = event.getState();
			
			if (item == ModItems.RING_POWER_SOURCE.get())
			{
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
			
			if (item == ModItems.HEBIUM_AXE.get() && state.m_204336_(BlockTags.f_144280_))
			{
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
	
			if (item == ModItems.HEBIUM_PICKAXE.get() && 
				(state.m_204336_(BlockTags.f_144282_) ||
				state.m_60713_(Blocks.f_220863_)		   ||
				state.m_60713_(Blocks.f_50273_)		   ||
				!state.m_204336_(BlockTags.f_144281_)	   &&
				!state.m_204336_(BlockTags.f_144280_)	   &&
				!state.m_204336_(BlockTags.f_144283_)  &&
				!state.m_204336_(BlockTags.f_278398_)))
			{
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
			
			if (item == ModItems.HEBIUM_SHOVEL.get() && state.m_204336_(BlockTags.f_144283_))
			{
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
					
			if (item == ModItems.HEBIUM_HOE.get() && state.m_204336_(BlockTags.f_144281_)) 
			{
				event.setNewSpeed(Float.POSITIVE_INFINITY);					
			}
			
			// This check comes last, so for HEBIUM_BLOCK it sets speed 0 over every earlier
			// setting in this method, even while the ring is held.
			if (state.m_60713_(ModBlocks.HEBIUM_BLOCK.get()))
			{
				event.setNewSpeed(0.0f);
			}
		}
		
		/**
		 * Runs at the END phase on the server side. Each flag the player has adds one to
		 * idleTicks, so a player with both ultimate-life-form and vampire flags counts 2 per tick
		 * and passes 200 after 101 ticks.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onPlayerAbilitiesUpdate(TickEvent.PlayerTickEvent event) 
		{
			Player player = event.player;

			if (event.player instanceof Player && event.phase == TickEvent.Phase.END && !player.m_9236_().m_5776_()) 
			{
				boolean dio = playerVampires(player);
				boolean kars = playerUltimateLifeForms(player);
				boolean gyro = playerSpinUsers(player);
			
				AttributeInstance playerAttr = null;
				
				if (kars) 
				{
					player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1);

					// ticksSinceCombat climbs only while recentlyHit is true. onEntityHurt sets
					// recentlyHit when the player deals damage. onPlayerHurt clears it and zeroes
					// both counters when the player takes damage.
					if (player.getPersistentData().m_128471_("recentlyHit")) 
					{
						player.getPersistentData().m_128356_("ticksSinceCombat",
								player.getPersistentData().m_128454_("ticksSinceCombat") + 1);
					}

					// These are the same floors onPlayerCloned applies (60, 62, 0.62, 20, 20),
					// checked again every tick, so a value dropped by other code comes back the
					// next tick.
					playerAttr = player.m_21051_(Attributes.f_22276_);
					
					if ((Objects.requireNonNull(playerAttr).m_22115_()) < 60) 
					{
						(Objects.requireNonNull(player.m_21051_(Attributes.f_22276_))).m_22100_(60);
					}

					playerAttr = event.player.m_21051_(Attributes.f_22281_);
					
					if ((Objects.requireNonNull(playerAttr).m_22115_()) < 62) 
					{
						(Objects.requireNonNull(player.m_21051_(Attributes.f_22281_))).m_22100_(62);
					}

					playerAttr = event.player.m_21051_(Attributes.f_22278_);
					
					if ((Objects.requireNonNull(playerAttr).m_22115_()) < 0.62) 
					{
						(Objects.requireNonNull(player.m_21051_(Attributes.f_22278_))).m_22100_(0.62);
					}

					playerAttr = event.player.m_21051_(Attributes.f_22284_);
					
					if ((Objects.requireNonNull(playerAttr).m_22115_()) < 20) 
					{
						(Objects.requireNonNull(player.m_21051_(Attributes.f_22284_))).m_22100_(20);
					}

					playerAttr = event.player.m_21051_(Attributes.f_22285_);
					
					if ((Objects.requireNonNull(playerAttr).m_22115_()) < 20) 
					{
						(Objects.requireNonNull(player.m_21051_(Attributes.f_22285_))).m_22100_(20);
					}

					// More than 200 ticks of combat without being hurt gives f_19605_ for 150
					// ticks at amplifier 1. More than 200 idle ticks gives 200 ticks at amplifier
					// 0.
					if (player.getPersistentData().m_128454_("ticksSinceCombat") > 200) 
					{
						player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 150, 1, false, false));
					}
					if (player.getPersistentData().m_128454_("idleTicks") > 200) 
					{
						player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
					}
					// The 5-tick effects are reapplied every tick, so they do not run out while
					// the flag holds.
					player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 3, false, false));
					player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 2, false, false));
					player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 5, 1, false, false));
					player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 5, 2, false, false));
					player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));

					player.m_252836_();
					player.m_20301_(300);
					
					// f_19797_ % 10 picks one tick in ten for the 1-tick f_19601_ effect.
					if ((player.f_19797_ % 10) == 0) 
					{
						player.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 0, false, false));
					}
				}

				if (dio) 
				{
					player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1);

					// Vampire rules apply only without the ultimate-life-form flag, which takes
					// precedence. The 200-tick f_19612_ at amplifier 27 is applied every tick
					// before the burn check.
					if (!kars) 
					{
						player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 27));

						// While shouldBurn holds, five effects are removed and m_7311_(160) is
						// called.
						if (shouldBurn(player)) 
						{
							player.m_21195_(MobEffects.f_19605_);
							player.m_21195_(MobEffects.f_19598_);
							player.m_21195_(MobEffects.f_19611_);
							player.m_21195_(MobEffects.f_19606_);
							player.m_21195_(MobEffects.f_19603_);

							if (!player.m_9236_().m_5776_()) 
							{
								player.m_7311_(160);
							}
						}

						if (!shouldBurn(player)) 
						{
							// When not burning and m_38702_ is at least 7, the vampire floors and
							// effects are applied. At 6 or below, the else branch strips effects
							// and caps f_22276_ at 20, f_22281_ at 2, and f_22284_ and f_22285_ at
							// 0. This undoes the floors until m_38702_ reaches 7 again.
							if (player.m_36324_().m_38702_() >= 7) 
							{
								playerAttr = player.m_21051_(Attributes.f_22276_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) < 30) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22276_))).m_22100_(30);
								}

								playerAttr = player.m_21051_(Attributes.f_22281_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) < 10) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22281_))).m_22100_(10);
								}

								playerAttr = player.m_21051_(Attributes.f_22278_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) < 0.3) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22278_))).m_22100_(0.3);
								}

								playerAttr = player.m_21051_(Attributes.f_22284_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) < 4) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22284_))).m_22100_(4);
								}

								playerAttr = player.m_21051_(Attributes.f_22285_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) < 5) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22285_))).m_22100_(5);
								}

								if (player.getPersistentData().m_128454_("idleTicks") > 300) 
								{
									player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
								}
								
								player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 1, false, false));
								player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 1, false, false));
								player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 5, 0, false, false));
								player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 1, false, false));
								player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));
							} 
							else 
							{
								player.m_21195_(MobEffects.f_19605_);
								player.m_21195_(MobEffects.f_19598_);
								player.m_21195_(MobEffects.f_19611_);
								player.m_21195_(MobEffects.f_19606_);
								player.m_21195_(MobEffects.f_19603_);
								player.m_21195_(MobEffects.f_19596_);

								playerAttr = player.m_21051_(Attributes.f_22276_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) > 20) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22276_))).m_22100_(20);
								}

								playerAttr = player.m_21051_(Attributes.f_22281_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) > 2) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22281_))).m_22100_(2);
								}

								playerAttr = player.m_21051_(Attributes.f_22284_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) > 0) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22284_))).m_22100_(0);
								}

								playerAttr = player.m_21051_(Attributes.f_22285_);
								
								if ((Objects.requireNonNull(playerAttr).m_22115_()) > 0) 
								{
									(Objects.requireNonNull(player.m_21051_(Attributes.f_22285_))).m_22100_(0);
								}
							}
						}

						// m_20301_(900) is applied on every vampire tick where m_20069_ is false,
						// whether or not the player is burning.
						if (!(player.m_20069_())) 
						{
							player.m_20301_(900);
						}
					}
				}
				
				// Spin users count idle ticks like the others, but their floors and effects apply
				// only without the other two flags. With m_21223_ at 5 or more they get 24 and 3
				// and three 5-tick effects, plus f_19605_ after 350 idle ticks. Below 5, three
				// effects are removed.
				if (gyro)
				{
					player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1);
					
					if (!kars && !dio)
					{
						playerAttr = player.m_21051_(Attributes.f_22276_);
						
						if (Objects.requireNonNull(playerAttr).m_22115_() < 24)
						{
							Objects.requireNonNull(player.m_21051_(Attributes.f_22276_)).m_22100_(24);
						}
						
						playerAttr = player.m_21051_(Attributes.f_22281_);
						
						if (Objects.requireNonNull(playerAttr).m_22115_() < 3)
						{
							Objects.requireNonNull(player.m_21051_(Attributes.f_22281_)).m_22100_(3);
						}
						
						if (player.m_21223_() >= 5)
						{
							if (player.getPersistentData().m_128454_("idleTicks") > 350)
							{
								player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
							}
							
							player.m_7292_(new MobEffectInstance(MobEffects.f_19606_,  5, 0, false, false));
							player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 			  5, 1, false, false));
							player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 		  5, 1, false, false));
						}
						else
						{
							player.m_21195_(MobEffects.f_19605_);
							player.m_21195_(MobEffects.f_19598_);
							player.m_21195_(MobEffects.f_19611_);
						}
					}
				}
			}
		}

		/**
		 * This is a separate listener from MobEvents.onLivingDrops; both add to the same drop
		 * list. The first three blocks need a Player as m_7639_, and each also checks recent hit
		 * and f_46135_ on its own.
		 */
		@SubscribeEvent
		public static void onLivingDrops(LivingDropsEvent event) 
		{
			if (event.getSource().m_7639_() instanceof Player) 
			{
				if (event.isRecentlyHit()) 
				{
					// Any Enemy has a 10% chance of GACHA_ITEM. A Warden is an Enemy too, so it
					// can get this roll on top of its own two.
					if (event.getEntity() instanceof Enemy && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
					{
						if (Math.random() <= 0.1) 
						{
							ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(),
									(event.getEntity()).m_20185_(), (event.getEntity()).m_20186_(),
									(event.getEntity()).m_20189_(), new ItemStack(ModItems.GACHA_ITEM.get(), 1));

							entityitem.m_32060_();
							event.getDrops().add(entityitem);
						}
					}
				}

				if (event.isRecentlyHit()) 
				{
					// A Warden rolls 30% for GACHA_ITEM and an independent 10% for
					// GACHA_COMMON_ITEM, so both can drop.
					if ((event.getEntity() instanceof Warden) && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
					{
						if (Math.random() <= 0.3) 
						{
							ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(),
									(event.getEntity()).m_20185_(), (event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(),
									new ItemStack(ModItems.GACHA_ITEM.get(), 1));

							entityitem.m_32060_();
							event.getDrops().add(entityitem);
						}
						if (Math.random() <= 0.1) 
						{
							ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(),
									(event.getEntity()).m_20185_(), (event.getEntity()).m_20186_(),
									(event.getEntity()).m_20189_(),
									new ItemStack(ModItems.GACHA_COMMON_ITEM.get(), 1));

							entityitem.m_32060_();
							event.getDrops().add(entityitem);
						}
					}
				}

				// A Wolf or Villager killed by a player always drops one BLOOD_DROPLET when
				// f_46135_ is on; there is no random roll.
				if ((event.isRecentlyHit() && (event.getEntity() instanceof Wolf))
						|| (event.isRecentlyHit() && (event.getEntity() instanceof Villager))) 
				{
					if ((event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
					{
						ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(), (event.getEntity()).m_20185_(),
								(event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(),
								new ItemStack(ModItems.BLOOD_DROPLET.get(), 1));

						entityitem.m_32060_();
						event.getDrops().add(entityitem);
					}

				}
			}

			// Zombie drops need only the f_46135_ rule, not a player source or a recent hit.
			// ROKAKAKA passes when the draw scaled by 10 rounds to 3 or less, a raw value below
			// 3.5, about 35%.
			if (event.getEntity() instanceof Zombie && (event.getEntity()).m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) 
			{
				if (Math.round(Math.random() * 10) <= 3) 
				{
					ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(), (event.getEntity()).m_20185_(),
							(event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(),
							new ItemStack(ModItems.ROKAKAKA.get(), 1));

					entityitem.m_32060_();
					event.getDrops().add(entityitem);
				}

				// The masked item passes when the draw scaled by 10000 is below 4.5, about 0.045%.
				// Only when that fails do STONE_MASK and FLAWLESS_AJA each get an independent
				// chance of about 2.5% (raw value below 2.5).
				if (Math.round(Math.random() * 10000) <= 4) 
				{
					ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(), (event.getEntity()).m_20185_(),
							(event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(),
							new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1));

					entityitem.m_32060_();
					event.getDrops().add(entityitem);
				} 
				else 
				{
					if (Math.round(Math.random() * 100) <= 2) 
					{
						ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(), (event.getEntity()).m_20185_(),
								(event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(),
								new ItemStack(ModItems.STONE_MASK.get(), 1));

						entityitem.m_32060_();
						event.getDrops().add(entityitem);
					}

					if (Math.round(Math.random() * 100) <= 2) 
					{
						ItemEntity entityitem = new ItemEntity((event.getEntity()).m_9236_(), (event.getEntity()).m_20185_(),
								(event.getEntity()).m_20186_(), (event.getEntity()).m_20189_(),
								new ItemStack(ModItems.FLAWLESS_AJA.get(), 1));

						entityitem.m_32060_();
						event.getDrops().add(entityitem);
					}
				}
			}
		}
					
		/**
		 * Returns early when the event's stack is empty. This is the middle step of the spin
		 * chain: learningSpin comes from onRightClick, and this sets amateurSpinUser. It needs
		 * f_42521_ in the main hand, m_20142_, a block in the minecraft:leaves tag, and four
		 * particular Items in slots 3 to 0 of m_36052_. m_36063_ must also find an f_50050_ stack.
		 */
		@SubscribeEvent
		public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
		{
			if (event.getItemStack().m_41619_())
			{
				return;
			}
			else
			{
				final Player p = event.getEntity();
				final Level world = event.getLevel();
				final BlockPos pos = event.getPos();
				final BlockState state = world.m_8055_(pos);
				
				if(p.m_21205_().m_41720_() == Items.f_42521_
				&& p.m_20142_() && state.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
				&& p.getPersistentData().m_128471_("learningSpin") == true
				&& p.m_150109_().m_36052_(3).m_41720_() == Items.f_42476_
				&& p.m_150109_().m_36052_(2).m_41720_() == Items.f_42477_
				&& p.m_150109_().m_36052_(1).m_41720_() == Items.f_42478_
				&& p.m_150109_().m_36052_(0).m_41720_() == Items.f_42479_
				&& p.m_150109_().m_36063_(new ItemStack(Blocks.f_50050_)))
				{
					p.getPersistentData().m_128379_("amateurSpinUser", true);
				}
			}
		}
		
		/**
		 * Holding HEBIUM_BALL without the advanced flag or ringOn hurts the player with the
		 * m_287172_ source by tier. averageSpinUser takes 7, amateurSpinUser 19, and learningSpin
		 * 30. A player with none of them takes Integer.MAX_VALUE.
		 */
		@SubscribeEvent
		public static void onRightClick(PlayerInteractEvent.RightClickItem event)
		{
			if (event.getItemStack().m_41619_())
			{
				return;
			}
			else
			{
				final Player p = event.getEntity();
				
				if (p.m_21205_().m_41720_() == ModItems.HEBIUM_BALL.get() 	&& 
					!p.getPersistentData().m_128471_("isAdvancedGoldenSpinUser")	&&
					!ObaHebiumRingItem.ObaHebun.ringOn(p))
				{	
					if (p.getPersistentData().m_128471_("averageSpinUser"))
					{
						p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 7);
					}
					else if (p.getPersistentData().m_128471_("amateurSpinUser") && !p.getPersistentData().m_128471_("averageSpinUser"))
					{
						p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 19);
					}
					else if (p.getPersistentData().m_128471_("learningSpin") && !p.getPersistentData().m_128471_("amateurSpinUser") && !p.getPersistentData().m_128471_("averageSpinUser"))
					{
						p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 30);
					}
					else
					{
						p.m_6469_(p.m_9236_().m_269111_().m_287172_(), Integer.MAX_VALUE);
					}
				}
				
				// Sets averageSpinUser, the last step, for an amateur who holds f_42452_ while
				// m_20142_ holds and has an f_19596_ effect with amplifier above 0. Amplifier 1
				// qualifies and 0 does not.
				if (p.m_21205_().m_41720_() == Items.f_42452_ && p.m_20142_()
				&& p.getPersistentData().m_128471_("amateurSpinUser"))
				{
					for(MobEffectInstance effect : p.m_21220_())
					{
						if(effect.m_19544_() == MobEffects.f_19596_ && effect.m_19564_() > 0)
						{
							p.getPersistentData().m_128379_("averageSpinUser", true);
						}				
					}	
				}
				// The first step: any right-click with f_42521_ in the main hand while m_20142_
				// holds sets learningSpin.
				if(p.m_21205_().m_41720_() == Items.f_42521_
				&& p.m_20142_())
				{
					p.getPersistentData().m_128379_("learningSpin", true);
				}
			}
		}
					
		/**
		 * With RING_POWER_SOURCE in the main hand the amount becomes 0 and the event is canceled.
		 * Every hurt player, ring or not, has recentlyHit cleared and idleTicks and
		 * ticksSinceCombat zeroed, which restarts the countdowns in onPlayerAbilitiesUpdate.
		 */
		@SubscribeEvent
		public static void onPlayerHurt(LivingHurtEvent event) 
		{
			if (!(event.getEntity() instanceof Player))
				return;

			if (event.getEntity() instanceof Player) 
			{
				Player player = (Player) event.getEntity();
				
				if (player.m_21205_().m_41720_() == ModItems.RING_POWER_SOURCE.get()) 
				{
					event.setAmount(0);
					event.setCanceled(true);
				}

				player.getPersistentData().m_128379_("recentlyHit", false);
				
				player.getPersistentData().m_128356_("idleTicks", 0);
				player.getPersistentData().m_128356_("ticksSinceCombat", 0);
			}
		}

		@SubscribeEvent
		public static void onEntityHurt(LivingHurtEvent event) 
		{
			if (event.getEntity() instanceof LivingEntity) 
			{
				LivingEntity entity = event.getEntity();

				// Uses m_7640_, not m_7639_, and marks recentlyHit on the Player found there,
				// which starts ticksSinceCombat counting. The rewards below need an empty main
				// hand by m_41619_ and m_21223_ above 1.
				if (event.getSource().m_7640_() instanceof Player) 
				{
					Player player = (Player) event.getSource().m_7640_();
					player.getPersistentData().m_128379_("recentlyHit", true);

					boolean kars = playerUltimateLifeForms(player);
					boolean dio = playerVampires(player);

					if (player.m_21205_().m_41619_()) 
					{
						// Ultimate life form //
						if (kars) 
						{
							// An ultimate life form gains 10 through m_21153_, plus 7 and 20 on
							// the two m_36324_ values, from any victim, and idleTicks resets.
							if (player.m_21223_() > 1) 
							{
								player.m_21153_(player.m_21223_() + 10);
								
								player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 7);
								player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 20);
								
								player.getPersistentData().m_128356_("idleTicks", 0);
							}
						}

						// Vampire //
						if (dio) 
						{
							// A vampire gains 3, 3 and 20 only from Animal or Villager victims,
							// but idleTicks resets for any victim.
							if (player.m_21223_() > 1) 
							{
								if (entity instanceof Animal || entity instanceof Villager) 
								{
									player.m_21153_(player.m_21223_() + 3);
									
									player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 3);
									player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 20);
								}
								
								player.getPersistentData().m_128356_("idleTicks", 0);
							}
						}
					}
				}
			}
		}

		/**
		 * Runs at HIGHEST priority. For ultimate-life-form or vampire players the fall event is
		 * canceled, its distance and multiplier are set to 0, and f_19789_ on the player is zeroed
		 * as well.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onPlayerFall(LivingFallEvent event) 
		{
			if (!(event.getEntity() instanceof Player))
				return;

			if (event.getEntity() instanceof Player) 
			{
				Player playerLiving = (Player) event.getEntity();
				boolean kars = playerUltimateLifeForms(playerLiving);
				boolean dio = playerVampires(playerLiving);
				
				if (kars || dio) 
				{
					event.setCanceled(true);
					
					event.setDistance(0);
					event.setDamageMultiplier(0);
					
					playerLiving.f_19789_ = 0.0f;				//Failsafe
				}
			}
		}
	}

	/**
	 * Forge-bus subscriber. serverLoad has an empty body, and clientLoad makes the same ModHelper
	 * call as ClientModEvents.
	 */
	@Mod.EventBusSubscriber
	public static class ForgeBusEvents
	{		
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) 
		{
		}
	
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) 
		{
			ModHelper.addCustomItemProperties();
		}
	}
		          
    /**
     * Matches by item identity against a fixed list; count and tag data play no part, so any stack
     * of a listed item matches. retrievalEvent uses it. Every item shouldProtect accepts is in
     * this list too, along with the creative, metalized skeletal and witherized diamond items and
     * COMBAT_CANE.
     */
    public static boolean needToProcess(ItemStack item) 
    {
        return item.m_41720_() == ModItems.COMBAT_CANE.get() 	||
               item.m_41720_() == ModItems.FLAWLESS_AJA.get() 	||
               item.m_41720_() == ModItems.STONE_MASK.get() 		||
               item.m_41720_() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() 		||
               item.m_41720_() == ModItems.CREATIVE_SPINNING_HEBIUM.get() 				||
               item.m_41720_() == ModItems.CREATIVE_STONE_MASK.get()						||
               item.m_41720_() == ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get() 	||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_AXE.get() 		||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_AXE.get() 		||
               item.m_41720_() == ModItems.HEBIUM_AXE.get() 					||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_PICKAXE.get() 	||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_PICKAXE.get() 	||
               item.m_41720_() == ModItems.HEBIUM_PICKAXE.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_SHOVEL.get() 	||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_SHOVEL.get() 	||
               item.m_41720_() == ModItems.HEBIUM_SHOVEL.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_HOE.get() 		||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_HOE.get() 		||
               item.m_41720_() == ModItems.HEBIUM_HOE.get() 					||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_SWORD.get() 	||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_SWORD.get() 	||
               item.m_41720_() == ModItems.HEBIUM_SWORD.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_BOW.get() 		||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_BOW.get() 		||
               item.m_41720_() == ModItems.HEBIUM_BALL.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_PAXEL.get() 	||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_PAXEL.get() 	||
               item.m_41720_() == ModItems.HEBIUM_PAXEL.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_HELMET.get() 	||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_HELMET.get() 	||
               item.m_41720_() == ModItems.HEBIUM_HELMET.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_CHESTPLATE.get() 	||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get() 	||
               item.m_41720_() == ModItems.HEBIUM_CHESTPLATE.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_LEGGINGS.get() 	||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_LEGGINGS.get() 	||
               item.m_41720_() == ModItems.HEBIUM_LEGGINGS.get() 				||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_BOOTS.get() 		||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_BOOTS.get() 		||
               item.m_41720_() == ModItems.HEBIUM_BOOTS.get() 					||
               item.m_41720_() == ModItems.DUPLICATOR.get() 			||
               item.m_41720_() == ModItems.OBA_HEBIUM_RING.get() 	||
               item.m_41720_() == ModItems.RING_POWER_SOURCE.get() 	||
               item.m_41720_() == ModItems.SPINNING_HEBIUM.get() 	||
               item.m_41720_() == ModItems.ARMOR_TROPHY.get() 	||
               item.m_41720_() == ModItems.SWORD_TROPHY.get()	||
               item.m_41720_() == ModItems.TOOL_BOSS_SOUL_CORE.get()		||
               item.m_41720_() == ModItems.DIAVOLO_SOUL_CORE.get()		||
               item.m_41720_() == ModItems.METALIZED_SKELETAL_INGOT.get()  ||
               item.m_41720_() == ModItems.WITHERIZED_DIAMOND_INGOT.get()	||
               item.m_41720_() == ModItems.ARTIFICIAL_BEDROCK_INGOT.get()  ||
               item.m_41720_() == ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get() ||
               item.m_41720_() == ModItems.SUPREME_STICK.get()				||
               item.m_41720_() == ModItems.RAW_HEBIUM_BLOCK.get()			||
               item.m_41720_() == ModItems.HEBIUM_INGOT.get()				||
               item.m_41720_() == ModItems.HEBIUM_BLOCK.get();
    }
	          
    /**
     * onPlayerDropItem calls this to decide which tossed stacks are changed. It uses the same
     * identity-only match as needToProcess, over a narrower list.
     */
    public static boolean shouldProtect(ItemStack item) 
    {
        return	item.m_41720_() == ModItems.FLAWLESS_AJA.get() 	||
        		item.m_41720_() == ModItems.STONE_MASK.get() 		||
               	item.m_41720_() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() 	||
        	 	item.m_41720_() == ModItems.HEBIUM_AXE.get() 	   ||
                item.m_41720_() == ModItems.HEBIUM_PICKAXE.get() 	||
                item.m_41720_() == ModItems.HEBIUM_SHOVEL.get() 	   ||
                item.m_41720_() == ModItems.HEBIUM_HOE.get() 	   ||
                item.m_41720_() == ModItems.HEBIUM_SWORD.get() 	   ||
                item.m_41720_() == ModItems.HEBIUM_BALL.get() 	   ||
                item.m_41720_() == ModItems.HEBIUM_PAXEL.get() 	   ||
                item.m_41720_() == ModItems.HEBIUM_HELMET.get() 	   ||
                item.m_41720_() == ModItems.HEBIUM_CHESTPLATE.get() ||
                item.m_41720_() == ModItems.HEBIUM_LEGGINGS.get() 	||
                item.m_41720_() == ModItems.HEBIUM_BOOTS.get() 	   ||
               	item.m_41720_() == ModItems.DUPLICATOR.get() 	||
               	item.m_41720_() == ModItems.OBA_HEBIUM_RING.get() 	||
        	 	item.m_41720_() == ModItems.RING_POWER_SOURCE.get() 	||
               	item.m_41720_() == ModItems.SPINNING_HEBIUM.get() 	||
               	item.m_41720_() == ModItems.ARMOR_TROPHY.get() 	||
               	item.m_41720_() == ModItems.SWORD_TROPHY.get() 	||
               	item.m_41720_() == ModItems.TOOL_BOSS_SOUL_CORE.get()		||
                item.m_41720_() == ModItems.DIAVOLO_SOUL_CORE.get()			||
                item.m_41720_() == ModItems.ARTIFICIAL_BEDROCK_INGOT.get()   ||
               	item.m_41720_() == ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get()  ||
               	item.m_41720_() == ModItems.SUPREME_STICK.get()				||
               	item.m_41720_() == ModItems.RAW_HEBIUM_BLOCK.get()			||
               	item.m_41720_() == ModItems.HEBIUM_INGOT.get()				||
               	item.m_41720_() == ModItems.HEBIUM_BLOCK.get();
    }
	          
	/**
	 * OnLoadingComplete logs these one per line at info level on the client.
	 */
	private static final String[] CREDIT_LINES = new String[] {
		"Mod Name: Heaven Block/Block O' Heaven",
		"Author: ABC (AKA ExampleModder)",
		"CurseForge Profile: https://curseforge.example/members/examplemodder",
		"ModRinth Profile: https://modrinth.example/user/examplemodder",
		"Minecraft Account UUID (in 2025): 00000000-0000-0000-0000-000000000000",
		"YouTube Channel: video.example/@examplemodder || video.example/channel/EXAMPLE_CHANNEL_ID",
		"Software used: MCreator (for element creation), Eclipse 2023.6 (for IDE)"};
		
	/**
	 * init walks this array: f_22276_ gets bounds of 0 to 65536, and each other RangedAttribute
	 * entry gets the full long range.
	 */
	public static final Attribute[] ATTRIBUTES = new Attribute[] 
	{
		Attributes.f_22276_, Attributes.f_22277_, Attributes.f_22278_, Attributes.f_22279_, Attributes.f_22280_, Attributes.f_22281_,
		Attributes.f_22283_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22286_, Attributes.f_22280_, Attributes.f_22288_,
		Attributes.f_22287_
	};
}

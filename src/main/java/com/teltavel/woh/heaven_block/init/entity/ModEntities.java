/*
 * Declares the mod's four monster entity types in a deferred register, and gives each its
 * attribute set when Forge fires the attribute creation event on the mod bus. The types are built
 * lazily in suppliers. registerAttributes can call get() on them because that event fires after
 * the entity registry is filled.
 */
package com.teltavel.woh.heaven_block.init.entity;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entity types. The boss's id must stay battle_boss: its command selects
 * heaven_block:battle_boss.
 */
@Mod.EventBusSubscriber(modid = HeavenBlockMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, HeavenBlockMod.MODID);

	/**
	 * All four types are built the same way: the monster category, the same 0.6F and 1.95F
	 * arguments, and a final string equal to the registry path. Only the boss adds a custom client
	 * factory pointing at its own constructor.
	 */
	public static final RegistryObject<EntityType<BattleBossEntity>> BATTLE_BOSS = ENTITIES.register("battle_boss",
			() -> EntityType.Builder.<BattleBossEntity>m_20704_(BattleBossEntity::new, MobCategory.MONSTER)
					.setCustomClientFactory(BattleBossEntity::new).m_20699_(0.6F, 1.95F).m_20712_("battle_boss"));
	public static final RegistryObject<EntityType<ArmorGuardianEntity>> ARMOR_GUARDIAN = ENTITIES.register("armor_guardian",
			() -> EntityType.Builder.<ArmorGuardianEntity>m_20704_(ArmorGuardianEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("armor_guardian"));
	public static final RegistryObject<EntityType<SwordGuardianEntity>> SWORD_GUARDIAN = ENTITIES.register("sword_guardian",
			() -> EntityType.Builder.<SwordGuardianEntity>m_20704_(SwordGuardianEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("sword_guardian"));
	public static final RegistryObject<EntityType<ToolBossEntity>> TOOL_BOSS = ENTITIES.register("tool_boss",
			() -> EntityType.Builder.<ToolBossEntity>m_20704_(ToolBossEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("tool_boss"));

	/**
	 * Each of the four registered types has exactly one put here, so a new type added above needs
	 * its own line. The boss starts from BattleBossEntity's own attribute builder, while the other
	 * three share the generic Monster set, so their values come from Monster rather than from this
	 * mod.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(BATTLE_BOSS.get(), BattleBossEntity.m_34328_().m_22265_());
		event.put(ARMOR_GUARDIAN.get(), Monster.m_33035_().m_22265_());
		event.put(SWORD_GUARDIAN.get(), Monster.m_33035_().m_22265_());
		event.put(TOOL_BOSS.get(), Monster.m_33035_().m_22265_());
	}
}

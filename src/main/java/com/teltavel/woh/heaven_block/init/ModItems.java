/*
 * Registers every item of the mod through one deferred item register, with one RegistryObject per
 * item that resolves once the item registry is built. Three helpers cover the common cases: plain
 * items, items that set a persistent-data flag on use, and block items that wrap the matching
 * ModBlocks entry. Armour, the sword, the bows, the ring and the spawn eggs get their own
 * constructors inline. Block items and spawn eggs depend on objects from the block and entity
 * registers, so those registers must also be on the mod bus, as HeavenBlockMod arranges.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.entity.ModEntities;
import com.teltavel.woh.heaven_block.item.StatusGrantingItem;
import com.teltavel.woh.heaven_block.item.combat.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.MetalizedSkeletalArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.WitherizedDiamondArmorItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.MetalizedSkeletalBowItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.WitherizedDiamondBowItem;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every item of the mod. Items named after a block are the block items of ModBlocks' blocks.
 */
public class ModItems {
	/**
	 * This register uses the same heaven_block namespace as VanillaAdditionItems.ITEMS, so a path
	 * used here must not also be used there.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, HeavenBlockMod.MODID);

	/**
	 * Entries run in alphabetical order of their registry path, with block items, spawn eggs and
	 * equipment mixed in among the plain items.
	 */
	public static final RegistryObject<Item> ARMOR_GIFT = item("armor_gift");
	/**
	 * The two ints are the egg's base and spot colours. The entity type is passed as the
	 * RegistryObject itself, which ForgeSpawnEggItem resolves lazily, so building the egg does not
	 * need the entity type to exist yet.
	 */
	public static final RegistryObject<Item> ARMOR_GUARDIAN_SPAWN_EGG = ITEMS.register("armor_guardian_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ARMOR_GUARDIAN, 0x4A4A4A, 0x8FD9E8, new Item.Properties()));
	public static final RegistryObject<Item> ARMOR_TROPHY = item("armor_trophy");
	/**
	 * A block item takes the same path as its block, so the item and the block share one id.
	 */
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK = block("artificial_bedrock", ModBlocks.ARTIFICIAL_BEDROCK);
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY = block("artificial_bedrock_high_quality", ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY);
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT = item("artificial_bedrock_high_quality_ingot");
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_INGOT = item("artificial_bedrock_ingot");
	public static final RegistryObject<Item> BATTLE_BOSS_SPAWN_EGG = ITEMS.register("battle_boss_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.BATTLE_BOSS, 0x3B0A0A, 0xD4AF37, new Item.Properties()));
	public static final RegistryObject<Item> BLOOD_DROPLET = item("blood_droplet");
	public static final RegistryObject<Item> COMBAT_CANE = item("combat_cane");
	public static final RegistryObject<Item> COMPRESSED_DIAMOND_BLOCK = block("compressed_diamond_block", ModBlocks.COMPRESSED_DIAMOND_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_EMERALD_BLOCK = block("compressed_emerald_block", ModBlocks.COMPRESSED_EMERALD_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_IRON_BLOCK = block("compressed_iron_block", ModBlocks.COMPRESSED_IRON_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_NETHERITE_BLOCK = block("compressed_netherite_block", ModBlocks.COMPRESSED_NETHERITE_BLOCK);
	/**
	 * The second argument is the persistent-data key that StatusGrantingItem sets to true on use.
	 * The creative and normal versions of an item share a key, so either one grants the same
	 * status; for example, both stone masks set isVampire.
	 */
	public static final RegistryObject<Item> CREATIVE_SPINNING_HEBIUM = status("creative_spinning_hebium", "isAdvancedGoldenSpinUser");
	public static final RegistryObject<Item> CREATIVE_STONE_MASK = status("creative_stone_mask", "isVampire");
	public static final RegistryObject<Item> CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA = status("creative_stone_mask_with_redstone_of_aja", "isUltimateLifeForm");
	public static final RegistryObject<Item> DIAVOLO_SOUL_CORE = item("diavolo_soul_core");
	public static final RegistryObject<Item> DUPLICATOR = item("duplicator");
	public static final RegistryObject<Item> FLAWLESS_AJA = item("flawless_aja");
	public static final RegistryObject<Item> FULL_SET_OF_NETHERITE = item("full_set_of_netherite");
	public static final RegistryObject<Item> GACHA_COMMON_ITEM = item("gacha_common_item");
	public static final RegistryObject<Item> GACHA_ITEM = item("gacha_item");
	public static final RegistryObject<Item> HARDENED_OBSIDIAN = block("hardened_obsidian", ModBlocks.HARDENED_OBSIDIAN);
	public static final RegistryObject<Item> HEBIUM_AXE = item("hebium_axe");
	public static final RegistryObject<Item> HEBIUM_BALL = item("hebium_ball");
	public static final RegistryObject<Item> HEBIUM_BLOCK = block("hebium_block", ModBlocks.HEBIUM_BLOCK);
	/**
	 * Each armour piece is its own item with its own slot type. HebiumArmorItem.abilityHandler
	 * compares the four worn slots against exactly these four objects. Registering a piece through
	 * item() instead would make that full-set check fail.
	 */
	public static final RegistryObject<Item> HEBIUM_BOOTS = ITEMS.register("hebium_boots", () -> new HebiumArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> HEBIUM_CHESTPLATE = ITEMS.register("hebium_chestplate", () -> new HebiumArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<Item> HEBIUM_HELMET = ITEMS.register("hebium_helmet", () -> new HebiumArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> HEBIUM_HOE = item("hebium_hoe");
	public static final RegistryObject<Item> HEBIUM_INGOT = item("hebium_ingot");
	public static final RegistryObject<Item> HEBIUM_LEGGINGS = ITEMS.register("hebium_leggings", () -> new HebiumArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<Item> HEBIUM_PAXEL = item("hebium_paxel");
	public static final RegistryObject<Item> HEBIUM_PICKAXE = item("hebium_pickaxe");
	public static final RegistryObject<Item> HEBIUM_SHOVEL = item("hebium_shovel");
	/**
	 * The sword is the one weapon given its own class here; the other swords and tools go through
	 * item() as plain items.
	 */
	public static final RegistryObject<Item> HEBIUM_SWORD = ITEMS.register("hebium_sword", () -> new HebiumSwordItem(new Item.Properties()));
	public static final RegistryObject<Item> MALEVOLENT_SHRINE = block("malevolent_shrine", ModBlocks.MALEVOLENT_SHRINE);
	public static final RegistryObject<Item> METALIZED_SKELETAL_AXE = item("metalized_skeletal_axe");
	public static final RegistryObject<Item> METALIZED_SKELETAL_BOOTS = ITEMS.register("metalized_skeletal_boots", () -> new MetalizedSkeletalArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * Both bows get their own BowItem subclass instead of item(), so they keep the bow's use
	 * behaviour.
	 */
	public static final RegistryObject<Item> METALIZED_SKELETAL_BOW = ITEMS.register("metalized_skeletal_bow", () -> new MetalizedSkeletalBowItem(new Item.Properties()));
	public static final RegistryObject<Item> METALIZED_SKELETAL_CHESTPLATE = ITEMS.register("metalized_skeletal_chestplate", () -> new MetalizedSkeletalArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<Item> METALIZED_SKELETAL_HELMET = ITEMS.register("metalized_skeletal_helmet", () -> new MetalizedSkeletalArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> METALIZED_SKELETAL_HOE = item("metalized_skeletal_hoe");
	public static final RegistryObject<Item> METALIZED_SKELETAL_INGOT = item("metalized_skeletal_ingot");
	public static final RegistryObject<Item> METALIZED_SKELETAL_LEGGINGS = ITEMS.register("metalized_skeletal_leggings", () -> new MetalizedSkeletalArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<Item> METALIZED_SKELETAL_PAXEL = item("metalized_skeletal_paxel");
	public static final RegistryObject<Item> METALIZED_SKELETAL_PICKAXE = item("metalized_skeletal_pickaxe");
	public static final RegistryObject<Item> METALIZED_SKELETAL_SHOVEL = item("metalized_skeletal_shovel");
	public static final RegistryObject<Item> METALIZED_SKELETAL_SWORD = item("metalized_skeletal_sword");
	/**
	 * Using the ring toggles a per-player state kept by UUID string in ObaHebiumRingItem.ObaHebun,
	 * not in the item stack.
	 */
	public static final RegistryObject<Item> OBA_HEBIUM_RING = ITEMS.register("oba_hebium_ring", () -> new ObaHebiumRingItem(new Item.Properties()));
	public static final RegistryObject<Item> RAW_HEBIUM_BLOCK = block("raw_hebium_block", ModBlocks.RAW_HEBIUM_BLOCK);
	public static final RegistryObject<Item> RECORD_A_DU_ANH_SANG = item("record_a_du_anh_sang");
	public static final RegistryObject<Item> RING_POWER_SOURCE = item("ring_power_source");
	public static final RegistryObject<Item> ROKAKAKA = item("rokakaka");
	public static final RegistryObject<Item> ROKAKAKA_ENCHANTED_GOLDEN = item("rokakaka_enchanted_golden");
	/**
	 * This item and CREATIVE_SPINNING_HEBIUM both set isAdvancedGoldenSpinUser, so handlers that
	 * read the flag cannot tell which item granted it.
	 */
	public static final RegistryObject<Item> SPINNING_HEBIUM = status("spinning_hebium", "isAdvancedGoldenSpinUser");
	public static final RegistryObject<Item> STONE_MASK = status("stone_mask", "isVampire");
	public static final RegistryObject<Item> STONE_MASK_WITH_REDSTONE_OF_AJA = status("stone_mask_with_redstone_of_aja", "isUltimateLifeForm");
	public static final RegistryObject<Item> SUPREME_STICK = item("supreme_stick");
	public static final RegistryObject<Item> SWORD_GUARDIAN_SPAWN_EGG = ITEMS.register("sword_guardian_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.SWORD_GUARDIAN, 0x2B2B2B, 0x6C3FA0, new Item.Properties()));
	public static final RegistryObject<Item> SWORD_TROPHY = item("sword_trophy");
	public static final RegistryObject<Item> TOOL_BOSS_SOUL_CORE = item("tool_boss_soul_core");
	public static final RegistryObject<Item> TOOL_BOSS_SPAWN_EGG = ITEMS.register("tool_boss_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.TOOL_BOSS, 0x5C4033, 0xE0C060, new Item.Properties()));
	public static final RegistryObject<Item> WARDEN_SHRINE = block("warden_shrine", ModBlocks.WARDEN_SHRINE);
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_AXE = item("witherized_diamond_axe");
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOOTS = ITEMS.register("witherized_diamond_boots", () -> new WitherizedDiamondArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOW = ITEMS.register("witherized_diamond_bow", () -> new WitherizedDiamondBowItem(new Item.Properties()));
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_CHESTPLATE = ITEMS.register("witherized_diamond_chestplate", () -> new WitherizedDiamondArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_HELMET = ITEMS.register("witherized_diamond_helmet", () -> new WitherizedDiamondArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_HOE = item("witherized_diamond_hoe");
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_INGOT = item("witherized_diamond_ingot");
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_LEGGINGS = ITEMS.register("witherized_diamond_leggings", () -> new WitherizedDiamondArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_PAXEL = item("witherized_diamond_paxel");
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_PICKAXE = item("witherized_diamond_pickaxe");
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_SHOVEL = item("witherized_diamond_shovel");
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_SWORD = item("witherized_diamond_sword");

	/**
	 * The supplier builds a fresh Item with default properties. It carries no behaviour beyond the
	 * base Item class.
	 */
	private static RegistryObject<Item> item(String name) {
		return ITEMS.register(name, () -> new Item(new Item.Properties()));
	}

	/**
	 * The status string is stored in the item and used unchanged as the NBT key. A typo here
	 * creates a separate flag, and no handler that reads the intended key will see it.
	 */
	private static RegistryObject<Item> status(String name, String status) {
		return ITEMS.register(name, () -> new StatusGrantingItem(status, new Item.Properties()));
	}

	/**
	 * block.get() runs inside the supplier, that is, during item registration. Forge performs that
	 * after blocks are registered. Calling it at class load instead would throw, because the block
	 * would not be present yet.
	 */
	private static RegistryObject<Item> block(String name, RegistryObject<Block> block) {
		return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
	}
}

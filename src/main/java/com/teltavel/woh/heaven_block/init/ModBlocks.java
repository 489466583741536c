/*
 * Declares the mod's eleven blocks in one deferred block register under the heaven_block
 * namespace. HeavenBlockMod hands the register to the mod bus, and each supplier runs only when
 * the block registry is built. Calling get() on these fields before that point fails.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, HeavenBlockMod.MODID);

	public static final RegistryObject<Block> HEBIUM_BLOCK = block("hebium_block");
	public static final RegistryObject<Block> RAW_HEBIUM_BLOCK = block("raw_hebium_block");
	public static final RegistryObject<Block> COMPRESSED_IRON_BLOCK = block("compressed_iron_block");
	public static final RegistryObject<Block> COMPRESSED_EMERALD_BLOCK = block("compressed_emerald_block");
	public static final RegistryObject<Block> COMPRESSED_DIAMOND_BLOCK = block("compressed_diamond_block");
	public static final RegistryObject<Block> COMPRESSED_NETHERITE_BLOCK = block("compressed_netherite_block");
	public static final RegistryObject<Block> WARDEN_SHRINE = block("warden_shrine");
	public static final RegistryObject<Block> MALEVOLENT_SHRINE = block("malevolent_shrine");
	public static final RegistryObject<Block> HARDENED_OBSIDIAN = block("hardened_obsidian");
	public static final RegistryObject<Block> ARTIFICIAL_BEDROCK = block("artificial_bedrock");
	public static final RegistryObject<Block> ARTIFICIAL_BEDROCK_HIGH_QUALITY = block("artificial_bedrock_high_quality");

	/**
	 * Every block here is a plain Block built from the same properties call. The name is the
	 * registry path, and ModItems reuses the same path for the matching block item. A new Block is
	 * made inside the supplier, so each entry gets its own instance, created at registration time
	 * rather than at class load.
	 */
	private static RegistryObject<Block> block(String name) {
		return BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.m_284310_()));
	}
}

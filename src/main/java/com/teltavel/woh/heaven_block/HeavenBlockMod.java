package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.entity.ModEntities;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs to start the mod. It hands every deferred register to the mod bus, which
 * fills them when the registries are built.
 */
@Mod(HeavenBlockMod.MODID)
public class HeavenBlockMod {
	public static final String MODID = "heaven_block";

	public HeavenBlockMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ModBlocks.BLOCKS.register(bus);
		ModItems.ITEMS.register(bus);
		ModSounds.SOUNDS.register(bus);
		ModEntities.ENTITIES.register(bus);
		VanillaAdditionItems.ITEMS.register(bus);
	}
}

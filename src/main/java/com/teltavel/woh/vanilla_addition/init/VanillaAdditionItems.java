/*
 * Holds a second deferred item register for one extra plain item, netherite_paxel. It is created
 * with HeavenBlockMod.MODID, so the item lands in the heaven_block namespace.
 */
package com.teltavel.woh.vanilla_addition.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VanillaAdditionItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, HeavenBlockMod.MODID);

	public static final RegistryObject<Item> NETHERITE_PAXEL = ITEMS.register("netherite_paxel", () -> new Item(new Item.Properties()));
}

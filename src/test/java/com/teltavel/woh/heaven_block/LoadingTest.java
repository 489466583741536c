/*
 * Checks that starting a TestWorld loads the mod's registrations and setup. The item registry must
 * resolve heaven_block:hebium_ingot to ModItems.HEBIUM_INGOT, and two RangedAttribute fields must
 * hold the bounds asserted below. The bow item properties registered at client setup must also
 * answer as expected.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test
	void modLoadsRegistriesAndSetup() {
		// Constructing TestWorld runs Main.start, which loads the mods and posts
		// ServerStartingEvent; every check below depends on that having run, and the world itself
		// is not used.
		new TestWorld(Difficulty.NORMAL);
		assertEquals(ModItems.HEBIUM_INGOT.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("heaven_block", "hebium_ingot")));
		RangedAttribute maxHealth = (RangedAttribute) Attributes.f_22276_, armor = (RangedAttribute) Attributes.f_22284_;
		assertEquals(0.0, maxHealth.f_22307_);
		assertEquals(65536.0, maxHealth.f_22308_);
		assertEquals((double) Long.MIN_VALUE, armor.f_22307_);
		assertEquals((double) Long.MAX_VALUE, armor.f_22308_);
		// client setup: the witherized bow's flagged stack shows full pull even without a holder
		ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW.get());
		bow.m_41784_().m_128379_("maximumOutput", true);
		assertEquals(1.0F, ItemProperties.getProperty(bow.m_41720_(), new ResourceLocation("pull")).unclampedCall(bow, null, null, 0));
		assertNotNull(ItemProperties.getProperty(ModItems.METALIZED_SKELETAL_BOW.get(), new ResourceLocation("pulling")));
	}
}

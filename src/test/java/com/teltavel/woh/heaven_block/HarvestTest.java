/*
 * Checks, for each held item, whether the player can harvest seven test blocks and how fast it
 * digs them. The first five blocks carry one block tag each, the sixth has no tag, and the last is
 * the mod's hebium block. Each row string gives one expected letter per block, read with the
 * legend in check.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class HarvestTest {
	// Columns: axe, hoe, pickaxe, shovel, sword-efficient, untagged, Hebium block.
	// I harvest at infinite speed, T harvest at 1, F no harvest at 1, Z harvest at 0.
	private static void check(TestWorld w, Item item, String row) {
		w.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		TagKey<?>[] tags = {BlockTags.f_144280_, BlockTags.f_144281_, BlockTags.f_144282_, BlockTags.f_144283_, BlockTags.f_278398_, null};
		for (int i = 0; i < 7; i++) {
			// A fresh properties object per block stops tags carrying over, and requiring the
			// correct tool makes harvesting depend only on the held item.
			BlockBehaviour.Properties p = BlockBehaviour.Properties.m_284310_().requiresCorrectToolForDrops();
			BlockState s = i == 6 ? ModBlocks.HEBIUM_BLOCK.get().m_49966_() : new Block(i < 5 ? p.tags((TagKey<Block>) tags[i]) : p).m_49966_();
			char c = row.charAt(i);
			assertEquals(c != 'F', w.player.hasCorrectToolForDrops(s), item + " " + i);
			// 'I' expects infinite speed, 'Z' zero and every other letter 1, so every row ending
			// in Z says the hebium block can't be dug.
			assertEquals(c == 'I' ? Float.POSITIVE_INFINITY : c == 'Z' ? 0 : 1, w.player.getDigSpeed(s), item + " " + i);
		}
	}

	@Test
	void hebiumPickaxeHarvestsItsTagAndUntaggedBlocksAtOnce() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		check(w, ModItems.HEBIUM_PICKAXE.get(), "FFIFFIZ");
		check(w, Items.AIR, "FFFFFFZ");
	}

	@Test
	void toolsRingAndPaxelsFollowTheirTagsAndHebiumBlockStaysUnbreakable() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		check(w, ModItems.RING_POWER_SOURCE.get(), "IIIIIIZ");
		check(w, ModItems.HEBIUM_AXE.get(), "IFFFFFZ");
		check(w, ModItems.HEBIUM_HOE.get(), "FIFFFFZ");
		check(w, ModItems.HEBIUM_SHOVEL.get(), "FFFIFFZ");
		// Paxels harvest every column but only at speed 1, unlike the single-tag hebium tools.
		for (Item paxel : new Item[] {ModItems.HEBIUM_PAXEL.get(), ModItems.METALIZED_SKELETAL_PAXEL.get(), ModItems.WITHERIZED_DIAMOND_PAXEL.get()})
			check(w, paxel, "TTTTTTZ");
	}
}

// Stand-in for Minecraft (host), not the real class: the one state of a block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public boolean m_60713_(Block block) {
		return this.block == block;
	}

	public boolean m_60795_() {
		return block == Blocks.AIR;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return block.properties().tags.contains(tag);
	}

	public boolean requiresCorrectToolForDrops() {
		return block.properties().requiresCorrectToolForDrops;
	}

	/** A block stays only on a block below it. */
	public boolean m_60710_(Level level, BlockPos pos) {
		return !level.m_8055_(pos.below()).m_60795_();
	}
}

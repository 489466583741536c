package com.teltavel.woh.heaven_block.block;

import net.minecraft.world.level.block.Block;

public class SoDenseCoalBlock extends Block {
	public SoDenseCoalBlock(Properties properties) {
		super(properties);
	}

	/**
	 * Registered on the Forge bus at common setup. It holds no handlers of its own.
	 */
	public static class ModFuels {
	}
}

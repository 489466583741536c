// Stand-in for Minecraft (host), not the real class: the vanilla blocks the mod uses, with their tags.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	public static final Block AIR = new Block(Properties.m_284310_());
	public static final Block f_50050_ = new Block(Properties.m_284310_().tags(BlockTags.create(new ResourceLocation("leaves")), BlockTags.f_144281_, BlockTags.f_278398_));
	public static final Block f_50070_ = new Block(Properties.m_284310_());
	public static final Block f_50273_ = new Block(Properties.m_284310_().requiresCorrectToolForDrops());
	public static final Block f_220863_ = new Block(Properties.m_284310_().requiresCorrectToolForDrops());
}

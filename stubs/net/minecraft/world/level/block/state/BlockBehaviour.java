// Stand-in for Minecraft (host), not the real class: block properties (tags and tool need kept on the block).
package net.minecraft.world.level.block.state;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		final Set<TagKey<Block>> tags = new HashSet<>();
		boolean requiresCorrectToolForDrops;

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties requiresCorrectToolForDrops() {
			requiresCorrectToolForDrops = true;
			return this;
		}

		@SafeVarargs
		public final Properties tags(TagKey<Block>... tags) {
			this.tags.addAll(List.of(tags));
			return this;
		}
	}
}

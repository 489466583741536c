// Stand-in for Minecraft (host), not the real class: a server level, as a spawn sees it.
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;

public interface ServerLevelAccessor {
	Difficulty m_46791_();
}

// Stand-in for Minecraft (host), not the real class: a block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos below() {
		return new BlockPos(m_123341_(), m_123342_() - 1, m_123343_());
	}
}

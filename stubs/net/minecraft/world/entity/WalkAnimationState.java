// Stand-in for Minecraft (host), not the real class: the walk animation, which is not drawn.
package net.minecraft.world.entity;

public class WalkAnimationState {
	public void m_267771_(float speed) {
	}
}

// Stand-in for Minecraft (host), not the real class: the walk animation speed.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speed;

	public void m_267771_(float speed) {
		this.speed = speed;
	}
}

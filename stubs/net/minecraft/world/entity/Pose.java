// Stand-in for Minecraft (host), not the real class: an entity's pose.
package net.minecraft.world.entity;

public enum Pose {
	STANDING, SLEEPING, DYING
}

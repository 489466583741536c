// Stand-in for Minecraft (host), not the real class: why a mob spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
	SPAWN_EGG, COMMAND
}

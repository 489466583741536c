// Stand-in for Minecraft (host), not the real class: data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

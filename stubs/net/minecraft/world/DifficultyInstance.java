// Stand-in for Minecraft (host), not the real class: the local difficulty handed to a spawn.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) {
}

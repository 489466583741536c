// Stand-in for Minecraft (host), not the real class: game modes.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, SPECTATOR
}

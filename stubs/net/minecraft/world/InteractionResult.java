// Stand-in for Minecraft (host), not the real class: the result of a use.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}

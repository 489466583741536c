// Stand-in for Minecraft (host), not the real class: a tool tier.
package net.minecraft.world.item;

public interface Tier {
	int getUses();
}

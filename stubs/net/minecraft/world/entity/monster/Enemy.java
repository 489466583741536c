// Stand-in for Minecraft (host), not the real class: marks hostile entities.
package net.minecraft.world.entity.monster;

public interface Enemy {
}

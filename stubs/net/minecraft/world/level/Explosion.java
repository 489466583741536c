// Stand-in for Minecraft (host), not the real class: an explosion (logged, it breaks nothing).
package net.minecraft.world.level;

public record Explosion(double x, double y, double z, float power, Level.ExplosionInteraction interaction) {
}

// Stand-in for Minecraft (host), not the real class: a kind of particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
}

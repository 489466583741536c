// Stand-in for Minecraft (host), not the real class: the coloured dust particle.
package net.minecraft.core.particles;

public record DustParticleOptions(String color) implements ParticleOptions {
	public static final DustParticleOptions f_123656_ = new DustParticleOptions("red");

	@Override
	public String toString() {
		return "dust " + color;
	}
}

// Stand-in for Minecraft (host), not the real class: a dimension's type; the stand-in has the overworld.
package net.minecraft.world.level.dimension;

public record DimensionType(String name) {
	public static final DimensionType OVERWORLD = new DimensionType("overworld");
}

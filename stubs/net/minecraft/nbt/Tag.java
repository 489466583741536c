// Stand-in for Minecraft (host), not the real class: a value a tag holds.
package net.minecraft.nbt;

public interface Tag {
	Tag copy();
}

// Stand-in for Minecraft (host), not the real class: what armour is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
	int getDurabilityForType(ArmorItem.Type type);
}

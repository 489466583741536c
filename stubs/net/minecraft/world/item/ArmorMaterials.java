// Stand-in for Minecraft (host), not the real class: vanilla armour materials, by durability multiplier.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
	GOLD(7), NETHERITE(37);

	private final int durabilityMultiplier;

	ArmorMaterials(int durabilityMultiplier) {
		this.durabilityMultiplier = durabilityMultiplier;
	}

	@Override
	public int getDurabilityForType(ArmorItem.Type type) {
		return type.baseDurability * durabilityMultiplier;
	}
}

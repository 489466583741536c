// Stand-in for Minecraft (host), not the real class: a sword of a tier.
package net.minecraft.world.item;

public class SwordItem extends Item {
	public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
		super(properties.durability(tier.getUses()));
	}
}

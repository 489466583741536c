// Stand-in for Minecraft (host), not the real class: a bow, drawn for as long as it is held.
package net.minecraft.world.item;

public class BowItem extends Item {
	public BowItem(Properties properties) {
		super(properties.durability(384));
	}

	@Override
	public int getUseDuration(ItemStack stack) {
		return 72000;
	}
}

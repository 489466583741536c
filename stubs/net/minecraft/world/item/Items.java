// Stand-in for Minecraft (host), not the real class: the vanilla items the mod uses.
package net.minecraft.world.item;

/**
 * Items built directly from Properties; AIR here is a plain Item tied to no block, where
 * Minecraft's is an AirItem of the air block.
 */
public class Items {
	public static final Item AIR = new Item(new Item.Properties());
	public static final Item f_41913_ = new Item(new Item.Properties());
	public static final Item f_41951_ = new Item(new Item.Properties());
	public static final Item f_41959_ = new Item(new Item.Properties());
	public static final Item f_42262_ = new Item(new Item.Properties());
	public static final Item f_42393_ = new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties());
	public static final Item f_42411_ = new BowItem(new Item.Properties());
	public static final Item f_42452_ = new Item(new Item.Properties());
	public static final Item f_42476_ = new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.HELMET, new Item.Properties());
	public static final Item f_42477_ = new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.CHESTPLATE, new Item.Properties());
	public static final Item f_42478_ = new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.LEGGINGS, new Item.Properties());
	public static final Item f_42479_ = new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.BOOTS, new Item.Properties());
	public static final Item f_42521_ = new Item(new Item.Properties());
	public static final Item f_42679_ = new Item(new Item.Properties());
	public static final Item f_42747_ = new Item(new Item.Properties());
	public static final Item f_42791_ = new Item(new Item.Properties());
}

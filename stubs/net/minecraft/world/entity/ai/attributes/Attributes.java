// Stand-in for Minecraft (host), not the real class: the attributes, with the game's defaults and bounds.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = new RangedAttribute("max_health", 20, 1, 1024);
	public static final Attribute f_22277_ = new RangedAttribute("follow_range", 32, 0, 2048);
	public static final Attribute f_22278_ = new RangedAttribute("knockback_resistance", 0, 0, 1);
	public static final Attribute f_22279_ = new RangedAttribute("movement_speed", 0.7, 0, 1024);
	public static final Attribute f_22280_ = new RangedAttribute("flying_speed", 0.4, 0, 1024);
	public static final Attribute f_22281_ = new RangedAttribute("attack_damage", 2, 0, 2048);
	/**
	 * The game's attack knockback attribute, which sits between attack damage and attack speed,
	 * has no counterpart here.
	 */
	public static final Attribute f_22283_ = new RangedAttribute("attack_speed", 4, 0, 1024);
	public static final Attribute f_22284_ = new RangedAttribute("armor", 0, 0, 30);
	public static final Attribute f_22285_ = new RangedAttribute("armor_toughness", 0, 0, 20);
	public static final Attribute f_22286_ = new RangedAttribute("luck", 0, -1024, 1024);
	public static final Attribute f_22287_ = new RangedAttribute("spawn_reinforcements", 0, 0, 1);
	public static final Attribute f_22288_ = new RangedAttribute("jump_strength", 0.7, 0, 2);
}

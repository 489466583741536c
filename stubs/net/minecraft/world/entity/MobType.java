// Stand-in for Minecraft (host), not the real class: a mob's creature type.
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21640_ = new MobType();
}

// Stand-in for Minecraft (host), not the real class: a player's flight abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35935_;
	public boolean f_35936_;
}

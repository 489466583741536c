// Stand-in for Minecraft (host), not the real class: game events (vibrations).
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
	public static final GameEvent f_223706_ = new GameEvent("entity_damage");
	public static final GameEvent f_223707_ = new GameEvent("entity_die");
}

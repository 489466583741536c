// Stand-in for Minecraft (host), not the real class: the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(Difficulty difficulty) {
		super(true, difficulty);
	}
}

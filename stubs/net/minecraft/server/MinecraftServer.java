// Stand-in for Minecraft's integrated server (host), not the real class: one level, commands and respawns.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final ServerLevel overworld;

	public MinecraftServer(Difficulty difficulty) {
		overworld = new ServerLevel(this, difficulty);
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	/** A new player object with the old one's UUID and Forge's persisted part of its data takes its place, after Forge's PlayerEvent.Clone. */
	public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
		ServerPlayer player = new ServerPlayer(overworld, old.m_20148_());
		player.m_6034_(old.m_20185_(), old.m_20186_(), old.m_20189_());
		if (old.getPersistentData().m_128431_().contains(Player.PERSISTED_NBT_TAG))
			player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, old.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
		overworld.removeEntity(old);
		overworld.m_7967_(player);
		return player;
	}
}

// Stand-in for Minecraft (host), not the real class: the server's level; ticks its entities.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, Difficulty difficulty) {
		super(false, difficulty);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	/** One game tick: time moves on and every entity ticks. */
	public void tick() {
		gameTime++;
		// Always advances; the game's daylight cycle rule can stop it.
		dayTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) {
				entity.f_19797_++;
				entity.tick();
			}
		}
	}

	public List<ServerPlayer> players() {
		return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		hostEffect(String.format("particles %s x%d at (%.1f, %.1f, %.1f)", particle, count, x, y, z));
		// Counts all players; the game counts only those in range.
		return players().size();
	}
}

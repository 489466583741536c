// Stand-in for Minecraft (host), not the real class: a level's entities, blocks, rules and time. Host effects
// with no game state (sounds, particles, explosions, commands) are logged, one line each, and kept in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Level whose entities and blocks sit in a plain list and map, with no chunks or entity ticking;
 * registries and dimension are fixed values.
 */
public class Level {
	private static final Logger LOGGER = LogUtils.getLogger();
	private final boolean clientSide;
	private final Difficulty difficulty;
	private final GameRules gameRules = new GameRules();
	private final DamageSources damageSources = new DamageSources(RegistryAccess.BUILTIN);
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<String> hostEffects = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected long gameTime, dayTime;

	protected Level(boolean clientSide, Difficulty difficulty) {
		this.clientSide = clientSide;
		this.difficulty = difficulty;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public Difficulty m_46791_() {
		return difficulty;
	}

	public GameRules m_46469_() {
		return gameRules;
	}

	public RegistryAccess m_9598_() {
		return RegistryAccess.BUILTIN;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	public DimensionType m_6042_() {
		return DimensionType.OVERWORLD;
	}

	@Nullable
	public MinecraftServer m_7654_() {
		return null;
	}

	public long m_46467_() {
		return gameTime;
	}

	/** Day is the first 13000 ticks of each 24000. */
	public boolean m_46461_() {
		// Minecraft decides day from the sky's darkness and the dimension, not from a fixed share
		// of the day time.
		return dayTime % 24000 < 13000;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored and the change always succeeds, with no neighbour or light updates
		// as Minecraft makes.
		blocks.put(pos, state);
		return true;
	}

	/** Open sky: no block at this x and z, at or above this y. */
	public boolean m_45527_(BlockPos pos) {
		return blocks.entrySet().stream().noneMatch(e -> !e.getValue().m_60795_() && e.getKey().m_123341_() == pos.m_123341_() && e.getKey().m_123343_() == pos.m_123343_() && e.getKey().m_123342_() >= pos.m_123342_());
	}

	/** Adds the entity unless Forge's EntityJoinLevelEvent is cancelled; players and entities start seeing each other. */
	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		// Adding the same entity twice lists it twice, where Minecraft refuses an entity whose
		// UUID is already present.
		entities.add(entity);
		entity.onAddedToWorld();
		pair(entity, true);
		return true;
	}

	public void removeEntity(Entity entity) {
		if (entities.remove(entity)) {
			pair(entity, false);
			entity.onRemovedFromWorld();
		}
	}

	/**
	 * Every server player pairs with every other entity at once, without Minecraft's tracking
	 * range.
	 */
	private void pair(Entity entity, boolean start) {
		for (Entity other : List.copyOf(entities)) {
			if (other == entity)
				continue;
			if (entity instanceof ServerPlayer player)
				see(other, player, start);
			if (other instanceof ServerPlayer player)
				see(entity, player, start);
		}
	}

	private static void see(Entity entity, ServerPlayer player, boolean start) {
		if (start)
			entity.m_6457_(player);
		else
			entity.m_6452_(player);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList();
	}

	/** The nearest player who is not a spectator, within the distance unless it is negative. */
	@Nullable
	public Player m_45930_(Entity entity, double distance) {
		return entities.stream().filter(e -> e instanceof Player p && !p.m_5833_() && (distance < 0 || e.m_20280_(entity) < distance * distance)).map(Player.class::cast).min(Comparator.comparingDouble(p -> p.m_20280_(entity))).orElse(null);
	}

	public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		hostEffect(String.format("sound %s %s volume %.2f pitch %.2f at (%.1f, %.1f, %.1f)", sound, source, volume, pitch, x, y, z));
	}

	public void m_245803_(@Nullable Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	/** A sound only the local client hears; a server level plays none. */
	public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
		hostEffect(String.format("explosion power %.1f %s at (%.1f, %.1f, %.1f)", power, interaction, x, y, z));
		return new Explosion(x, y, z, power, interaction);
	}

	/** Tells clients to show the hurt animation; nothing to do here. */
	public void m_269196_(Entity entity, DamageSource source) {
	}

	public void hostEffect(String line) {
		LOGGER.info(line);
		hostEffects.add(line);
	}

	public List<String> hostEffects() {
		return hostEffects;
	}

	public enum ExplosionInteraction {
		NONE, MOB
	}
}

// Stand-in for Minecraft (host), not the real class: an entity's state kept in fields; no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
	public int f_19802_;
	public int f_19797_;
	public float f_19789_;
	public boolean f_19864_;
	private final Level level;
	private final float width, height;
	private final CompoundTag persistentData = new CompoundTag();
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot;
	private boolean invulnerable, invisible, sprinting;
	private int fireTicks;
	private float maxUpStep;
	@Nullable
	private Component customName;
	private Pose pose = Pose.STANDING;
	@Nullable
	private RemovalReason removalReason;

	/**
	 * A null type falls back to 0.6 wide and 1.8 tall; the game's constructor reads dimensions
	 * from the type and has no null case.
	 */
	public Entity(@Nullable EntityType<?> type, Level level) {
		this.level = level;
		this.width = type == null ? 0.6F : type.getWidth();
		this.height = type == null ? 1.8F : type.getHeight();
	}

	/** One game tick; the level counts f_19797_ before it. */
	public void tick() {
	}

	public Level m_9236_() {
		return level;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double m_20227_(double scale) {
		return y + height * scale;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.containing(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	/**
	 * Accepts any value; the game discards a non-finite rotation.
	 */
	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float m_20205_() {
		return width;
	}

	public float m_20192_() {
		return height * 0.85F;
	}

	public AABB m_20191_() {
		return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public double m_20280_(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	/** The stand-in has no fluids. */
	public boolean m_20069_() {
		return false;
	}

	/** Air is not simulated. */
	public void m_20301_(int airSupply) {
	}

	public int m_20094_() {
		return fireTicks;
	}

	public void m_7311_(int ticks) {
		fireTicks = ticks;
	}

	/**
	 * Skips the fire protection reduction the game applies to living entities.
	 */
	public void m_20254_(int seconds) {
		fireTicks = Math.max(fireTicks, seconds * 20);
	}

	public void m_252836_() {
		fireTicks = 0;
	}

	public void m_6593_(@Nullable Component name) {
		customName = name;
	}

	@Nullable
	public Component getCustomName() {
		return customName;
	}

	/** Names are not rendered. */
	public void m_20340_(boolean visible) {
	}

	public void m_274367_(float maxUpStep) {
		this.maxUpStep = maxUpStep;
	}

	public float maxUpStep() {
		return maxUpStep;
	}

	public void m_20124_(Pose pose) {
		this.pose = pose;
	}

	public Pose getPose() {
		return pose;
	}

	/** Full light by day under open sky, none otherwise. */
	public float m_213856_() {
		return level.m_46461_() && level.m_45527_(m_20183_()) ? 1.0F : 0.0F;
	}

	public DamageSources m_269291_() {
		return level.m_269111_();
	}

	public CommandSourceStack m_20203_() {
		// Permission is always 0 here, whereas the game uses the entity's own permission level,
		// which players can raise.
		return new CommandSourceStack(level, m_20182_(), 0, false);
	}

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		// Plays even for a silent entity; the game plays nothing when the entity is silent.
		level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
	}

	/** Game events only wake sculk sensors, which the stand-in does not have. */
	public void m_146850_(GameEvent event) {
	}

	public void m_5993_(Entity killed, int score, DamageSource source) {
	}

	public boolean m_214076_(ServerLevel level, LivingEntity killed) {
		return true;
	}

	public void m_6457_(ServerPlayer player) {
	}

	public void m_6452_(ServerPlayer player) {
	}

	public boolean m_6072_() {
		return true;
	}

	public double m_6049_() {
		return 0.0;
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/** Motion is not simulated. */
	public void m_6001_(double x, double y, double z) {
	}

	public void m_142036_() {
	}

	public boolean m_6084_() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	@Nullable
	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	public void m_142687_(RemovalReason reason) {
		m_142467_(reason);
	}

	public void m_142467_(RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
			level.removeEntity(this);
		}
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	/** Forge's hooks when an entity joins or leaves a level; nothing in the stand-in depends on them. */
	public void onAddedToWorld() {
	}

	public void onRemovedFromWorld() {
	}

	public enum RemovalReason {
		/**
		 * Only two reasons exist here; the game also has unloading and dimension change reasons.
		 */
		KILLED, DISCARDED
	}
}

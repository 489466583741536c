// Stand-in for Minecraft (host), not the real class: health, attributes, effects, equipment, and the hurt and
// death path with Forge's hooks (attack, hurt, death, drops, tick, fall). No armour, absorption or effect step.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	// Several of these are protected or private in the game; the access transformer opens them.
	public boolean f_20890_;
	public int f_20889_, f_20897_, f_20916_, f_20917_, f_20919_, f_20922_;
	public float f_20898_;
	public long f_20930_;
	@Nullable
	public DamageSource f_20958_;
	public InteractionHand f_20912_;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final CombatTracker combatTracker = new CombatTracker();
	private float health, absorption;
	@Nullable
	private LivingEntity lastHurtByMob;
	@Nullable
	private Player lastHurtByPlayer;

	protected LivingEntity(@Nullable EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.SUPPLIERS.get(type);
		// Unlike the game, a type with no registered supplier falls back to defaultAttributes()
		// here.
		attributes = (supplier != null ? supplier : defaultAttributes().m_22265_()).createInstances();
		health = m_21233_();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_).add(Attributes.f_22285_);
	}

	/** Attributes of an entity whose type has none registered. */
	protected AttributeSupplier.Builder defaultAttributes() {
		return createLivingAttributes();
	}

	@Override
	public void tick() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		if (f_19802_ > 0)
			f_19802_--;
		if (f_20916_ > 0)
			f_20916_--;
		if (f_20889_ > 0)
			f_20889_--;
		else
			lastHurtByPlayer = null;
		for (MobEffectInstance effect : List.copyOf(effects.values()))
			if (!effect.tick())
				effects.remove(effect.m_19544_());
		if (m_21224_()) {
			if (++f_20919_ >= 20)
				m_142687_(RemovalReason.KILLED);
		} else {
			aiStep();
		}
	}

	protected void aiStep() {
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	public double m_21133_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return instance.getValue();
	}

	public float m_21223_() {
		return health;
	}

	/** Kept within 0 and max health; NaN stays NaN, as in the game. */
	public void m_21153_(float health) {
		this.health = health < 0 ? 0 : Math.min(health, m_21233_());
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public int m_21230_() {
		return (int) Math.floor(m_21133_(Attributes.f_22284_));
	}

	public float m_6103_() {
		return absorption;
	}

	public void m_7911_(float amount) {
		absorption = Math.max(0, amount);
	}

	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = effects.get(effect.m_19544_());
		// The new instance replaces the old one whole, unlike the game's merge into the old one,
		// and no Forge effect event is posted.
		if (old != null && (old.m_19564_() > effect.m_19564_() || old.m_19564_() == effect.m_19564_() && old.getDuration() >= effect.getDuration()))
			return false;
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		// No Forge MobEffectEvent.Remove is posted, so nothing can cancel this, unlike the game.
		return effects.remove(effect) != null;
	}

	public boolean m_21219_() {
		boolean any = !effects.isEmpty();
		effects.clear();
		return any;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}

	public Map<MobEffect, MobEffectInstance> m_21221_() {
		return effects;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public Iterable<ItemStack> m_6168_() {
		return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
	}

	public static EquipmentSlot m_147233_(ItemStack stack) {
		// Only armour maps here; the game also puts shields in the off hand and some items on the
		// head.
		return stack.m_41720_() instanceof ArmorItem armor ? armor.getEquipmentSlot() : EquipmentSlot.MAINHAND;
	}

	/** Tells clients a piece broke; nothing to do here. */
	public void m_21166_(EquipmentSlot slot) {
	}

	/** No entity in the stand-in keeps an item in use. */
	public ItemStack m_21211_() {
		return ItemStack.EMPTY;
	}

	public int m_21212_() {
		return 0;
	}

	public boolean m_6117_() {
		return false;
	}

	public CombatTracker m_21231_() {
		return combatTracker;
	}

	public void m_6703_(@Nullable LivingEntity mob) {
		lastHurtByMob = mob;
	}

	public void m_6598_(@Nullable Player player) {
		lastHurtByPlayer = player;
	}

	@Nullable
	public LivingEntity m_21232_() {
		return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob;
	}

	/** Idle time only matters to despawning, which the stand-in does not do. */
	public void m_21310_(int ticks) {
	}

	public boolean m_5803_() {
		return getPose() == Pose.SLEEPING;
	}

	public void m_5796_() {
		m_20124_(Pose.STANDING);
	}

	public boolean m_6162_() {
		return false;
	}

	public float m_6100_() {
		// The game adds a random spread; this stub gives a fixed 1.0, or 1.5 for a baby.
		return m_6162_() ? 1.5F : 1.0F;
	}

	public float m_6121_() {
		return 1.0F;
	}

	@Nullable
	public SoundEvent m_5592_() {
		return SoundEvents.f_11910_;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_11915_;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public void m_6674_(InteractionHand hand) {
		f_20912_ = hand;
	}

	/** Motion is not simulated. */
	public void m_6862_(boolean jumping) {
	}

	/** Motion is not simulated. */
	public void m_147240_(double strength, double x, double z) {
	}

	/** Hurt with Forge's LivingAttackEvent first and the game's invulnerability ticks. */
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (isInvulnerable() && !source.m_269533_(DamageTypeTags.BYPASSES_INVULNERABILITY) || m_9236_().m_5776_() || m_21224_())
			return false;
		if (m_5803_())
			m_5796_();
		if (f_19802_ > 10) {
			if (amount <= f_20898_)
				return false;
			actuallyHurt(source, amount - f_20898_);
			f_20898_ = amount;
		} else {
			f_20898_ = amount;
			f_19802_ = 20;
			actuallyHurt(source, amount);
			f_20917_ = 10;
			f_20916_ = f_20917_;
		}
		if (source.m_7639_() instanceof LivingEntity attacker)
			m_6703_(attacker);
		if (source.m_7639_() instanceof Player player) {
			f_20889_ = 100;
			lastHurtByPlayer = player;
		}
		f_20958_ = source;
		f_20930_ = m_9236_().m_46467_();
		// Unlike the game, nothing checks for a totem before die, and the hurt path has no shield
		// block, knockback or hurt sound.
		if (m_21224_())
			die(source);
		return true;
	}

	/** Forge's LivingHurtEvent decides the amount; what it leaves comes off health. */
	protected void actuallyHurt(DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0)
			return;
		combatTracker.m_289194_(source, event.getAmount());
		m_21153_(m_21223_() - event.getAmount());
	}

	/** Forge's LivingDeathEvent may cancel the death. */
	public void die(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || isRemoved() || f_20890_)
			return;
		f_20890_ = true;
		combatTracker.m_19296_();
		if (m_9236_() instanceof ServerLevel)
			m_6668_(source);
		m_20124_(Pose.DYING);
	}

	/** Collects the drops, lets Forge's LivingDropsEvent see them, then puts them in the level. */
	public void m_6668_(DamageSource source) {
		List<ItemEntity> drops = new ArrayList<>();
		// Only equipment drops here; the game also drops loot-table items and experience.
		dropEquipment(drops::add);
		if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, f_20889_ > 0)))
			drops.forEach(m_9236_()::m_7967_);
	}

	protected void dropEquipment(Consumer<ItemEntity> drops) {
	}

	/** Fall damage with Forge's LivingFallEvent. */
	public boolean causeFallDamage(float distance, float multiplier) {
		LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		// Unlike the game, jump boost does not lower the safe distance of 3; distance 5 and
		// multiplier 1 give ceil(2) = 2.
		int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
		return damage > 0 && m_6469_(m_269291_().fall(), damage);
	}
}

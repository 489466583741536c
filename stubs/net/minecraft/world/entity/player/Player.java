// Stand-in for Minecraft (host), not the real class: a player, its inventory and the actions a player takes,
// each posting Forge's event where the game does (tick, interact, right click, toss, mine, harvest).
package net.minecraft.world.entity.player;

import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	/** Forge's key for the part of a player's persistent data that is copied to the new player on respawn. */
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	// Private in the game; the access transformer opens it.
	public int f_36110_;
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private GameType gameMode = GameType.SURVIVAL;

	protected Player(Level level, UUID uuid) {
		super(null, level);
		setUUID(uuid);
	}

	@Override
	protected AttributeSupplier.Builder defaultAttributes() {
		return createLivingAttributes().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1);
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
		case MAINHAND -> inventory.getSelected();
		case OFFHAND -> inventory.offhand.get(0);
		default -> inventory.armor.get(slot.index);
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
		case MAINHAND -> inventory.items.set(inventory.selected, stack);
		case OFFHAND -> inventory.offhand.set(0, stack);
		default -> inventory.armor.set(slot.index, stack);
		}
	}

	@Override
	protected void dropEquipment(Consumer<ItemEntity> drops) {
		for (ItemStack stack : inventory.removeAll())
			drops.accept(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
	}

	@Override
	public SoundSource m_5720_() {
		return SoundSource.PLAYERS;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	/** Sends the abilities to the client; there is none to send to. */
	public void m_6885_() {
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public boolean m_7500_() {
		return gameMode == GameType.CREATIVE;
	}

	public boolean m_5833_() {
		return gameMode == GameType.SPECTATOR;
	}

	/** The stand-in has no shields. */
	public void m_36384_(boolean sprinting) {
	}

	/** Statistics are not kept. */
	public void m_6278_(Stat<?> stat, int amount) {
	}

	/** Drops the stack in front of the player; Forge's ItemTossEvent may cancel it. */
	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		if (stack.m_41619_())
			return null;
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20192_() - 0.3, m_20189_(), stack);
		item.m_32010_(40);
		if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item)))
			return null;
		m_9236_().m_7967_(item);
		return item;
	}

	/** A melee hit with the player's attack damage. */
	public void attack(Entity target) {
		if (target instanceof LivingEntity living)
			living.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_));
	}

	/** Right click on an entity: the stand-in's entities have no reaction of their own, so each hand passes and the next is tried. */
	public void interactOn(Entity target) {
		for (InteractionHand hand : InteractionHand.values())
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
	}

	/** Right click on a block (the stand-in's blocks have no reaction of their own). */
	public void useItemOn(BlockPos pos, InteractionHand hand) {
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, pos));
	}

	/** Right click in the air: the held item's use, unless Forge's event cancels it. */
	public void useItem(InteractionHand hand) {
		if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand)))
			m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
	}

	/** Mining speed on a block, through Forge's BreakSpeed event (-1 when cancelled). */
	public float getDigSpeed(BlockState state) {
		PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, 1.0F);
		return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getNewSpeed();
	}

	/** Whether the block drops when mined, through Forge's HarvestCheck event. */
	public boolean hasCorrectToolForDrops(BlockState state) {
		PlayerEvent.HarvestCheck event = new PlayerEvent.HarvestCheck(this, state, !state.requiresCorrectToolForDrops());
		MinecraftForge.EVENT_BUS.post(event);
		return event.canHarvest();
	}
}

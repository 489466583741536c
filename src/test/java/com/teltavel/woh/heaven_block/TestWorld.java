package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.entity.ModEntities;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A running game for the tests, started the way the launcher starts it. */
public class TestWorld {
	public final ServerLevel level;
	public final ServerPlayer player;

	public TestWorld(Difficulty difficulty) {
		level = Main.start(difficulty);
		player = level.players().get(0);
	}

	/** A vanilla entity added to the level at x, 64, 0. */
	public <T extends Entity> T spawn(EntityType.EntityFactory<T> factory, double x) {
		T entity = EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20712_("test").m_20615_(level);
		entity.m_6034_(x, 64, 0);
		level.m_7967_(entity);
		return entity;
	}

	/** A battle boss at 3, 64, 0, spawned as a spawn egg spawns it. */
	public BattleBossEntity boss() {
		BattleBossEntity boss = ModEntities.BATTLE_BOSS.get().m_20615_(level);
		boss.m_6034_(3, 64, 0);
		boss.m_6518_(level, new DifficultyInstance(level.m_46791_()), MobSpawnType.SPAWN_EGG, null, null);
		level.m_7967_(boss);
		return boss;
	}

	/** The player hits the target with this attack damage; returns the health the target lost. */
	public float playerHit(LivingEntity target, double damage) {
		float health = target.m_21223_();
		setBase(player, Attributes.f_22281_, damage);
		player.attack(target);
		return health - target.m_21223_();
	}

	/** A boss the player has killed once, so in its final form. */
	public BattleBossEntity finalBoss() {
		BattleBossEntity boss = boss();
		boss.m_21153_(1);
		playerHit(boss, 1);
		return boss;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	/** The player uses the item in the main hand, then holds nothing. */
	public static void useItem(Player player, Item item) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		player.useItem(InteractionHand.MAIN_HAND);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
	}

	public static CompoundTag data(Entity entity) {
		return entity.getPersistentData();
	}

	/** Sets a base value; a new max health also fills health to it. */
	public static void setBase(LivingEntity entity, Attribute attribute, double value) {
		entity.m_21051_(attribute).m_22100_(value);
		if (attribute == Attributes.f_22276_)
			entity.m_21153_((float) value);
	}

	public static double base(LivingEntity entity, Attribute attribute) {
		return entity.m_21051_(attribute).m_22115_();
	}

	public long effects(String text) {
		return level.hostEffects().stream().filter(line -> line.contains(text)).count();
	}
}

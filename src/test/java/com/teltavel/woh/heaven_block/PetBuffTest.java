/*
 * Tests pet buffs kept in an entity's persistent data. Feeding ROKAKAKA_ENCHANTED_GOLDEN and then
 * METALIZED_SKELETAL_INGOT sets eatenEGR and activatedAOM, and Items.f_42747_ raises TotemCount. A
 * buffed pet survives lethal hits through a free life gated by FreeLifeCooldown or a stored count,
 * while per-tick upkeep clamps counters and raises attribute floors. use puts an n-item stack in
 * the player's hand, interacts, and returns that stack so consumption can be read.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.TestWorld.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class PetBuffTest {
	/**
	 * A new world for every test, since JUnit builds a fresh instance for each test method.
	 */
	TestWorld w = new TestWorld(Difficulty.NORMAL);

	ItemStack use(Entity e, Item item, int n) {
		ItemStack s = new ItemStack(item, n);
		w.player.setItemInHand(InteractionHand.MAIN_HAND, s);
		w.player.interactOn(e);
		return s;
	}

	static boolean hit(LivingEntity e, float a) {
		// The tests read the returned boolean as whether the hit was accepted.
		return e.m_6469_(e.m_269291_().m_287172_(), a);
	}

	static CompoundTag buff(LivingEntity e) {
		// Sets both flags directly, skipping the feeding checks, and returns the same tag the
		// flags were written to.
		data(e).m_128379_("eatenEGR", true);
		data(e).m_128379_("activatedAOM", true);
		return data(e);
	}

	@Test
	void feedingTamesBuffsAndRevives() {
		useItem(w.player, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		Wolf wolf = w.spawn(Wolf::new, 2);
		CompoundTag d = data(wolf);
		// The first interaction with three gold items tames the wolf to the player and gives
		// f_19605_ at amplifier 127 and f_19596_ for 12000 ticks, but not eatenEGR. A second
		// interaction sets the flag, and 1 of the 3 items is left.
		ItemStack gold = use(wolf, ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 3);
		assertTrue(wolf.m_21824_());
		assertEquals(w.player.m_20148_(), wolf.m_21805_());
		assertEquals(127, wolf.m_21124_(MobEffects.f_19605_).m_19564_());
		assertEquals(12000, wolf.m_21124_(MobEffects.f_19596_).getDuration());
		assertFalse(d.m_128471_("eatenEGR"));
		w.player.interactOn(wolf);
		assertTrue(d.m_128471_("eatenEGR"));
		assertEquals(1, gold.m_41613_());
		ItemStack ingot = use(wolf, ModItems.METALIZED_SKELETAL_INGOT.get(), 2);
		w.player.interactOn(wolf);
		assertTrue(d.m_128471_("activatedAOM"));
		assertEquals(1, ingot.m_41613_());
		// One tick of upkeep raises the four bases to 80, 10, 20 and 20.
		w.tick(1);
		assertArrayEquals(new double[] { 80, 10, 20, 20 }, new double[] { base(wolf, f_22276_), base(wolf, f_22281_), base(wolf, f_22284_), base(wolf, f_22285_) });
		hit(wolf, 10);
		// 20 - 10 × 0.95 × 0.73 ≈ 13.07, so two multiplicative reductions apply to the 10-point
		// hit. A 20-point hit right after is refused outright.
		assertEquals(20 - 10 * .95f * .73f, wolf.m_21223_(), 1e-4);
		assertFalse(hit(wolf, 20));
		// One fed Items.f_42747_ is stored as TotemCount 1.
		use(wolf, Items.f_42747_, 1);
		assertEquals(1, d.m_128454_("TotemCount"));
		w.tick(10);
		// The first lethal hit is accepted but leaves 1 health, starts FreeLifeCooldown at 3601
		// and removes f_19605_. Ten ticks later the next one spends the stored count instead: 6
		// health, m_6103_ 8, f_19605_ amplifier 1, TotemCount 0 and protectionAmount 1.
		assertTrue(hit(wolf, 1000));
		assertEquals(1, wolf.m_21223_());
		assertEquals(3601, d.m_128454_("FreeLifeCooldown"));
		assertFalse(wolf.m_21023_(MobEffects.f_19605_));
		w.tick(10);
		hit(wolf, 1000);
		assertEquals(6, wolf.m_21223_());
		assertEquals(8, wolf.m_6103_());
		assertEquals(1, wolf.m_21124_(MobEffects.f_19605_).m_19564_());
		assertEquals(0, d.m_128454_("TotemCount"));
		assertEquals(1, d.m_128454_("protectionAmount"));
		assertTrue(wolf.m_6084_());
	}

	@Test
	void flagsNeedUltimateOwnerAndBuffableTarget() {
		Item gold = ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), ingot = ModItems.METALIZED_SKELETAL_INGOT.get();
		Wolf own = w.spawn(Wolf::new, 2), other = w.spawn(Wolf::new, 3);
		Fox fox = w.spawn(Fox::new, 4);
		Zombie zombie = w.spawn(Zombie::new, 5);
		// Before the player has the mask status, gold fed to the wolf is consumed (count 0) yet
		// eatenEGR stays unset.
		use(own, gold, 1);
		assertEquals(0, use(own, gold, 1).m_41613_());
		assertFalse(data(own).m_128471_("eatenEGR"));
		useItem(w.player, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		UUID stranger = UUID.randomUUID();
		other.m_7105_(true);
		other.m_21816_(stranger);
		// With the status, the ingot is refused by a wolf lacking eatenEGR. Gold leaves another
		// owner's wolf with its owner and no flag, and a zombie refuses gold and gets no f_19605_.
		assertEquals(1, use(own, ingot, 1).m_41613_());
		use(other, gold, 1);
		assertEquals(stranger, other.m_21805_());
		assertFalse(data(other).m_128471_("eatenEGR"));
		assertEquals(1, use(zombie, gold, 1).m_41613_());
		assertFalse(zombie.m_21023_(MobEffects.f_19605_));
		w.player.setGameMode(GameType.CREATIVE);
		// In creative mode gold is not consumed but still flags an untamed fox, and the ingot then
		// sets activatedAOM.
		assertEquals(1, use(fox, gold, 1).m_41613_());
		assertTrue(data(fox).m_128471_("eatenEGR"));
		use(fox, ingot, 1);
		assertTrue(data(fox).m_128471_("activatedAOM"));
	}

	@Test
	void totemsStoreUpToFiveOrResetCooldown() {
		Fox fox = w.spawn(Fox::new, 2);
		// An unbuffed fox refuses the item; once buffed, it takes five and refuses the sixth at
		// the cap of 5.
		assertEquals(1, use(fox, Items.f_42747_, 1).m_41613_());
		CompoundTag d = buff(fox);
		for (int i = 0; i < 5; i++)
			assertEquals(0, use(fox, Items.f_42747_, 1).m_41613_());
		assertEquals(1, use(fox, Items.f_42747_, 1).m_41613_());
		assertEquals(5, d.m_128454_("TotemCount"));
		d.m_128356_("FreeLifeCooldown", 50);
		// At the cap an item is still taken while FreeLifeCooldown is positive, resetting the
		// cooldown to 0 and leaving the count at 5. From count 4 with cooldown 1, one item brings
		// the count to 5.
		assertEquals(0, use(fox, Items.f_42747_, 1).m_41613_());
		assertEquals(0, d.m_128454_("FreeLifeCooldown"));
		assertEquals(5, d.m_128454_("TotemCount"));
		d.m_128356_("TotemCount", 4);
		d.m_128356_("FreeLifeCooldown", 1);
		use(fox, Items.f_42747_, 1);
		assertEquals(5, d.m_128454_("TotemCount"));
		w.player.setGameMode(GameType.CREATIVE);
		// Creative mode stores a sixth item past the cap without consuming it.
		assertEquals(1, use(fox, Items.f_42747_, 1).m_41613_());
		assertEquals(6, d.m_128454_("TotemCount"));
	}

	@Test
	void deathNeedsFlagsAndReadyLifeOrTotem() {
		Fox plain = w.spawn(Fox::new, 2), fox = w.spawn(Fox::new, 3), capped = w.spawn(Fox::new, 4);
		plain.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
		// An unbuffed fox dies from a 100-point hit despite f_19605_, which is removed.
		hit(plain, 100);
		assertTrue(plain.m_21224_());
		assertFalse(plain.m_21023_(MobEffects.f_19605_));
		CompoundTag d = buff(fox);
		d.m_128356_("FreeLifeCooldown", 2);
		// Flags set, FreeLifeCooldown at 2 and no stored count: the lethal hit kills.
		hit(fox, 100);
		assertTrue(fox.m_21224_());
		d = buff(capped);
		d.m_128356_("TotemCount", 2);
		d.m_128356_("protectionAmount", 13);
		d.m_128356_("FreeLifeCooldown", 100);
		hit(capped, 100);
		// With protectionAmount 13, 100 × 0.95 × 0.73 × 2 / 15 ≈ 9.25 is lost, leaving about 10.75
		// health.
		assertEquals(20 - 100 * .95f * .73f * 2 / 15, capped.m_21223_(), 1e-3);
		w.tick(10);
		// The lethal hit spends one count (2 to 1), leaves 6 health and keeps protectionAmount at
		// 13. With FreeLifeCooldown then set to 11 and ten ticks run, the next lethal hit uses the
		// free life: cooldown 3601, health 1, count still 1.
		hit(capped, 1000);
		assertEquals(6, capped.m_21223_());
		assertEquals(13, d.m_128454_("protectionAmount"));
		assertEquals(1, d.m_128454_("TotemCount"));
		d.m_128356_("FreeLifeCooldown", 11);
		w.tick(10);
		hit(capped, 1000);
		assertEquals(3601, d.m_128454_("FreeLifeCooldown"));
		assertEquals(1, capped.m_21223_());
		assertEquals(1, d.m_128454_("TotemCount"));
	}

	@Test
	void upkeepClampsCountersAndRaisesFloors() {
		Wolf wolf = w.spawn(Wolf::new, 2), low = w.spawn(Wolf::new, 3);
		// AbstractHorse is abstract, so an empty anonymous subclass gives the factory a
		// constructor.
		AbstractHorse horse = w.spawn((t, l) -> new AbstractHorse(t, l) {}, 4);
		Fox fox = w.spawn(Fox::new, 5);
		CompoundTag d = buff(wolf);
		buff(low);
		buff(horse);
		setBase(wolf, f_22276_, 100);
		setBase(wolf, f_22279_, .2);
		setBase(horse, f_22279_, .2);
		// Out-of-range values for upkeep to correct, plus FreeLifeCooldown 9 on a fox with no
		// flags.
		d.m_128356_("TotemCount", -3);
		d.m_128356_("protectionAmount", -2);
		d.m_128356_("hRTR", 50);
		data(fox).m_128356_("FreeLifeCooldown", 9);
		wolf.m_21153_(50);
		low.m_21153_(1);
		// After 20 ticks the wolf keeps its 100 and .2 bases while the horse's .2 rises to .45.
		// The negatives clamp to 0, hRTR drops to 1, and the fox's cooldown reaches 0. The wolf at
		// 50 health gains 1, while the one at 1 gains none.
		w.tick(20);
		assertEquals(100, base(wolf, f_22276_));
		assertEquals(.2, base(wolf, f_22279_));
		assertEquals(.45, base(horse, f_22279_));
		assertEquals(0, d.m_128454_("TotemCount") + d.m_128454_("protectionAmount"));
		assertEquals(1, d.m_128454_("hRTR"));
		assertEquals(0, data(fox).m_128454_("FreeLifeCooldown"));
		assertEquals(51, wolf.m_21223_());
		assertEquals(1, low.m_21223_());
		setBase(fox, f_22276_, 2000);
		hit(fox, 1500);
		// The asserted loss is 1024 × 0.95 ≈ 972.8, not 1500 × 0.95.
		assertEquals(2000 - 1024 * .95f, fox.m_21223_(), 1e-2);
		w.tick(9);
		data(fox).m_128379_("eatenEGR", true);
		// With only eatenEGR a 6000-point hit is accepted. After full buffing and 9 more ticks a
		// 100-point hit is refused, and one tick later it is accepted.
		assertTrue(hit(fox, 6000));
		buff(fox);
		w.tick(9);
		assertFalse(hit(fox, 100));
		w.tick(1);
		assertTrue(hit(fox, 100));
	}
}

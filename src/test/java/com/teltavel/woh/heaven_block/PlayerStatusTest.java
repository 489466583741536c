/*
 * Tests player statuses kept in persistent data and applied each tick: the states the mask items
 * grant, flight, combat-driven regeneration, and spin stages that lower HEBIUM_BALL self-damage.
 * It also covers what survives a respawn. amp reports -1 for an absent effect. respawn kills first
 * unless data is kept, and reassigns p to the returned player so later steps act on it.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.TestWorld.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class PlayerStatusTest {
	TestWorld w = new TestWorld(Difficulty.NORMAL);
	ServerPlayer p = w.player;
	static final InteractionHand H = InteractionHand.MAIN_HAND;

	static void flag(ServerPlayer p, String key, boolean v) {
		data(p).m_128379_(key, v);
	}

	static double[] bases(ServerPlayer p) {
		return new double[] { base(p, f_22276_), base(p, f_22281_), base(p, f_22278_), base(p, f_22284_), base(p, f_22285_) };
	}

	int amp(MobEffect e) {
		MobEffectInstance i = p.m_21124_(e);
		// -1 stands for no effect, since amplifier 0 is a real level.
		return i == null ? -1 : i.m_19564_();
	}

	ServerPlayer respawn(boolean keep) {
		if (!keep)
			p.m_6469_(p.m_269291_().m_287172_(), 1e9f);
		return p = w.level.m_7654_().respawn(p, keep);
	}

	void hold(Item item) {
		p.setItemInHand(H, new ItemStack(item));
	}

	float ball() {
		float h = p.m_21223_();
		// Zeroed before each use so consecutive calls start from the same f_19802_ state; returns
		// the health the use cost.
		p.f_19802_ = 0;
		useItem(p, ModItems.HEBIUM_BALL.get());
		return h - p.m_21223_();
	}

	void gear() {
		// Fills slot 9 with Blocks.f_50050_ and armour slots 0 to 3 with a full set, the gear the
		// spin-stage checks require.
		p.m_150109_().items.set(9, new ItemStack(Blocks.f_50050_));
		for (int i = 0; i < 4; i++)
			p.m_150109_().armor.set(i, new ItemStack(new Item[] { Items.f_42479_, Items.f_42478_, Items.f_42477_, Items.f_42476_ }[i]));
	}

	@Test
	void ultimateLifeFormTicksFeedsFallsAndRespawns() {
		useItem(p, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		p.m_7311_(100);
		p.m_20124_(Pose.SLEEPING);
		// One tick as ultimate life form sets the five bases to 60, 62, .62, 20, 20. It also
		// grants f_35936_, gives f_19606_ at amplifier 3 and clears m_20094_.
		w.tick(1);
		assertEquals(98, p.f_36110_);
		assertEquals(3, p.f_20922_);
		assertArrayEquals(new double[] { 60, 62, .62, 20, 20 }, bases(p));
		assertTrue(p.m_150110_().f_35936_);
		assertEquals(3, amp(f_19606_));
		assertEquals(0, p.m_20094_());
		p.m_21153_(10);
		// Hitting a zombie restores health to 20 and lifts the food values to 27 and 25; falls
		// then cause no damage.
		p.attack(w.spawn(Zombie::new, 2));
		assertEquals(20, p.m_21223_());
		assertEquals(27, p.m_36324_().m_38702_());
		assertEquals(25, p.m_36324_().m_38722_());
		assertFalse(p.causeFallDamage(30, 1));
		p.m_36324_().m_38717_(15);
		// A death respawn keeps isUltimateLifeForm and the bases, resets the first food value to
		// 20 and keeps the second at 15.
		respawn(false);
		assertTrue(data(p).m_128471_("isUltimateLifeForm"));
		assertArrayEquals(new double[] { 60, 62, .62, 20, 20 }, bases(p));
		assertEquals(20, p.m_36324_().m_38702_());
		assertEquals(15, p.m_36324_().m_38722_());
	}

	@Test
	void vampireBurnsByDayFeedsOnAnimalsAndVillagersAndStarves() {
		useItem(p, ModItems.STONE_MASK.get());
		// In daytime one tick as vampire sets m_20094_ to 160 and f_19612_ to amplifier 27, with
		// no f_19606_ yet.
		w.tick(1);
		assertEquals(160, p.m_20094_());
		assertEquals(27, amp(f_19612_));
		assertEquals(-1, amp(f_19606_));
		p.m_150109_().armor.set(3, new ItemStack(Items.f_42476_));
		// With head armour the bases become 30, 10, .3, 4, 5 and f_19606_ appears at amplifier 1.
		w.tick(1);
		assertArrayEquals(new double[] { 30, 10, .3, 4, 5 }, bases(p));
		assertEquals(1, amp(f_19606_));
		p.m_21153_(10);
		// A zombie heals nothing, a villager heals 3 and raises the first food value to 23, and a
		// wolf hit while holding Items.f_42452_ heals nothing.
		p.attack(w.spawn(Zombie::new, 2));
		assertEquals(10, p.m_21223_());
		p.attack(w.spawn(Villager::new, 3));
		assertEquals(13, p.m_21223_());
		assertEquals(23, p.m_36324_().m_38702_());
		hold(Items.f_42452_);
		p.attack(w.spawn(Wolf::new, 4));
		assertEquals(13, p.m_21223_());
		assertFalse(p.causeFallDamage(30, 1));
		// With the first food value at 6, the next tick drops the bases to 20, 2, .3, 0, 0.
		p.m_36324_().m_38705_(6);
		w.tick(1);
		assertArrayEquals(new double[] { 20, 2, .3, 0, 0 }, bases(p));
		assertEquals(-1, amp(f_19598_));
		p.m_150109_().armor.set(3, ItemStack.EMPTY);
		p.m_7311_(0);
		// At day time 13000 without head armour, m_20094_ clears to 0; once isVampire is off,
		// falls hurt again.
		w.level.setDayTime(13000);
		w.tick(1);
		assertEquals(0, p.m_20094_());
		flag(p, "isVampire", false);
		assertTrue(p.causeFallDamage(10, 1));
	}

	@Test
	void ultimateOverridesVampireAndCombatRestartsRegeneration() {
		// With both creative masks the ultimate status wins: no m_20094_, no f_19612_, and
		// idleTicks is 2 after one tick.
		useItem(p, ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		useItem(p, ModItems.CREATIVE_STONE_MASK.get());
		w.tick(1);
		assertEquals(0, p.m_20094_());
		assertEquals(-1, amp(f_19612_));
		assertEquals(2, data(p).m_128454_("idleTicks"));
		p.attack(w.spawn(Zombie::new, 2));
		// After combat f_19605_ stays absent for 100 ticks, appears at 0 on tick 101, and reaches
		// 1 on tick 201.
		w.tick(100);
		assertEquals(-1, amp(f_19605_));
		w.tick(1);
		assertEquals(0, amp(f_19605_));
		w.tick(99);
		assertEquals(0, amp(f_19605_));
		w.tick(1);
		assertEquals(1, amp(f_19605_));
		// Taking damage zeroes idleTicks and ticksSinceCombat and leaves recentlyHit false.
		p.m_6469_(p.m_269291_().m_287172_(), 1);
		assertEquals(0, data(p).m_128454_("idleTicks") + data(p).m_128454_("ticksSinceCombat"));
		assertFalse(data(p).m_128471_("recentlyHit"));
	}

	@Test
	void flightIsTakenOnlyFromGranteesOutsideCreative() {
		useItem(p, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		w.tick(1);
		// Losing the status takes away granted flight, clearing f_35936_ and f_35935_. In creative
		// the loss clears givenFlight but not flight, which is still set after returning to
		// survival.
		flag(p, "isUltimateLifeForm", false);
		p.m_150110_().f_35935_ = true;
		w.tick(1);
		assertFalse(p.m_150110_().f_35936_ || p.m_150110_().f_35935_);
		useItem(p, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		w.tick(1);
		p.setGameMode(GameType.CREATIVE);
		flag(p, "isUltimateLifeForm", false);
		w.tick(1);
		assertFalse(data(p).m_128471_("givenFlight"));
		p.setGameMode(GameType.SURVIVAL);
		w.tick(1);
		assertTrue(p.m_150110_().f_35936_);
	}

	@Test
	void spinUserNeedsFiveHealthAndStatusesCarryOver() {
		// At 4 health the spin user gets bases 24 and 3 but no f_19596_. At 5 health, 349 more
		// ticks give f_19596_ amplifier 1, and one further tick adds f_19605_.
		useItem(p, ModItems.SPINNING_HEBIUM.get());
		p.m_21153_(4);
		w.tick(1);
		assertArrayEquals(new double[] { 24, 3 }, new double[] { base(p, f_22276_), base(p, f_22281_) });
		assertEquals(-1, amp(f_19596_));
		p.m_21153_(5);
		w.tick(349);
		assertEquals(1, amp(f_19596_));
		assertEquals(-1, amp(f_19605_));
		w.tick(1);
		assertEquals(0, amp(f_19605_));
		// Kept respawns hold the 24 base and a food value of 20. A death respawn keeps
		// isAdvancedGoldenSpinUser, applies the vampire bases and leaves food at 0.
		respawn(true);
		assertEquals(24, base(p, f_22276_));
		useItem(p, ModItems.STONE_MASK.get());
		respawn(true);
		assertEquals(20, p.m_36324_().m_38702_());
		respawn(false);
		assertTrue(data(p).m_128471_("isAdvancedGoldenSpinUser"));
		assertArrayEquals(new double[] { 30, 10, .3, 4, 5 }, bases(p));
		assertEquals(0, p.m_36324_().m_38702_());
		useItem(p, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		// Across death respawns the second food value comes back as 20 from 25 and as 5 from 4.
		p.m_36324_().m_38717_(25);
		respawn(false);
		assertEquals(20, p.m_36324_().m_38722_());
		p.m_36324_().m_38717_(4);
		respawn(false);
		assertEquals(5, p.m_36324_().m_38722_());
		p.m_36324_().m_38717_(15);
		respawn(true);
		assertEquals(5, p.m_36324_().m_38722_());
	}

	@Test
	void spinStagesLowerHebiumBallSelfDamage() {
		setBase(p, f_22276_, 1000);
		// Sprinting with no stage, a ball costs 30 of 1000 health. After the block interaction
		// with full gear it costs 19, and with f_19596_ amplifier 1 and Items.f_42452_ used it
		// costs 7.
		p.setSprinting(true);
		useItem(p, Items.f_42521_);
		assertEquals(30, ball());
		BlockPos pos = new BlockPos(1, 64, 0);
		w.level.m_7731_(pos, Blocks.f_50050_.m_49966_(), 3);
		gear();
		hold(Items.f_42521_);
		p.useItemOn(pos, H);
		assertEquals(19, ball());
		p.m_7292_(new MobEffectInstance(f_19596_, 100, 1));
		useItem(p, Items.f_42452_);
		assertEquals(7, ball());
	}

	@Test
	void spinStagesNeedEveryConditionAndRingOrAdvancedExempts() {
		BlockPos pos = new BlockPos(1, 64, 0);
		gear();
		hold(Items.f_42521_);
		// Each attempt below lacks one condition (block present, sprinting, learningSpin, the
		// armour piece, the slot 9 item), so amateurSpinUser stays unset.
		p.useItem(H);
		assertFalse(data(p).m_128471_("learningSpin"));
		w.level.m_7731_(pos, Blocks.f_50050_.m_49966_(), 3);
		p.setSprinting(true);
		p.useItemOn(pos, H);
		flag(p, "learningSpin", true);
		p.useItemOn(pos.below(), H);
		p.m_150109_().armor.set(0, new ItemStack(Items.f_42476_));
		p.useItemOn(pos, H);
		gear();
		p.m_150109_().items.set(9, ItemStack.EMPTY);
		p.useItemOn(pos, H);
		gear();
		p.setSprinting(false);
		p.useItemOn(pos, H);
		assertFalse(data(p).m_128471_("amateurSpinUser"));
		flag(p, "amateurSpinUser", true);
		p.m_7292_(new MobEffectInstance(f_19596_, 100, 0));
		// With f_19596_ only at amplifier 0, averageSpinUser is not reached.
		useItem(p, Items.f_42452_);
		assertFalse(data(p).m_128471_("averageSpinUser"));
		flag(p, "learningSpin", false);
		flag(p, "amateurSpinUser", false);
		// The creative spinning item makes the ball cost 0 even with the stage flags cleared.
		// Without isAdvancedGoldenSpinUser, the first OBA_HEBIUM_RING use still gives cost 0, but
		// after the second use the next ball kills the player.
		useItem(p, ModItems.CREATIVE_SPINNING_HEBIUM.get());
		assertEquals(0, ball());
		flag(p, "isAdvancedGoldenSpinUser", false);
		for (int i = 0; i < 2; i++) {
			useItem(p, ModItems.OBA_HEBIUM_RING.get());
			if (i == 0)
				assertEquals(0, ball());
		}
		ball();
		assertTrue(p.m_21224_());
	}
}

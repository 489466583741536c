/*
 * Drives a final-form battle boss through exact world ticks and checks its timed abilities against
 * the effect log kept by TestWorld. Each test builds a fresh world at a chosen difficulty and
 * spawns the boss with finalBoss. It then uses at to jump straight to tick numbers, so every
 * assertion depends on ability timers counted from a world clock that starts at zero. Several
 * tests hit the boss once before an ability's tick. Effect counts add up over a whole test and are
 * never reset between checks, so a later count includes earlier entries.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.TestWorld.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameRules;

import org.junit.jupiter.api.Test;

class BossFinalFormTest {
	/**
	 * Advances the world by the gap between time and the level's current tick counter; at(w, 600)
	 * called at tick 410 runs 190 ticks, so calls must use increasing times.
	 */
	private static void at(TestWorld w, long time) {
		w.tick((int) (time - w.level.m_46467_()));
	}

	@Test
	void distanceShortenerAndExplosionsKeepTheirTicks() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.finalBoss();
		// At tick 199 nothing has fired; at 200 the shortener sound is logged once at volume 0.60,
		// so the ability starts exactly on that tick.
		at(w, 199);
		assertEquals(0, w.effects("distance_shorten_sfx"));
		at(w, 200);
		assertEquals(1, w.effects("heaven_block:distance_shorten_sfx HOSTILE volume 0.60"));
		// From 200 to 208 the boss still sits at x 3, and it only lands on the player at 209,
		// logged as a teleport limited to 17 blocks.
		at(w, 208);
		assertEquals(3, b.m_20185_());
		at(w, 209);
		assertEquals(0, b.m_20185_());
		assertEquals(1, w.effects("command tp @s @p[limit=1,distance=..17]"));
		// A second shortener sound by tick 410 shows the ability repeats.
		at(w, 410);
		assertEquals(2, w.effects("distance_shorten_sfx"));
		// The boss is hit before 600, then blasts are expected at 600, 620 and 641 with power 0.5,
		// 2.3 and 3.5 at the boss, and exactly three in all.
		w.playerHit(b, 1);
		at(w, 599);
		assertEquals(0, w.effects("explosion"));
		at(w, 600);
		assertEquals(1, w.effects("explosion power 0.5 MOB at (0.5, 65.3, 0.5)"));
		at(w, 620);
		assertEquals(1, w.effects("explosion power 2.3 MOB"));
		at(w, 641);
		assertEquals(1, w.effects("explosion power 3.5 MOB"));
		assertEquals(3, w.effects("explosion"));
	}

	@Test
	void distanceShortenerRangesAndBlastsWithoutGriefing() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		// With this game rule off, the logged blast mode changes from MOB to NONE.
		w.level.m_46469_().set(GameRules.f_46132_, false);
		BattleBossEntity b = w.finalBoss();
		w.player.m_6034_(15, 64, 0);
		at(w, 209);
		// With the player 15 blocks away the sound drops to volume 0.38, and the boss still moves
		// to x 15.
		assertEquals(1, w.effects("distance_shorten_sfx HOSTILE volume 0.38"));
		assertEquals(15, b.m_20185_());
		// At 40 blocks no second sound or teleport happens, so the boss stays at x 15, and the
		// lone blast logged at 600 has power 0.1.
		w.player.m_6034_(40, 64, 0);
		at(w, 600);
		assertEquals(1, w.effects("distance_shorten_sfx"));
		assertEquals(1, w.effects("tp @s"));
		assertEquals(15, b.m_20185_());
		assertEquals(1, w.effects("explosion power 0.1 NONE"));
		// A second player is placed at x 20 and the boss is hit; by 629 the boss stands at x 20,
		// so it went to the nearer player rather than the first one at 40.
		ServerPlayer other = new ServerPlayer(w.level, UUID.randomUUID());
		other.m_6034_(20, 64, 0);
		w.level.m_7967_(other);
		w.playerHit(b, 1);
		at(w, 629);
		assertEquals(20, b.m_20185_());
	}

	@Test
	void spinProtectsThenPullsNearPlayer() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.finalBoss();
		// The hit at 500 comes before the spin, which logs its activation sound at 900, but its
		// particles start only at 916.
		at(w, 500);
		w.playerHit(b, 1);
		at(w, 900);
		assertEquals(1, w.effects("heaven_block:ability_activated_sfx "));
		w.playerHit(b, 1);
		at(w, 915);
		assertEquals(0, w.effects("particles"));
		at(w, 916);
		assertEquals(1, w.effects("particles"));
		// Once the spin runs, this field reads 19 and a 100-point hit does nothing.
		assertEquals(19, b.f_19802_);
		assertEquals(0, w.playerHit(b, 100));
		at(w, 1100);
		assertEquals(1, w.effects("heaven_block:ability_deactivated_sfx"));
		// The player moves 8 blocks off: at 1115 the boss still takes no damage and the player has
		// not moved, while at 1116 the player is pulled to (0.5, 0.5) and a hit deals 9.
		w.player.m_6034_(8, 64, 0);
		at(w, 1115);
		assertEquals(0, w.playerHit(b, 100));
		assertEquals(8, w.player.m_20185_());
		at(w, 1116);
		assertEquals(9, w.playerHit(b, 100));
		assertEquals(0.5, w.player.m_20185_());
		assertEquals(0.5, w.player.m_20189_());
		assertEquals(1, w.effects("command tp @p[limit=1,distance=..13] @s"));
		// The four shortener sounds counted here include those logged from tick 200 onward.
		assertEquals(4, w.effects("distance_shorten_sfx"));
		// After another hit, the next cycle plays the quick activation sound, and the normal sound
		// count stays at one.
		at(w, 1600);
		w.playerHit(b, 1);
		at(w, 2016);
		assertEquals(1, w.effects("heaven_block:ability_activated_quick_sfx"));
		assertEquals(1, w.effects("heaven_block:ability_activated_sfx "));
	}

	@Test
	void hardSpinHitsWhatIsNearHealsAndSparesFarPlayer() {
		// On HARD the spin hurts what is close: the player loses 10 of 1000, the zombie at
		// distance 2 dies, and the one at 3 keeps 20.
		TestWorld w = new TestWorld(Difficulty.HARD);
		BattleBossEntity b = w.finalBoss();
		at(w, 500);
		w.playerHit(b, 1);
		at(w, 915);
		assertEquals(1, w.playerHit(b, 1));
		setBase(w.player, f_22276_, 1000);
		Zombie near = w.spawn(Zombie::new, 2), far = w.spawn(Zombie::new, 3);
		at(w, 916);
		assertEquals(990, w.player.m_21223_());
		assertEquals(0, near.m_21223_());
		assertEquals(20, far.m_21223_());
		// Health set to 1000 at 916 reads 1036 by 936, a gain of 36 over 20 ticks.
		b.m_21153_(1000);
		at(w, 936);
		assertEquals(1036, b.m_21223_());
		// With the player 20 blocks away, nothing pulls the player at 1116.
		w.player.m_6034_(20, 64, 0);
		at(w, 1116);
		assertEquals(20, w.player.m_20185_());
		assertEquals(0, w.effects("tp @p"));
	}

	@Test
	void finalFormHealsByDifficultyAndTime() {
		// Each row pairs a difficulty with the gain over the 10 ticks from 200 and the 50 ticks
		// from 210; row 2 is NORMAL at day time 13000 and gains 10 and 53 instead of 0 and 3.
		Difficulty[] d = {Difficulty.EASY, Difficulty.NORMAL, Difficulty.NORMAL, Difficulty.HARD};
		int[][] gain = {{0, 3}, {0, 3}, {10, 53}, {3, 33}};
		for (int i = 0; i < d.length; i++) {
			TestWorld w = new TestWorld(d[i]);
			BattleBossEntity b = w.finalBoss();
			if (i == 2)
				w.level.setDayTime(13000);
			for (int j = 0; j < 2; j++) {
				at(w, 200 + 10 * j);
				b.m_21153_(1000);
				at(w, 210 + 50 * j);
				assertEquals(1000 + gain[i][j], b.m_21223_());
			}
		}
	}

	@Test
	void finalFormShedsHarmfulEffectsOnly() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		// The ordinary boss keeps the first effect and the final form loses it, while the second
		// effect and the neutral custom effect stay on the final form.
		BattleBossEntity first = w.boss(), b = w.finalBoss();
		MobEffect neutral = new MobEffect("neutral", MobEffectCategory.NEUTRAL);
		for (MobEffect e : new MobEffect[] {f_19615_, f_19596_, neutral}) {
			first.m_7292_(new MobEffectInstance(e, 100, 0));
			b.m_7292_(new MobEffectInstance(e, 100, 0));
		}
		w.tick(1);
		assertTrue(first.m_21023_(f_19615_));
		assertFalse(b.m_21023_(f_19615_));
		assertTrue(b.m_21023_(f_19596_));
		assertTrue(b.m_21023_(neutral));
	}

	@Test
	void finalFormKeepsItsStatsAndAttackFloors() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.finalBoss();
		// Five attributes are zeroed and a flag is set, and after two ticks the final form reads
		// 475, 20, 20, 2 and 0.3 again with the flag cleared.
		for (var a : new net.minecraft.world.entity.ai.attributes.Attribute[] {f_22281_, f_22284_, f_22285_, f_22278_, f_22279_})
			setBase(b, a, 0);
		b.m_6863_(true);
		w.tick(2);
		assertFalse(b.m_6162_());
		assertEquals(1.1F, b.maxUpStep());
		assertEquals("\u00a74The final form of Diavolo\u00a7r", b.getCustomName().getString());
		assertArrayEquals(new double[] {475, 20, 20, 2, 0.3}, new double[] {base(b, f_22281_), base(b, f_22284_), base(b, f_22285_), base(b, f_22278_), base(b, f_22279_)});
		// The attack floor depends on health. At 1000 health an attack of 1 becomes 690, and at
		// 500 health it becomes 733. At 3000 health with this attribute at 3000, it becomes 1000.
		// At 2000 health, 474 is raised to 475.
		assertEquals(690, attack(w, b, 1000, 1));
		assertEquals(733, attack(w, b, 500, 1));
		setBase(b, f_22276_, 3000);
		assertEquals(1000, attack(w, b, 3000, 1000));
		assertEquals(3000, base(b, f_22276_));
		assertEquals(475, attack(w, b, 2000, 474));
		// This attribute is raised to 2200 on NORMAL, 2048 on EASY and 4000 on HARD after a tick.
		setBase(b, f_22276_, 2199);
		w.tick(1);
		assertEquals(2200, base(b, f_22276_));
		w = new TestWorld(Difficulty.EASY);
		b = w.finalBoss();
		assertEquals(250, attack(w, b, 2048, 249));
		assertEquals(350, attack(w, b, 1000, 1));
		setBase(b, f_22276_, 2047);
		w.tick(1);
		assertEquals(2048, base(b, f_22276_));
		w = new TestWorld(Difficulty.HARD);
		b = w.finalBoss();
		setBase(b, f_22279_, 0);
		setBase(b, f_22276_, 3999);
		// On HARD at 10 health the attack becomes infinite, and the other zeroed attribute comes
		// back as 0.5.
		assertEquals(Double.POSITIVE_INFINITY, attack(w, b, 10, 5));
		assertEquals(4000, base(b, f_22276_));
		assertEquals(0.5, base(b, f_22279_));
	}

	/** Attack damage after one tick at this health from this attack damage. */
	private static double attack(TestWorld w, BattleBossEntity b, float health, double attack) {
		b.m_21153_(health);
		setBase(b, f_22281_, attack);
		w.tick(1);
		return base(b, f_22281_);
	}
}

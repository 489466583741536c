/*
 * Exercises BattleBossEntity inside a TestWorld: its spawn state, per-difficulty stats,
 * regeneration, damage filtering, change into the final form, attacker handling and boss bar. Each
 * test builds its own world at a chosen difficulty and gets bosses through w.boss() or
 * w.finalBoss(). It then advances time with w.tick and reads results back from entity methods,
 * attribute base values via base, and the tags returned by data. Private members are reached by
 * reflection, so renaming the boss's bossInfo field or the melee goal's m_6639_ method breaks
 * these tests.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.TestWorld.*;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.util.ModHelper;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

import org.junit.jupiter.api.Test;

class BattleBossTest {
	/**
	 * Expected custom names of the first and final forms. Each is compared against the full string
	 * of the entity's name.
	 */
	private static final String DEVIL = "\u00a74Devil\u00a7r", FINAL = "\u00a74The final form of Diavolo\u00a7r";
	/**
	 * Used for hard and peaceful transformations, where attack damage is expected to be positive
	 * infinity while easy expects 250.
	 */
	private static final double INF = Double.POSITIVE_INFINITY;

	/** Attack damage, armor toughness, max health, knockback resistance, speed, armor. */
	private static void attrs(LivingEntity b, double... v) {
		// Reads the six base values in the order listed above and compares them exactly with v, so
		// every caller passes all six.
		assertArrayEquals(v, new double[] {base(b, f_22281_), base(b, f_22285_), base(b, f_22276_), base(b, f_22278_), base(b, f_22279_), base(b, f_22284_)});
	}

	/**
	 * getCustomName() is nullable, so this throws on an entity without a custom name. Use it only
	 * where a name is expected.
	 */
	private static String name(LivingEntity e) {
		return e.getCustomName().getString();
	}

	/**
	 * Sends a 5-point arrow hit whose owner is given and requires the call to return false at
	 * every use. The tests then check what the hit caused through position, health or sound.
	 */
	private static void arrow(BattleBossEntity b, Entity owner) {
		assertFalse(b.m_6469_(b.m_269291_().arrow(new Projectile(null, b.m_9236_()), owner), 5));
	}

	/**
	 * Besides name and stats, this expects exactly one boss sign sound at volume 0.60 and pitch
	 * 1.00 at (3.5, 64.5, 0.5). Goal priorities must be 1, 3, 5 and 6 in that order, with the
	 * melee goal first. That goal's reach against the player, read through its protected method,
	 * must be 4.36 within 1e-6. The second target goal accepts a zombie but rejects another boss.
	 */
	@Test
	void spawnsAsBabyDevilWithSignSoundGoalsAndReach() throws Exception {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.boss();
		assertEquals(DEVIL, name(b));
		assertTrue(b.m_6162_());
		assertEquals(2000, b.m_21223_());
		attrs(b, 90, 20, 2000, 0.3, 0.2, 20);
		assertEquals(64, base(b, f_22277_));
		assertEquals(1, w.effects("sound heaven_block:boss_sign_sfx MASTER volume 0.60 pitch 1.00 at (3.5, 64.5, 0.5)"));
		var g = b.f_21345_.getAvailableGoals();
		assertEquals(List.of(1, 3, 5, 6), g.stream().map(x -> x.priority()).toList());
		assertInstanceOf(FloatGoal.class, g.get(1).goal());
		assertInstanceOf(RandomStrollGoal.class, g.get(2).goal());
		assertInstanceOf(RandomLookAroundGoal.class, g.get(3).goal());
		Method reach = g.get(0).goal().getClass().getDeclaredMethod("m_6639_", LivingEntity.class);
		reach.setAccessible(true);
		assertEquals(4.36, (double) reach.invoke(assertInstanceOf(MeleeAttackGoal.class, g.get(0).goal()), w.player), 1e-6);
		var t = b.f_21346_.getAvailableGoals();
		var players = (NearestAttackableTargetGoal<?>) t.get(0).goal();
		var others = (NearestAttackableTargetGoal<?>) t.get(1).goal();
		assertEquals(List.of(2, 4), t.stream().map(x -> x.priority()).toList());
		assertEquals(Player.class, players.targetType);
		assertEquals(LivingEntity.class, others.targetType);
		assertTrue(others.selector.test(w.spawn(Zombie::new, 5)));
		assertFalse(others.selector.test(w.boss()));
	}

	/**
	 * Normal's 2000 is covered in the test above. Peaceful and easy expect 1900 and hard 2300,
	 * each checked through both health readings.
	 */
	@Test
	void spawnHealthFollowsDifficulty() {
		Difficulty[] d = {Difficulty.PEACEFUL, Difficulty.EASY, Difficulty.HARD};
		int[] hp = {1900, 1900, 2300};
		for (int i = 0; i < d.length; i++) {
			BattleBossEntity b = new TestWorld(d[i]).boss();
			assertEquals(hp[i], b.m_21233_());
			assertEquals(hp[i], b.m_21223_());
		}
	}

	/**
	 * Every base value is set to 7 and the baby flag and name are cleared, yet two ticks later all
	 * are restored. For example, normal rewrites attack to 200 and knockback to 0.6, where the
	 * spawn test saw 90 and 0.3 before any tick. Peaceful falls into the default branch, with
	 * hard's values.
	 */
	@Test
	void firstFormRewritesItsStatsEveryTick() {
		for (Difficulty d : Difficulty.values()) {
			TestWorld w = new TestWorld(d);
			BattleBossEntity b = w.boss();
			for (var a : List.of(f_22281_, f_22285_, f_22276_, f_22278_, f_22279_, f_22284_))
				setBase(b, a, 7);
			b.m_6863_(false);
			b.m_6593_(null);
			w.tick(2);
			assertTrue(b.m_6162_());
			assertEquals(DEVIL, name(b));
			assertEquals(0.6F, b.maxUpStep());
			switch (d) {
			case EASY -> attrs(b, 90, 0, 1900, 0.3, 0.2, 20);
			case NORMAL -> attrs(b, 200, 20, 2000, 0.6, 0.2, 20);
			default -> attrs(b, 9000, 20, 2300, 1, 0.2, 20);
			}
		}
	}

	/**
	 * Health set to 1000 is unchanged after 619 ticks and rises by 150 on the 620th.
	 */
	@Test
	void regeneratesAfter600IdleTicks() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.boss();
		b.m_21153_(1000);
		w.tick(619);
		assertEquals(1000, b.m_21223_());
		w.tick(1);
		assertEquals(1150, b.m_21223_());
	}

	/**
	 * 1900 plus 150 is capped at 2000, and health 1 gains nothing over 20 ticks. A zombie's hit
	 * that leaves health at 1000 still restarts the count, so another 620 ticks pass before the
	 * next 150. The final form holds for 600 ticks, and the next tick clears fullPower and returns
	 * the name and max-health base to the first form's.
	 */
	@Test
	void regenerationFillsSkipsAtOneRestartsOnAnyHurtAndEndsFinalForm() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.boss();
		b.m_21153_(1900);
		w.tick(620);
		assertEquals(2000, b.m_21223_());
		b.m_21153_(1);
		w.tick(20);
		assertEquals(1, b.m_21223_());
		b.m_21153_(1000);
		w.spawn(Zombie::new, 5).m_7327_(b);
		assertEquals(1000, b.m_21223_());
		w.tick(619);
		assertEquals(1000, b.m_21223_());
		w.tick(1);
		assertEquals(1150, b.m_21223_());
		b = w.finalBoss();
		w.tick(600);
		assertEquals(FINAL, name(b));
		w.tick(1);
		assertFalse(data(b).m_128471_("fullPower"));
		assertEquals(DEVIL, name(b));
		assertEquals(2000, base(b, f_22276_));
	}

	/**
	 * At normal difficulty a 100-point hit lands as 9, the same cap seen later in the damage test.
	 */
	@Test
	void playerHitIsScaledAndCapped() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		assertEquals(9, w.playerHit(w.boss(), 100));
	}

	/**
	 * Hits of 5, 12, 15 and 1, ten ticks apart, land as 3, 7, 8 and 1. After that, seven listed
	 * damage types, a source from the boss's own damage sources, a zombie hit and a player's arrow
	 * leave health unchanged. After a 1-point hit, a second hit in the same tick lands 0, and one
	 * tick later 9 lands. In the final form the gap is longer: 0 after four more ticks, then 9 one
	 * tick after that.
	 */
	@Test
	void damageRulesRefuseImmuneIndirectNonPlayerAndCooldownHits() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.boss();
		double[] in = {5, 12, 15, 1}, out = {3, 7, 8, 1};
		for (int i = 0; i < in.length; i++) {
			assertEquals(out[i], w.playerHit(b, in[i]));
			w.tick(10);
		}
		float h = b.m_21223_();
		for (var k : List.of(f_268613_, f_286973_, f_268440_, f_268631_, f_268468_, f_268724_, f_268546_))
			assertFalse(b.m_6469_(ModHelper.makeDamageSource(w.player, k), 100));
		b.m_6469_(b.m_269291_().m_287172_(), 100);
		w.tick(10);
		w.spawn(Zombie::new, 5).m_7327_(b);
		w.tick(10);
		arrow(b, w.player);
		assertEquals(h, b.m_21223_());
		assertEquals(1, w.playerHit(b, 1));
		assertEquals(0, w.playerHit(b, 100));
		w.tick(1);
		assertEquals(9, w.playerHit(b, 100));
		b = w.finalBoss();
		w.tick(11);
		assertEquals(1, w.playerHit(b, 1));
		w.tick(4);
		assertEquals(0, w.playerHit(b, 100));
		w.tick(1);
		assertEquals(9, w.playerHit(b, 100));
	}

	/**
	 * The final form starts not a baby, with fullPower set, 2200 health and normal's final stats.
	 * After 11 ticks, a 1-point hit at health 1 sets f_20890_ instead of starting another change,
	 * and 20 ticks later the entity is removed.
	 */
	@Test
	void firstFormDeathBecomesFinalFormAndFinalDeathGoesAhead() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.finalBoss();
		assertEquals(FINAL, name(b));
		assertFalse(b.m_6162_());
		assertTrue(data(b).m_128471_("fullPower"));
		assertEquals(2200, b.m_21223_());
		attrs(b, 475, 20, 2200, 2, 0.3, 20);
		w.tick(11);
		b.m_21153_(1);
		w.playerHit(b, 1);
		assertTrue(b.f_20890_);
		w.tick(20);
		assertTrue(b.isRemoved());
	}

	/**
	 * A lethal 1-point hit on a first-form boss triggers the change. Easy gives attack 250, max
	 * health 2048 and speed 0.3; hard and peaceful give infinite attack, 4000 and 0.5. Health
	 * equals the new maximum, and all four timer tags are reset from 50 to 0.
	 */
	@Test
	void transformationStatsFollowDifficultyAndTimersRestart() {
		Difficulty[] d = {Difficulty.EASY, Difficulty.HARD, Difficulty.PEACEFUL};
		double[][] v = {{250, 2048, 0.3}, {INF, 4000, 0.5}, {INF, 4000, 0.5}};
		List<String> timers = List.of("healTick", "damageSkipper", "explosionMaker", "distanceShortener");
		for (int i = 0; i < d.length; i++) {
			TestWorld w = new TestWorld(d[i]);
			BattleBossEntity b = w.boss();
			w.tick(1);
			timers.forEach(k -> data(b).m_128356_(k, 50));
			b.m_21153_(1);
			w.playerHit(b, 1);
			attrs(b, v[i][0], 20, v[i][1], 2, v[i][2], 20);
			assertEquals(v[i][1], b.m_21223_());
			timers.forEach(k -> assertEquals(0, data(b).m_128454_(k)));
		}
	}

	/**
	 * A zombie with 1000 max health that hits the first form ends at 800. In the final form, a
	 * player's arrow moves the boss to the shooter at (10, 64, 5) and plays the quick distance
	 * sound once.
	 */
	@Test
	void finalFormJumpsToShooterAndMobAttackersArePunished() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		Zombie z = w.spawn(Zombie::new, 5);
		setBase(z, f_22276_, 1000);
		z.m_7327_(w.boss());
		assertEquals(800, z.m_21223_());
		BattleBossEntity b = w.finalBoss();
		w.player.m_6034_(10, 64, 5);
		arrow(b, w.player);
		assertEquals(List.of(10.0, 64.0, 5.0), List.of(b.m_20185_(), b.m_20186_(), b.m_20189_()));
		assertEquals(1, w.effects("heaven_block:distance_shorten_quick_sfx"));
	}

	/**
	 * In the first form a player's arrow leaves the boss at x 3. In the final form, a boss
	 * attacking it loses nothing and an arrow owned by a projectile leaves it at x 3. A zombie's
	 * arrow pulls it to x 5 and drops the zombie to 0 health. With damageSkipper at 900, a
	 * player's arrow no longer moves it, and exactly one quick distance sound is recorded over the
	 * whole sequence.
	 */
	@Test
	void attackerRulesByFormCauseAndSpinTimer() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.boss();
		arrow(b, w.player);
		assertEquals(3, b.m_20185_());
		b = w.finalBoss();
		BattleBossEntity other = w.boss();
		other.m_7327_(b);
		assertEquals(2000, other.m_21223_());
		arrow(b, new Projectile(null, w.level));
		assertEquals(3, b.m_20185_());
		Zombie z = w.spawn(Zombie::new, 5);
		setBase(z, f_22276_, 1000);
		arrow(b, z);
		assertEquals(5, b.m_20185_());
		assertEquals(0, z.m_21223_());
		data(b).m_128356_("damageSkipper", 900);
		w.player.m_6034_(10, 64, 5);
		arrow(b, w.player);
		assertEquals(5, b.m_20185_());
		assertEquals(1, w.effects("distance_shorten_quick_sfx"));
	}

	/**
	 * Reads the private bossInfo bar. It starts with the one player and shows 0.25 at 500 of 2000
	 * health after a tick. It lists a newly added player at once, and drops the first player after
	 * w.player.m_146870_().
	 */
	@Test
	void bossBarFollowsHealthAndViewers() throws Exception {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		BattleBossEntity b = w.boss();
		Field f = BattleBossEntity.class.getDeclaredField("bossInfo");
		f.setAccessible(true);
		ServerBossEvent bar = (ServerBossEvent) f.get(b);
		assertEquals(Set.of(w.player), bar.getPlayers());
		b.m_21153_(500);
		w.tick(1);
		assertEquals(0.25F, bar.getProgress());
		ServerPlayer p = new ServerPlayer(w.level, UUID.randomUUID());
		w.level.m_7967_(p);
		assertEquals(Set.of(w.player, p), bar.getPlayers());
		w.player.m_146870_();
		assertEquals(Set.of(p), bar.getPlayers());
	}
}

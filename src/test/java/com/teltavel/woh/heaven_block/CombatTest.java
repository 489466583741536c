/*
 * Measures what one hit does by reading the target's health before and after a single attack by a
 * boss, a guardian or a plain zombie. fin turns a boss into its final form by setting the
 * fullPower flag in its data and ticking once. Targets are high-health zombies, the world's
 * player, or a player wearing hebium armour or toggling the ring. gain puts these together to
 * check how much health the boss recovers when its hit kills the player, varying difficulty, form,
 * day time, boss health and exemptions.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.TestWorld.*;
import static com.teltavel.woh.heaven_block.init.ModItems.*;
import static com.teltavel.woh.heaven_block.init.entity.ModEntities.*;
import static net.minecraft.world.Difficulty.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.effect.MobEffects.f_19606_;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CombatTest {
	private static BattleBossEntity fin(TestWorld w, BattleBossEntity b) {
		// The tick lets the boss act on the flag before the caller uses it.
		data(b).m_128379_("fullPower", true);
		w.tick(1);
		return b;
	}

	/** Health the target loses to one hit of m with attack damage a. */
	private static float hit(Mob m, LivingEntity t, double a) {
		// The loss counts everything the one call takes off, not only the attack attribute, which
		// is why the expected sums have several terms.
		float h = t.m_21223_();
		setBase(m, f_22281_, a);
		m.m_7327_(t);
		return h - t.m_21223_();
	}

	private static Zombie dummy(TestWorld w) {
		var z = w.spawn(Zombie::new, 5);
		// A 10000 attribute keeps the dummy alive across big hits, and the 100-tick effect is
		// there to show whether a hit strips it.
		setBase(z, f_22276_, 10000);
		z.m_7292_(new MobEffectInstance(f_19606_, 100, 0));
		return z;
	}

	private static void ring(Player p) {
		p.setItemInHand(MAIN_HAND, new ItemStack(OBA_HEBIUM_RING.get()));
		p.useItem(MAIN_HAND);
	}

	private static void armour(Player p) {
		for (int i = 0; i < 4; i++)
			p.m_150109_().armor.set(i, new ItemStack(List.of(HEBIUM_BOOTS, HEBIUM_LEGGINGS, HEBIUM_CHESTPLATE, HEBIUM_HELMET).get(i).get()));
	}

	/** The boss's gain when its hit at health h kills the player set up by s. */
	private static float gain(Difficulty d, boolean f, long time, float h, Consumer<Player> s) {
		TestWorld w = new TestWorld(d);
		var b = f ? fin(w, w.boss()) : w.boss();
		w.level.setDayTime(time);
		s.accept(w.player);
		b.m_21153_(h);
		// Each gain first checks that the player died, so the value is the boss's health change
		// from a kill.
		hit(b, w.player, 2);
		assertTrue(w.player.m_21224_());
		return b.m_21223_() - h;
	}

	@Test
	void bossHitsANonPlayer() {
		TestWorld w = new TestWorld(EASY);
		var z = dummy(w);
		// On EASY one boss hit with attack 1 costs the dummy 238, and afterwards the dummy has no
		// effects.
		assertEquals(200 + 2 + 24 + 12, hit(w.boss(), z, 1));
		assertTrue(z.m_21220_().isEmpty());
	}

	@Test
	void bossHitsOnNonPlayersByDifficultyFormAndSkipper() {
		TestWorld w = new TestWorld(NORMAL);
		var b = w.boss();
		assertEquals(50 + 200 + 2 + 24, hit(b, dummy(w), 0));
		var z = dummy(w);
		data(z).m_128356_("damageSkipper", 915);
		// A damageSkipper of 915 scales the last term of 12 by 1.62, and the final form adds 10 to
		// the 276 base.
		assertEquals(276 + 12 * 1.62f, hit(b, z, 1), 0.01);
		assertEquals(276 + 10, hit(fin(w, b), dummy(w), 0));
		w = new TestWorld(HARD);
		// On HARD even a dummy with 65536 in this attribute dies from one hit.
		setBase(z = dummy(w), f_22276_, 65536);
		hit(w.boss(), z, 0);
		assertTrue(z.m_21224_());
	}

	@Test
	void bossHitsOnPlayersByDifficultyFormAndBossHealth() {
		TestWorld w = new TestWorld(EASY);
		var b = w.boss();
		var p = w.player;
		// Player loss grows as the boss's own health drops: 3 at full, and 5 once the boss is at
		// 600; the hit also resets the player's raised attribute to 20.
		assertEquals(2 + 1, hit(b, p, 0));
		p.m_21153_(20);
		b.m_21153_(600);
		assertEquals(3 + 2, hit(b, p, 0));
		setBase(p, f_22276_, 100);
		hit(b, p, 0);
		assertEquals(20, base(p, f_22276_));
		fin(w, b);
		p.m_21153_(20);
		// The EASY final-form hit leaves this abilities flag set, while the NORMAL final-form hit
		// clears it and takes all 20 health.
		p.m_150110_().f_35935_ = true;
		assertEquals(12 + 2 + 1 + 2, hit(b, p, 0));
		assertTrue(p.m_150110_().f_35935_);
		w = new TestWorld(NORMAL);
		b = w.boss();
		assertEquals(2 + 2 + 1, hit(b, p = w.player, 0));
		p.m_21153_(20);
		p.m_150110_().f_35935_ = true;
		assertEquals(20, hit(fin(w, b), p, 0));
		assertFalse(p.m_150110_().f_35935_);
		w = new TestWorld(HARD);
		setBase(w.player, f_22276_, 100);
		// On HARD the hit takes all 100 of the player's raised health.
		assertEquals(100, hit(w.boss(), w.player, 0));
	}

	@Test
	void hebiumArmourAndRingOffSkipThePlayerRules() {
		TestWorld w = new TestWorld(EASY);
		var b = w.boss();
		var p = w.player;
		armour(p);
		for (int i = 0; i < 4; i++) { // full armour, three pieces, ring on, ring off
			setBase(p, f_22276_, 100);
			float l = hit(b, p, 0);
			// Only full armour (i 0) and ring toggled off again (i 3) keep the attribute at 100
			// and limit the loss to 2; three pieces and ring on fall back to 20.
			assertEquals(i % 3 > 0 ? 20 : 100, base(p, f_22276_));
			assertTrue(i % 3 > 0 || l == 2);
			if (i == 0)
				p.m_150109_().armor.set(3, ItemStack.EMPTY);
			else
				ring(p);
		}
	}

	@Test
	void bossHealsOnAKillByDifficultyFormTimeAndExemptions() {
		// off uses the ring twice, which the assertions treat the same as never using it.
		Consumer<Player> no = p -> {}, on = CombatTest::ring, off = on.andThen(CombatTest::ring);
		// Only EASY final form at night with the boss above 1000 health gains 50, and ring on or
		// full armour cancels it; NORMAL final form gains 100 even at day time 0.
		assertEquals(50, gain(EASY, true, 13000, 1500, no));
		assertEquals(50, gain(EASY, true, 13000, 1500, off));
		assertEquals(0, gain(EASY, true, 13000, 1500, on));
		assertEquals(0, gain(EASY, true, 13000, 1500, CombatTest::armour));
		assertEquals(0, gain(EASY, true, 0, 1500, no));
		assertEquals(0, gain(EASY, true, 13000, 1000, no));
		assertEquals(0, gain(EASY, false, 13000, 1500, no));
		assertEquals(100, gain(NORMAL, true, 0, 1500, off));
		assertEquals(0, gain(NORMAL, false, 0, 1500, no));
	}

	@Test
	void guardiansAndToolBossAddTheirHits() {
		TestWorld w = new TestWorld(NORMAL);
		var z = dummy(w);
		// On NORMAL, the sword guardian hits a zombie for 25 and the armour guardian hits the
		// player for 11; the tool boss leaves the dummy's effect on NORMAL but strips it on HARD,
		// where its last term is 24.
		assertEquals(7 + 14 + 4, hit(SWORD_GUARDIAN.get().m_20615_(w.level), z, 1));
		assertEquals(7 + 4, hit(ARMOR_GUARDIAN.get().m_20615_(w.level), w.player, 1));
		var t = TOOL_BOSS.get().m_20615_(w.level);
		assertEquals(10 + 20 + 12, hit(t, z = dummy(w), 1));
		assertTrue(z.m_21023_(f_19606_));
		setBase(w.player, f_22276_, 40);
		assertEquals(10 + 12, hit(t, w.player, 1));
		w = new TestWorld(HARD);
		assertEquals(10 + 20 + 24, hit(TOOL_BOSS.get().m_20615_(w.level), z = dummy(w), 1));
		assertFalse(z.m_21023_(f_19606_));
	}

	@Test
	void ringPowerSourceInTheMainHandBlocksHits() {
		TestWorld w = new TestWorld(NORMAL);
		var z = w.spawn(Zombie::new, 2);
		var p = w.player;
		p.setItemInHand(MAIN_HAND, new ItemStack(RING_POWER_SOURCE.get()));
		assertEquals(0, hit(z, p, 5));
		p.causeFallDamage(10, 1);
		assertEquals(20, p.m_21223_());
		p.setItemInHand(OFF_HAND, p.m_21205_());
		p.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
		assertEquals(5, hit(z, p, 5));
	}
}

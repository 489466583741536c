/*
 * Ticks zombies, the player and a boss, then checks the health and data they end with. The rules
 * covered are damage below the world, clearing NaN health, countdown counters in entity data, and
 * spin damage for flagged mobs.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;

import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

class LivingTickTest {
	private static Zombie zombie(TestWorld w, double y, double maxHealth) {
		Zombie z = w.spawn(Zombie::new, 2);
		z.m_6034_(2, y, 0);
		TestWorld.setBase(z, Attributes.f_22276_, maxHealth);
		return z;
	}

	@Test
	void mobBelowTheWorldTakesDepthDamageEveryTick() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		Zombie z = zombie(w, -300, 20);
		w.tick(3);
		// Three ticks at y -300 cost 6, or 2 per tick on NORMAL.
		assertEquals(14, z.m_21223_());
	}

	@Test
	void depthBandDependsOnDifficultyAndDeepDamageDoesNot() {
		Difficulty[] ds = {Difficulty.PEACEFUL, Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD};
		for (int i = 0; i < 4; i++) {
			TestWorld w = new TestWorld(ds[i]);
			// The heights probe the band: -269 lies above it, -549.5 inside it and -550 in the
			// deep zone.
			Zombie edge = zombie(w, -269, 20), band = zombie(w, -549.5, 20), deep = zombie(w, -550, 4096);
			w.player.m_6034_(0, -300, 0);
			w.tick(2);
			// Band damage per tick is 0, 0, 2 and 4 from PEACEFUL to HARD and reaches the player
			// too, while the deep zombie drops from 4096 to 2048 at every difficulty.
			float perTick = new float[] {0, 0, 2, 4}[i];
			assertEquals(20, edge.m_21223_(), ds[i].toString());
			assertEquals(20 - 2 * perTick, band.m_21223_(), ds[i].toString());
			assertEquals(20 - 2 * perTick, w.player.m_21223_(), ds[i].toString());
			assertEquals(2048, deep.m_21223_(), ds[i].toString());
		}
	}

	@Test
	void nanHealthIsZeroedAndCountersTickDownAndClip() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		Zombie z = zombie(w, 64, 20);
		z.m_21153_(Float.NaN);
		TestWorld.data(w.player).m_128356_("msaTick", 100);
		TestWorld.data(w.player).m_128356_("wsaTick", 100);
		w.tick(1);
		assertEquals(0, z.m_21223_());
		// After one tick the player's counters read 5 and 3 rather than 99, and the zombie, which
		// never had them, reads -1.
		assertEquals(5, TestWorld.data(w.player).m_128454_("msaTick"));
		assertEquals(3, TestWorld.data(w.player).m_128454_("wsaTick"));
		assertEquals(-1, TestWorld.data(z).m_128454_("msaTick"));
		assertEquals(-1, TestWorld.data(z).m_128454_("wsaTick"));
	}

	@Test
	void spinDamageHitsFlaggedMobsEveryTickButNotPlayers() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		Zombie z = zombie(w, 64, 100);
		TestWorld.data(z).m_128379_("inSpinDamage", true);
		TestWorld.data(w.player).m_128379_("inSpinDamage", true);
		BattleBossEntity b = w.boss();
		TestWorld.data(b).m_128379_("inSpinDamage", true);
		w.tick(2);
		// The boss ignores its own flag, and so does the player. The flagged zombie loses 50 of
		// 100 in two ticks and gains both effects, the first at amplifier 2.
		assertFalse(b.m_21023_(MobEffects.f_19610_));
		assertEquals(50, z.m_21223_());
		assertEquals(2, z.m_21124_(MobEffects.f_19597_).m_19564_());
		assertTrue(z.m_21023_(MobEffects.f_19610_));
		assertEquals(20, w.player.m_21223_());
		assertFalse(w.player.m_21023_(MobEffects.f_19597_));
		TestWorld.data(z).m_128379_("inSpinDamage", false);
		w.tick(5);
		// Once the flag is cleared, the zombie loses no more health and both effects are gone
		// after five ticks.
		assertEquals(50, z.m_21223_());
		assertFalse(z.m_21023_(MobEffects.f_19597_) || z.m_21023_(MobEffects.f_19610_));
	}
}

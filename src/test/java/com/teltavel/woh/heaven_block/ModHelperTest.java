/*
 * Drives ModHelper's damage, kill, drop, armour-wear, sound and invulnerability helpers against
 * zombies and the TestWorld player. Results are read back from entity state, equipped stacks and
 * the level's recorded host effects. Each test builds a fresh TestWorld and spawns its targets at
 * separate x positions.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.TestWorld.setBase;
import static com.teltavel.woh.heaven_block.util.ModHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class ModHelperTest {
	/**
	 * Returns the very stack it equipped, so a test can read the wear the helpers put on the head
	 * slot.
	 */
	private static ItemStack helmet(Zombie z) {
		ItemStack s = new ItemStack(Items.f_42476_);
		z.setItemSlot(EquipmentSlot.HEAD, s);
		return s;
	}

	@Test
	void simulatedPlayerHitIsReducedByArmourAndWearsIt() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		Zombie z = w.spawn(Zombie::new, 2);
		ItemStack h = helmet(z);
		setBase(z, Attributes.f_22284_, 10);
		// With base f_22284_ at 10, a 10-point player hit must leave m_21223_ at 12 and wear the
		// helmet by 2. It must also set f_20889_ to 100 and record the player through m_21232_, as
		// a real hit would.
		simulateHurtLiving(z, w.player.m_269291_().m_269075_(w.player), 10);
		assertEquals(12, z.m_21223_());
		assertEquals(2, h.getDamageValue());
		assertEquals(100, z.f_20889_);
		assertSame(w.player, z.m_21232_());
	}

	@Test
	void simulatedHurtRules() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		DamageSource hit = w.player.m_269291_().m_269075_(w.player), kill = makeDamageSource(w.player, DamageTypes.f_286979_);
		Zombie a = w.spawn(Zombie::new, 2), b = w.spawn(Zombie::new, 3), c = w.spawn(Zombie::new, 4);
		ItemStack ha = helmet(a), hb = helmet(b);
		setBase(a, Attributes.f_22284_, 10);
		a.m_7911_(5);
		// A kill-typed source from makeDamageSource still meets armour: with m_7911_ at 5 and
		// f_22284_ at 10, 10 damage leaves 10 health and still wears the helmet by 2.
		simulateHurtLiving(a, kill, 10);
		assertEquals(10, a.m_21223_());
		assertEquals(2, ha.getDamageValue());
		b.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0));
		// With f_19606_ active, b ends at 12 health while its helmet stays at damage 0, so this
		// path reduces the hit without wearing armour.
		simulateHurtLiving(b, hit, 10);
		assertEquals(12, b.m_21223_());
		assertEquals(0, hb.getDamageValue());
		c.m_7911_(5);
		// The first 4-point hit is taken from c's m_7911_ of 5, leaving health 20 and m_6103_ at
		// 1. The second 4-point hit uses the remaining 1 and takes 3 from health, so 20 becomes
		// 17.
		simulateHurtLiving(c, hit, 4);
		assertEquals(20, c.m_21223_());
		assertEquals(1, c.m_6103_());
		simulateHurtLiving(c, hit, 4);
		assertEquals(17, c.m_21223_());
		assertEquals(0, c.m_6103_());
		c.m_6842_(true);
		// A 100-point m_287172_ hit leaves health at 17 but clears the invisibility set on the
		// line before.
		simulateHurtLiving(c, w.level.m_269111_().m_287172_(), 100);
		assertEquals(17, c.m_21223_());
		assertFalse(c.isInvisible());
		w.player.m_150109_().items.set(5, new ItemStack(Items.f_42747_));
		// A lethal 30-point mob hit on the player, who carries Items.f_42747_ in inventory slot 5,
		// still kills. The player enters the DYING pose, the stack ends up as an ItemEntity in the
		// level, and one death effect is recorded.
		simulateHurtLiving(w.player, w.level.m_269111_().mobAttack(a), 30);
		assertTrue(w.player.f_20890_);
		assertEquals(Pose.DYING, w.player.getPose());
		assertTrue(w.level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Items.f_42747_));
		assertEquals(1, w.effects("entity.generic.death"));
	}

	@Test
	void tryKillNeedsAPlayerAndKillsThroughCancelledHits() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		ServerPlayer killer = new ServerPlayer(w.level, UUID.randomUUID());
		DamageSource byKiller = killer.m_269291_().m_269075_(killer);
		Zombie z = w.spawn(Zombie::new, 2), other = w.spawn(Zombie::new, 3);
		ItemStack h = helmet(z);
		setBase(z, Attributes.f_22276_, 1000);
		setBase(z, Attributes.f_22285_, 5);
		z.m_20254_(5);
		// A source whose attacker is zombie z leaves other untouched, since tryKill needs a player
		// behind the source.
		tryKill(other, w.level.m_269111_().mobAttack(z));
		assertEquals(20, other.m_21223_());
		// A player-caused kill goes through z's 1000 max health: z dies, its helmet stack becomes
		// empty, the f_22285_ base drops to 0 and m_20094_ is cleared.
		tryKill(z, byKiller);
		assertTrue(z.f_20890_ && z.m_21224_() && h.m_41619_());
		assertEquals(0, TestWorld.base(z, Attributes.f_22285_));
		assertEquals(0, z.m_20094_());
		w.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE.get()));
		// The player holding RING_POWER_SOURCE attacks itself without losing health, yet the
		// tryKill below still kills it.
		w.player.attack(w.player);
		assertEquals(20, w.player.m_21223_());
		tryKill(w.player, byKiller);
		assertTrue(w.player.f_20890_ && w.player.m_21224_());
		// The newest entity in the level list is taken to be the drop; addDrop places it at the
		// dropping zombie's x of 3. tryKill on that non-living entity removes it with reason
		// KILLED.
		addDrop(other, new ItemStack(Items.f_42747_));
		ItemEntity drop = (ItemEntity) w.level.getEntities().get(w.level.getEntities().size() - 1);
		assertEquals(3, drop.m_20185_());
		tryKill(drop, byKiller);
		assertEquals(Entity.RemovalReason.KILLED, drop.getRemovalReason());
	}

	@Test
	void armourWearSoundsInvulnerabilityTicksAndSets() {
		TestWorld w = new TestWorld(Difficulty.NORMAL);
		Zombie z = w.spawn(Zombie::new, 2);
		ItemStack h = helmet(z), p = new ItemStack(Items.f_42476_);
		z.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.f_41913_));
		// Wear from 9.5 and then 3 totals 3 on the helmet, with the Items.f_41913_ chest stack
		// equipped alongside.
		hurtArmor(z, 9.5F);
		hurtArmor(z, 3);
		assertEquals(3, h.getDamageValue());
		w.player.m_150109_().armor.set(3, p);
		// Two 9.5 calls, one before and one after switching to creative, leave the player's head
		// stack at damage 2.
		hurtArmor(w.player, 9.5F);
		w.player.setGameMode(GameType.CREATIVE);
		hurtArmor(w.player, 9.5F);
		assertEquals(2, p.getDamageValue());
		// A null event records nothing, so only the second call adds a generic.hurt effect.
		makeSound(null, z, 1.5F);
		makeSound(SoundEvents.f_11915_, z, 1.5F);
		assertEquals(1, w.effects("generic.hurt"));
		w.player.setYRot(90);
		// Facing yaw 90, sweepAndSound records three entity.player.attack. effects and one
		// sweep_attack line starting at x -1.0.
		sweepAndSound(w.level, w.player);
		assertEquals(3, w.effects("entity.player.attack."));
		assertEquals(1, w.effects("sweep_attack x0 at (-1.0, 64.9,"));
		w.player.attack(z);
		// Right after a fresh hit getTickInInvul reads 0. Setting the remainder to 5 makes both
		// getters read 5, and setting it to 0 makes the first read 10, so the two always sum to
		// 10.
		assertEquals(0, getTickInInvul(z));
		setRemainInvulTick(z, 5);
		assertEquals(5, getRemainInvulTick(z));
		assertEquals(5, getTickInInvul(z));
		// While ticks remain, a second hit costs only 1 health (19). After zeroing the remainder,
		// a hit plus 3 ticks leaves 18 health and 7 remaining ticks, that is 10 minus 3.
		w.player.attack(z);
		assertEquals(19, z.m_21223_());
		setRemainInvulTick(z, 0);
		assertEquals(10, getTickInInvul(z));
		w.player.attack(z);
		w.tick(3);
		assertEquals(18, z.m_21223_());
		assertEquals(7, getRemainInvulTick(z));
		// commonSet and extremeRareSetOne are filled at load and checked by their first entries.
		assertSame(ModItems.COMBAT_CANE.get(), commonSet[0]);
		assertSame(ModItems.HEBIUM_BLOCK.get(), extremeRareSetOne[0]);
	}
}

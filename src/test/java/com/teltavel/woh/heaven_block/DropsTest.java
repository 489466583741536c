/*
 * Counts the item entities that appear when test mobs die, to check each mob's drop rules. kills
 * makes n mobs, notes the entity count before each death and collects only the item entities added
 * after it, so each inner list holds one kill's drops. Kills alternate between player attacks on
 * odd indices and a generic damage source on even ones, unless p makes every kill a player kill.
 * Random drops are checked over hundreds of kills with per-kill upper bounds, and each rolled item
 * has to show up at least once.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.TestWorld.*;
import static com.teltavel.woh.heaven_block.init.ModItems.*;
import static com.teltavel.woh.heaven_block.init.entity.ModEntities.*;
import static net.minecraft.world.Difficulty.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;

class DropsTest {
	/**
	 * The order matters to pair: each witherized item sits at an even index with its counterpart
	 * right after it, at 0-1, 2-3 and 4-5.
	 */
	@SuppressWarnings("unchecked")
	static final Supplier<Item>[] PAIRS = new Supplier[] {WITHERIZED_DIAMOND_SWORD, () -> Items.f_42393_, WITHERIZED_DIAMOND_BOW, () -> Items.f_42411_, WITHERIZED_DIAMOND_PAXEL, VanillaAdditionItems.NETHERITE_PAXEL};

	/** Drops of n kills: by the player if p or i odd, else by a generic kill of a mob recently hit. */
	private static List<List<ItemStack>> kills(TestWorld w, Supplier<LivingEntity> mob, int n, boolean p) {
		var r = new ArrayList<List<ItemStack>>();
		// A 1000 attack makes each player hit a kill in one blow.
		setBase(w.player, Attributes.f_22281_, 1000);
		for (int i = 0; i < n; i++) {
			LivingEntity e = mob.get();
			// The drops are read after the death as the tail of l beyond its old size k, so this
			// relies on l showing entities added later.
			var l = w.level.getEntities();
			int k = l.size();
			if (p || i % 2 > 0)
				w.player.attack(e);
			else {
				// This counter is set before the generic million-point hit so the mob counts as
				// recently hit, as the doc describes.
				e.f_20889_ = 100;
				e.m_6469_(e.m_269291_().m_287172_(), 1e6f);
			}
			r.add(l.subList(k, l.size()).stream().map(x -> ((ItemEntity) x).m_32055_()).toList());
		}
		return r;
	}

	@SafeVarargs
	private static long c(List<ItemStack> l, Supplier<? extends Item>... is) {
		// Counts stacks, not item units, whose item matches any supplier.
		return l.stream().filter(s -> Stream.of(is).anyMatch(i -> i.get() == s.m_41720_())).count();
	}

	@SafeVarargs
	private static long n(List<List<ItemStack>> d, Supplier<? extends Item>... is) {
		return d.stream().mapToLong(l -> c(l, is)).sum();
	}

	/** Exactly one of the three pairs. */
	private static void pair(List<ItemStack> l) {
		// Two matching stacks with even counts in the first two pairs can only come from one pair:
		// sword plus bow gives 1 + 1 = 2 and fails, while sword plus its counterpart gives 0.
		assertEquals(2, c(l, PAIRS));
		assertEquals(0, c(l, PAIRS[0], PAIRS[1]) % 2 + c(l, PAIRS[2], PAIRS[3]) % 2);
	}

	private static Supplier<LivingEntity> boss(TestWorld w) {
		// Each boss is made final form, ticked, and left at 5 health so the player's hit kills it.
		return () -> {
			BattleBossEntity b = w.boss();
			data(b).m_128379_("fullPower", true);
			w.tick(1);
			b.m_21153_(5);
			return b;
		};
	}

	@Test
	void bossFinalFormDropsTheHebiumSet() {
		TestWorld w = new TestWorld(NORMAL);
		var d = kills(w, boss(w), 1, true);
		for (var i : List.of(HEBIUM_SWORD, HEBIUM_HELMET, HEBIUM_CHESTPLATE, HEBIUM_LEGGINGS, HEBIUM_BOOTS, HEBIUM_BALL))
			assertEquals(1, n(d, i));
	}

	@Test
	void bossDropsOnlyItsRolledEggOnHard() {
		TestWorld w = new TestWorld(HARD);
		// Across 200 HARD kills the hebium sword and ball never drop, but the spawn egg rolls at
		// least once.
		var d = kills(w, boss(w), 200, true);
		assertEquals(0, n(d, HEBIUM_SWORD, HEBIUM_BALL));
		assertTrue(n(d, BATTLE_BOSS_SPAWN_EGG) > 0);
	}

	@Test
	void noDropsWithoutTheLootRule() {
		TestWorld w = new TestWorld(NORMAL);
		w.level.m_46469_().set(GameRules.f_46135_, false);
		for (Supplier<LivingEntity> m : List.<Supplier<LivingEntity>>of(boss(w), () -> TOOL_BOSS.get().m_20615_(w.level),
				() -> SWORD_GUARDIAN.get().m_20615_(w.level), () -> ARMOR_GUARDIAN.get().m_20615_(w.level), () -> w.spawn(Wolf::new, 2)))
			assertEquals(List.of(List.of()), kills(w, m, 1, true));
	}

	@Test
	void creepersDropARecordOnlyForPlayers() {
		TestWorld w = new TestWorld(NORMAL);
		var d = kills(w, () -> w.spawn(Creeper::new, 2), 600, false);
		// Even indices are generic kills and never drop the record; odd ones may.
		for (int i = 0; i < 600; i++)
			assertTrue(c(d.get(i), RECORD_A_DU_ANH_SANG) <= i % 2);
		assertTrue(n(d, RECORD_A_DU_ANH_SANG) > 0);
	}

	@Test
	void toolBossDropsOneHebiumToolPerKillBelowHard() {
		TestWorld w = new TestWorld(NORMAL);
		var d = kills(w, () -> TOOL_BOSS.get().m_20615_(w.level), 200, true);
		for (var l : d)
			assertEquals(1, c(l, HEBIUM_AXE, HEBIUM_PICKAXE, HEBIUM_SHOVEL));
		for (var i : List.of(HEBIUM_AXE, HEBIUM_PICKAXE, HEBIUM_SHOVEL, SUPREME_STICK, TOOL_BOSS_SPAWN_EGG))
			assertTrue(n(d, i) > 0);
		// The stick is rolled, so it drops fewer than 200 times across 200 kills.
		assertTrue(n(d, SUPREME_STICK) < 200);
		TestWorld h = new TestWorld(HARD);
		assertEquals(0, n(kills(h, () -> TOOL_BOSS.get().m_20615_(h.level), 1, true), HEBIUM_AXE, HEBIUM_PICKAXE, HEBIUM_SHOVEL, SUPREME_STICK));
	}

	@Test
	void swordGuardianDropsOneRolledPairOrItsFlaggedPair() {
		TestWorld w = new TestWorld(NORMAL);
		var d = kills(w, () -> SWORD_GUARDIAN.get().m_20615_(w.level), 200, true);
		for (var l : d) {
			pair(l);
			assertEquals(1, c(l, SWORD_TROPHY));
		}
		for (var i : List.of(PAIRS[0], PAIRS[2], PAIRS[4], STONE_MASK, SWORD_GUARDIAN_SPAWN_EGG))
			assertTrue(n(d, i) > 0);
		// Flag k makes the guardian drop pair PAIRS[2k], and its witherized item carries
		// maximumOutput and level 10 of the matching enchantment.
		for (int k = 0; k < 3; k++) {
			String f = List.of("dropSword", "dropBow", "dropPaxel").get(k);
			int j = 2 * k;
			var l = kills(w, () -> {
				LivingEntity g = SWORD_GUARDIAN.get().m_20615_(w.level);
				data(g).m_128379_(f, true);
				return g;
			}, 1, true).get(0);
			pair(l);
			var s = l.stream().filter(x -> x.m_41720_() == PAIRS[j].get()).findAny().get();
			assertTrue(s.m_41784_().m_128471_("maximumOutput"));
			assertEquals(10, s.getEnchantmentLevel(List.of(f_44977_, f_44988_, f_44984_).get(k)));
		}
	}

	@Test
	void armorGuardianDropsItsSetOnlyForPlayers() {
		TestWorld w = new TestWorld(NORMAL);
		var d = kills(w, () -> ARMOR_GUARDIAN.get().m_20615_(w.level), 400, false);
		// Each set item drops exactly once on player kills and never on generic ones.
		for (int i = 0; i < 400; i++)
			for (var s : List.of(ARMOR_GIFT, FULL_SET_OF_NETHERITE, ARMOR_TROPHY))
				assertEquals(i % 2, c(d.get(i), s));
		assertTrue(n(d, ARMOR_GUARDIAN_SPAWN_EGG) > 0 && n(d, FLAWLESS_AJA) > 0);
	}

	@Test
	void wolvesAndVillagersDropABloodDropletForPlayers() {
		TestWorld w = new TestWorld(NORMAL);
		for (Supplier<LivingEntity> m : List.<Supplier<LivingEntity>>of(() -> w.spawn(Wolf::new, 2), () -> w.spawn(Villager::new, 2))) {
			var d = kills(w, m, 2, false);
			// A generic kill drops nothing, and a player kill drops only the droplet.
			assertEquals(List.of(), d.get(0));
			assertEquals(1, d.get(1).size());
			assertEquals(1, c(d.get(1), BLOOD_DROPLET));
		}
	}

	@Test
	void zombiesAndWardensDropRolledItems() {
		TestWorld w = new TestWorld(NORMAL);
		var d = kills(w, () -> w.spawn(Zombie::new, 2), 900, false);
		long g = 0;
		for (int i = 0; i < 900; i++) {
			var l = d.get(i);
			// At most one rokakaka per kill, the gacha item only on player kills, and the mask
			// with redstone never alongside the plain mask or aja.
			assertTrue(c(l, ROKAKAKA) <= 1 && c(l, GACHA_ITEM) <= i % 2);
			assertEquals(0, c(l, STONE_MASK_WITH_REDSTONE_OF_AJA) * c(l, STONE_MASK, FLAWLESS_AJA));
			// g counts rokakaka from generic kills only, to show this drop does not need the
			// player.
			g += i % 2 > 0 ? 0 : c(l, ROKAKAKA);
		}
		assertTrue(g > 0);
		for (var i : List.of(STONE_MASK, FLAWLESS_AJA, GACHA_ITEM))
			assertTrue(n(d, i) > 0);
		d = kills(w, () -> w.spawn(Warden::new, 2), 440, false);
		for (int i = 0; i < 440; i++)
			assertTrue(c(d.get(i), GACHA_COMMON_ITEM) <= i % 2 && c(d.get(i), GACHA_ITEM) <= 2 * (i % 2));
		assertTrue(n(d, GACHA_COMMON_ITEM) > 0);
	}
}

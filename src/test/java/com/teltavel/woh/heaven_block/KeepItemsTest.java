/*
 * Checks that mod items come back to a player after death while vanilla items drop as item
 * entities. die fills inventory slots from index 0, applies a generic 100-point hit, and asks the
 * server to respawn with !d as its flag, so d marks a respawn that follows death. stored reports
 * whether kept items still wait in persistent data under STORED_ITEMS. The cases cover the main
 * inventory and armour, stacking over repeated deaths, separation between worlds, and despawning
 * of tossed items.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.init.ModItems.*;
import static com.teltavel.woh.heaven_block.util.ModCustomEvents.MobEvents.DeathItemStorage.STORED_ITEMS;
import static net.minecraft.world.Difficulty.NORMAL;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class KeepItemsTest {
	/** Kills p holding s, then respawns it, after a death when d. */
	private static ServerPlayer die(TestWorld w, ServerPlayer p, boolean d, ItemStack... s) {
		for (int i = 0; i < s.length; i++)
			p.m_150109_().items.set(i, s[i]);
		p.m_6469_(p.m_269291_().m_287172_(), 100);
		return w.level.m_7654_().respawn(p, !d);
	}

	private static List<Item> items(ServerPlayer p) {
		return p.m_150109_().items.stream().filter(s -> !s.m_41619_()).map(ItemStack::m_41720_).toList();
	}

	private static boolean stored(ServerPlayer p) {
		// True while the persisted tag still holds the stored-items key.
		return p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128431_().contains(STORED_ITEMS);
	}

	@Test
	void modItemsComeBackOnRespawn() {
		TestWorld w = new TestWorld(NORMAL);
		w.player.m_150109_().armor.set(3, new ItemStack(HEBIUM_HELMET.get()));
		var p = die(w, w.player, true, new ItemStack(HEBIUM_SWORD.get()), new ItemStack(Items.f_41913_), new ItemStack(COMBAT_CANE.get(), 2));
		// Only the vanilla stack lies in the world; sword and cane return in their slots, the cane
		// keeping its count of 2, and the helmet comes back into the main inventory after them.
		assertEquals(List.of(Items.f_41913_), w.level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList());
		assertEquals(List.of(HEBIUM_SWORD.get(), COMBAT_CANE.get(), HEBIUM_HELMET.get()), items(p));
		assertEquals(2, p.m_150109_().items.get(1).m_41613_());
	}

	@Test
	void keptItemsWaitForADeathCloneAndAddUp() {
		TestWorld w = new TestWorld(NORMAL);
		// Respawns with d false store nothing and return nothing, and the ingots go missing; the
		// next respawn with d true brings back three ingots and the ring and leaves nothing
		// stored.
		var p = die(w, w.player, false, new ItemStack(Items.f_41913_));
		assertFalse(stored(p));
		assertEquals(List.of(), items(p = die(w, p, false, new ItemStack(HEBIUM_INGOT.get(), 3))));
		p = die(w, p, true, new ItemStack(OBA_HEBIUM_RING.get()));
		assertEquals(List.of(HEBIUM_INGOT.get(), OBA_HEBIUM_RING.get()), items(p));
		assertEquals(3, p.m_150109_().items.get(0).m_41613_());
		assertFalse(stored(p));
	}

	@Test
	void keptItemsStayWithTheirWorld() {
		TestWorld a = new TestWorld(NORMAL);
		a.player.m_150109_().items.set(0, new ItemStack(HEBIUM_SWORD.get()));
		a.player.m_6469_(a.player.m_269291_().m_287172_(), 100);
		TestWorld b = new TestWorld(NORMAL);
		// A player with the same UUID in a second world gets nothing back, while the first world
		// still returns the sword.
		ServerPlayer p = new ServerPlayer(b.level, a.player.m_20148_());
		b.level.m_7967_(p);
		assertEquals(List.of(), items(die(b, p, true)));
		assertEquals(List.of(HEBIUM_SWORD.get()), items(a.level.m_7654_().respawn(a.player, false)));
	}

	@Test
	void tossedProtectedItemsDoNotDespawn() {
		TestWorld w = new TestWorld(NORMAL);
		ItemEntity[] e = {w.player.m_36176_(new ItemStack(HEBIUM_INGOT.get()), false), w.player.m_36176_(new ItemStack(COMBAT_CANE.get()), false),
				w.player.m_36176_(new ItemStack(Items.f_41913_), false)};
		CompoundTag t = new CompoundTag();
		e[0].m_7380_(t);
		// The tossed ingot is saved with Health 10 and is still there after 6000 ticks, while the
		// cane and the vanilla item are removed.
		assertEquals(10, t.getShort("Health"));
		w.tick(6000);
		assertFalse(e[0].isRemoved());
		assertTrue(e[1].isRemoved() && e[2].isRemoved());
	}
}

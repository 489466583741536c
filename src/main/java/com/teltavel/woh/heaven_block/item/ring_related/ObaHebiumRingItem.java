package com.teltavel.woh.heaven_block.item.ring_related;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using the ring activates it for that player and switches it on, and the next use switches it off.
 * Both states are kept by player key, so they carry over to the new player object on respawn.
 */
public class ObaHebiumRingItem extends Item {
	public ObaHebiumRingItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		// Only the server changes the state, so a use that runs on both sides toggles once.
		if (!world.m_5776_()) {
			String key = ObaHebun.playerKey(player);
			ObaHebun.PLAYERS_ACTIVATED_RING.add(key);
			if (!ObaHebun.PLAYERS_RING_ON.remove(key)) {
				ObaHebun.PLAYERS_RING_ON.add(key);
			}
		}
		return InteractionResultHolder.m_19090_(player.m_21120_(hand));
	}

	/**
	 * Registered on the Forge bus at common setup. The other handlers ask it for the ring's state.
	 */
	public static class ObaHebun {
		private static final Set<String> PLAYERS_ACTIVATED_RING = new HashSet<>();
		private static final Set<String> PLAYERS_RING_ON = new HashSet<>();

		public static String playerKey(Player player) {
			return player.m_20148_().toString();
		}

		public static Set<String> getPlayersActivatedRing() {
			return PLAYERS_ACTIVATED_RING;
		}

		public static boolean ringOn(Player player) {
			return PLAYERS_RING_ON.contains(playerKey(player));
		}
	}
}

package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using the item grants the player a status: it sets the status flag in the player's persistent data,
 * where the mod's handlers read it and carry it over on respawn. The stack is kept.
 */
public class StatusGrantingItem extends Item {
	private final String status;

	public StatusGrantingItem(String status, Properties properties) {
		super(properties);
		this.status = status;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		if (!world.m_5776_()) {
			player.getPersistentData().m_128379_(status, true);
		}
		return InteractionResultHolder.m_19090_(player.m_21120_(hand));
	}
}

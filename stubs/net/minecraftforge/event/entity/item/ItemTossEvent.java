// Stand-in for Forge (host), not the real class: posted when a player drops an item.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Event;

public class ItemTossEvent extends Event {
	private final ItemEntity entityItem;

	public ItemTossEvent(ItemEntity entityItem) {
		this.entityItem = entityItem;
	}

	public ItemEntity getEntity() { return entityItem; }
}

// Stand-in for Minecraft (host), not the real class: a player's slots (armour index 0 is the feet, 3 the head).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
	public int selected;

	public ItemStack getSelected() {
		return items.get(selected);
	}

	public ItemStack m_36052_(int slot) {
		return armor.get(slot);
	}

	/** Puts the stack in the first free slot; false when there is none. */
	public boolean m_36054_(ItemStack stack) {
		int free = items.indexOf(ItemStack.EMPTY);
		if (stack.m_41619_() || free < 0)
			return false;
		items.set(free, stack);
		return true;
	}

	public boolean m_36063_(ItemStack stack) {
		return List.of(items, armor, offhand).stream().flatMap(List::stream).anyMatch(s -> !s.m_41619_() && s.m_41720_() == stack.m_41720_());
	}

	public List<ItemStack> removeAll() {
		List<ItemStack> all = new ArrayList<>();
		for (List<ItemStack> slots : List.of(items, armor, offhand))
			for (int i = 0; i < slots.size(); i++)
				if (!slots.get(i).m_41619_())
					all.add(slots.set(i, ItemStack.EMPTY));
		return all;
	}
}

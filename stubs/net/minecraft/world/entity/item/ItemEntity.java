// Stand-in for Minecraft (host), not the real class: a dropped stack that ages and despawns at 6000 ticks.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	/** The age at which an item stops ageing. */
	private static final int NO_AGE = -32768;
	private final ItemStack item;
	private int age, pickupDelay, health = 5;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(null, level);
		m_6034_(x, y, z);
		item = stack;
	}

	@Override
	public void tick() {
		if (pickupDelay > 0)
			pickupDelay--;
		if (age != NO_AGE)
			age++;
		if (age >= 6000)
			m_146870_();
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32010_(int ticks) {
		pickupDelay = ticks;
	}

	public void m_32060_() {
		pickupDelay = 10;
	}

	public void m_7380_(CompoundTag tag) {
		tag.m_128376_("Health", (short) health);
		tag.m_128376_("Age", (short) age);
		tag.m_128376_("PickupDelay", (short) pickupDelay);
	}

	public void m_7378_(CompoundTag tag) {
		health = tag.getShort("Health");
		age = tag.getShort("Age");
		pickupDelay = tag.getShort("PickupDelay");
	}
}

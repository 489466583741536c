// Stand-in for Minecraft (host), not the real class: a stack of an item with count, damage, tag and enchantments.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stack whose damage and enchantments are plain fields, where Minecraft keeps both inside the
 * stack's tag.
 */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	@Nullable
	private final Item item;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	private int count, damage;
	@Nullable
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.AIR : item;
	}

	public boolean m_41619_() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public int m_41613_() {
		return count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.copy();
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	/** Writes the stack into the tag: its item's id, count, damage, enchantments and own tag. */
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		out.m_128356_("Count", count);
		out.m_128356_("Damage", damage);
		// Minecraft stores damage and enchantments in the stack's own tag; here they are written
		// beside it, so the tag from m_41784_ never holds them.
		CompoundTag enchanted = new CompoundTag();
		enchantments.forEach((enchantment, level) -> enchanted.m_128356_(enchantment.name(), level));
		out.m_128365_("Enchantments", enchanted);
		if (tag != null)
			out.m_128365_("tag", tag.copy());
		return out;
	}

	/** The stack that m_41739_ wrote. */
	public static ItemStack m_41712_(CompoundTag in) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))), (int) in.m_128454_("Count"));
		stack.damage = (int) in.m_128454_("Damage");
		CompoundTag enchanted = in.m_128469_("Enchantments");
		enchanted.m_128431_().forEach(name -> stack.enchantments.put(new Enchantment(name), (int) enchanted.m_128454_(name)));
		if (in.m_128431_().contains("tag"))
			stack.tag = in.m_128469_("tag");
		return stack;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public void m_41663_(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public int m_41779_() {
		return m_41720_().getUseDuration(this);
	}

	public boolean m_41763_() {
		return !m_41619_() && item.getMaxDamage() > 0;
	}

	public int getDamageValue() {
		return damage;
	}

	/** Wears the stack; when it breaks, the callback runs and the stack shrinks by one. */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (!m_41763_())
			return;
		// Unlike Minecraft, there is no Unbreaking roll and no skip for creative players, so every
		// call adds the full amount.
		damage += amount;
		if (damage >= item.getMaxDamage()) {
			onBroken.accept(entity);
			count--;
			damage = 0;
		}
	}

	@Override
	public String toString() {
		return count + " " + m_41720_();
	}
}

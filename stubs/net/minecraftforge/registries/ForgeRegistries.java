// Stand-in for Forge (host), not the real class: the registries the mod fills, each a plain two-way map.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new Registry<>("block");
	public static final IForgeRegistry<Item> ITEMS = new Registry<>("item");
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>("sound_event");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>("entity_type");

	private static class Registry<V> implements IForgeRegistry<V> {
		private final ResourceLocation name;
		private final BiMap<ResourceLocation, V> map = HashBiMap.create();

		Registry(String path) { name = new ResourceLocation("minecraft", path); }

		public ResourceLocation getRegistryName() { return name; }
		public void register(ResourceLocation key, V value) { map.put(key, value); }
		/**
		 * An unknown id gives null in this stub, while Forge's block and item registries give
		 * their default, air.
		 */
		public V getValue(ResourceLocation key) { return map.get(key); }
		public ResourceLocation getKey(V value) { return map.inverse().get(value); }
	}
}

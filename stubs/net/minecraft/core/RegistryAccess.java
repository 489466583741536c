// Stand-in for Minecraft (host), not the real class: the built-in data registries (damage types only).
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageTypes;

public class RegistryAccess {
	/**
	 * Only the damage type registry is here, so asking m_175515_ for any other key throws.
	 */
	public static final RegistryAccess BUILTIN = new RegistryAccess(Map.of(Registries.f_268580_, DamageTypes.bootstrap()));

	private final Map<ResourceKey<?>, Registry<?>> registries;

	private RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
		this.registries = registries;
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<E> registry = (Registry<E>) registries.get(key);
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key);
		return registry;
	}
}

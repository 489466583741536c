// Stand-in for Minecraft (host), not the real class: damage type keys and their built-in data.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public interface DamageTypes {
	ResourceKey<DamageType> f_268440_ = create("thorns");
	ResourceKey<DamageType> f_268468_ = create("on_fire");
	ResourceKey<DamageType> f_268546_ = create("lava");
	ResourceKey<DamageType> f_268613_ = create("cramming");
	ResourceKey<DamageType> f_268631_ = create("in_fire");
	ResourceKey<DamageType> f_268724_ = create("fell_out_of_world");
	ResourceKey<DamageType> f_286973_ = create("outside_border");
	ResourceKey<DamageType> f_286979_ = create("generic_kill");
	ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
	ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	ResourceKey<DamageType> ARROW = create("arrow");
	ResourceKey<DamageType> FALL = create("fall");

	static ResourceKey<DamageType> create(String name) {
		return ResourceKey.create(Registries.f_268580_, new ResourceLocation(name));
	}

	static Registry<DamageType> bootstrap() {
		Registry<DamageType> registry = new Registry<>();
		var kill = Set.of(DamageTypeTags.f_268490_, DamageTypeTags.f_268630_, DamageTypeTags.BYPASSES_INVULNERABILITY);
		var armor = Set.of(DamageTypeTags.f_268490_);
		// Both loops take msgId from the key path, so in_fire, player_attack, mob_attack, on_fire
		// and outside_border get ids unlike the game's inFire, player, mob, onFire and
		// outsideBorder.
		for (ResourceKey<DamageType> key : new ResourceKey[] {f_268440_, f_268546_, f_268631_, PLAYER_ATTACK, MOB_ATTACK, ARROW})
			registry.register(key, new DamageType(key.location().path(), Set.of()));
		for (ResourceKey<DamageType> key : new ResourceKey[] {f_268468_, f_268613_, f_286973_, FALL})
			registry.register(key, new DamageType(key.location().path(), armor));
		registry.register(f_268724_, new DamageType("outOfWorld", kill));
		registry.register(f_286979_, new DamageType("genericKill", kill));
		return registry;
	}
}

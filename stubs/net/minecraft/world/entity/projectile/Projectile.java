// Stand-in for Minecraft (host), not the real class: something shot or thrown.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
	public Projectile(@Nullable EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}
}

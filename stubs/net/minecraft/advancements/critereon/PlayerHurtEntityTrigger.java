// Stand-in for Minecraft (host), not the real class: advancements are not kept, so a trigger does nothing.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class PlayerHurtEntityTrigger {
	public void m_60112_(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
	}
}

// Stand-in for Minecraft (host), not the real class: advancements are not kept, so a trigger does nothing.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

public class EntityHurtPlayerTrigger {
	public void m_35174_(ServerPlayer player, DamageSource source, float dealt, float taken, boolean blocked) {
	}
}

// Stand-in for Minecraft (host), not the real class: the advancement triggers the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.EntityHurtPlayerTrigger;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;

public class CriteriaTriggers {
	public static final PlayerHurtEntityTrigger f_10573_ = new PlayerHurtEntityTrigger();
	public static final EntityHurtPlayerTrigger f_10574_ = new EntityHurtPlayerTrigger();
}

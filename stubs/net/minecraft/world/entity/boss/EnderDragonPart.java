// Stand-in for Minecraft (host), not the real class: a part of the ender dragon's body.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraftforge.entity.PartEntity;

public class EnderDragonPart extends PartEntity<EnderDragon> {
	public final EnderDragon f_31010_;

	public EnderDragonPart(EnderDragon parent) {
		super(parent);
		f_31010_ = parent;
	}
}

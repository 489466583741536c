// Stand-in for Minecraft (host), not the real class: who runs a command, where and with what permission.
package net.minecraft.commands;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(Level level, Vec3 position, int permission, boolean silent) {
	public CommandSourceStack m_81324_() {
		return new CommandSourceStack(level, position, permission, true);
	}

	public CommandSourceStack m_81325_(int permission) {
		return new CommandSourceStack(level, position, permission, silent);
	}

	public CommandSourceStack m_81348_(Vec3 position) {
		return new CommandSourceStack(level, position, permission, silent);
	}
}

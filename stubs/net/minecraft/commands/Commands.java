// Stand-in for Minecraft (host), not the real class: commands are logged on their source's level, not parsed or run.
package net.minecraft.commands;

public class Commands {
	public int m_230957_(CommandSourceStack source, String command) {
		source.level().hostEffect("command " + command + " at " + source.position());
		return 0;
	}
}

// Stand-in for Minecraft (host), not the real class: a literal chat text.
package net.minecraft.network.chat;

public record MutableComponent(String getString) implements Component {
	@Override
	public String toString() {
		return getString;
	}
}

// Stand-in for Minecraft (host), not the real class: the chat format codes the mod writes into names.
package net.minecraft;

public enum ChatFormatting {
	DARK_RED('4'), RESET('r');

	private final String code;

	ChatFormatting(char code) {
		this.code = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return code;
	}
}

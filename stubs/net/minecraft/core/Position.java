// Stand-in for Minecraft (host), not the real class: a position with double coordinates.
package net.minecraft.core;

public interface Position {
	double m_7096_();
}

// Stand-in for Minecraft (host), not the real class: the client side of the game protocol.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}

// Stand-in for Minecraft (host), not the real class: a network packet (the stand-in sends none).
package net.minecraft.network.protocol;

public interface Packet<T> {
}

// Stand-in for Minecraft (host), not the real class: a statistic of a type.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}

// Stand-in for Minecraft (host), not the real class: an enchantment, named by its id.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}

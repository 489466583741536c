// Stand-in for Forge (host), not the real class: listener priorities, dispatched in this order.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }

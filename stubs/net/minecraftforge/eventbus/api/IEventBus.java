// Stand-in for Forge (host), not the real class: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);
	boolean post(Event event);
	void start();
}

// Stand-in for Forge (host), not the real class: gives the mod being constructed its mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext current;
	private final IEventBus bus;

	private FMLJavaModLoadingContext(IEventBus bus) { this.bus = bus; }

	public static FMLJavaModLoadingContext get() { return current; }
	public static void set(IEventBus modBus) { current = new FMLJavaModLoadingContext(modBus); }
	public IEventBus getModEventBus() { return bus; }
}

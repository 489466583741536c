// Stand-in for Forge (host), not the real class: the common setup stage, posted on each mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {}

// Stand-in for Forge (host), not the real class: finds the mods by META-INF/mods.toml, constructs them and posts the loading events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import java.net.URI;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.LoggerFactory;

public class ModLoader {
	private static boolean loaded;

	public static synchronized void loadMods() {
		if (loaded) return;
		loaded = true;
		ClassLoader cl = ModLoader.class.getClassLoader();
		List<IEventBus> buses = new ArrayList<>();
		try {
			for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
				String s = url.toString();
				// the class-path root holding this mods.toml: a jar or a directory
				Path root = s.startsWith("jar:") ? Path.of(URI.create(s.substring(4, s.indexOf("!/")))) : Path.of(url.toURI()).getParent().getParent();
				List<Config> mods = TomlFormat.instance().createParser().parse(url).get("mods");
				try (ScanResult scan = new ClassGraph().overrideClasspath(List.of(root.toFile())).enableAnnotationInfo().scan()) {
					for (Config mod : mods) {
						String id = mod.get("modId");
						IEventBus bus = new EventBus();
						FMLJavaModLoadingContext.set(bus);
						String main = scan.getClassesWithAnnotation(Mod.class).filter(c -> id.equals(c.getAnnotationInfo(Mod.class).getParameterValues().getValue("value"))).get(0).getName();
						Class.forName(main, true, cl).getConstructor().newInstance();
						List<String> subs = new ArrayList<>(scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).getNames());
						Collections.sort(subs);
						for (String n : subs) {
							Class<?> c = Class.forName(n, false, cl);
							Mod.EventBusSubscriber a = c.getAnnotation(Mod.EventBusSubscriber.class);
							// The side is fixed as client in this stub, so subscribers limited to
							// DEDICATED_SERVER are never registered, where Forge registers them on
							// a dedicated server.
							if ((a.modid().isEmpty() || a.modid().equals(id)) && Arrays.asList(a.value()).contains(Dist.CLIENT)) {
								(a.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
							}
						}
						buses.add(bus);
						LoggerFactory.getLogger(ModLoader.class).info("Loaded mod {} ({})", id, main);
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Only these four registries get a RegisterEvent in this stub, each posted to every mod
		// bus in turn, while Forge fires one for each registry and posts more lifecycle stages.
		List<Event> events = List.of(new RegisterEvent(ForgeRegistries.BLOCKS), new RegisterEvent(ForgeRegistries.ITEMS), new RegisterEvent(ForgeRegistries.SOUND_EVENTS), new RegisterEvent(ForgeRegistries.ENTITY_TYPES),
				new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new FMLLoadCompleteEvent());
		for (Event e : events) {
			for (IEventBus b : buses) b.post(e);
		}
	}
}

// Stand-in for Forge (host), not the real class: dispatches events to @SubscribeEvent methods by event type and priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Object target, Method method, Class<?> type, EventPriority priority, boolean receiveCanceled) {}

	private final List<Listener> listeners = new ArrayList<>();
	private final Set<Object> targets = new HashSet<>();
	private boolean started;

	// A Class gives its static listeners, any other object its non-static ones.
	@Override
	public void register(Object target) {
		if (!targets.add(target)) return;
		boolean isClass = target instanceof Class;
		Method[] ms = (isClass ? (Class<?>) target : target.getClass()).getMethods();
		Arrays.sort(ms, Comparator.comparing(Method::getName).thenComparing(Method::toString));
		for (Method m : ms) {
			SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
			// This stub quietly skips methods of the wrong kind, static on an object or instance
			// on a class, where Forge's bus throws.
			if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
			Class<?>[] p = m.getParameterTypes();
			if (p.length != 1 || !Event.class.isAssignableFrom(p[0])) throw new IllegalArgumentException("Listener needs one Event parameter: " + m);
			m.setAccessible(true);
			listeners.add(new Listener(isClass ? null : target, m, p[0], s.priority(), s.receiveCanceled()));
		}
	}

	@Override
	public boolean post(Event event) {
		List<Listener> ls = List.copyOf(listeners);
		try {
			for (EventPriority p : EventPriority.values()) {
				for (Listener l : ls) {
					if (l.priority == p && l.type.isInstance(event) && (l.receiveCanceled || !event.isCanceled())) {
						event.setPhase(p);
						l.method.invoke(l.target, event);
					}
				}
			}
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException r) throw r;
			if (e.getCause() instanceof Error r) throw r;
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			event.setPhase(null);
		}
		return event.isCanceled();
	}

	// The bus dispatches from creation; start only records the call.
	@Override
	public void start() { started = true; }
}

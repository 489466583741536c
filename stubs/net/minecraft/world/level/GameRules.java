// Stand-in for Minecraft (host), not the real class: boolean game rules, on unless set off.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing");
	public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot");
	private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

	public boolean m_46207_(Key<BooleanValue> key) {
		return values.getOrDefault(key, true);
	}

	public void set(Key<BooleanValue> key, boolean value) {
		values.put(key, value);
	}

	public record Key<T>(String id) {
	}

	public static class BooleanValue {
	}
}

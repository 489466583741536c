// Stand-in for Minecraft (host), not the real class: a tag of named numbers (all the mod stores).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Number> tags = new HashMap<>();

	public void m_128356_(String key, long value) {
		tags.put(key, value);
	}

	public void m_128376_(String key, short value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public long m_128454_(String key) {
		Number value = tags.get(key);
		return value == null ? 0 : value.longValue();
	}

	public boolean m_128471_(String key) {
		return m_128454_(key) != 0;
	}

	public short getShort(String key) {
		return (short) m_128454_(key);
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}
}

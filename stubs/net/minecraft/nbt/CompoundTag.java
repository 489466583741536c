// Stand-in for Minecraft (host), not the real class: a tag of named numbers, strings, tags and lists.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
	private final Map<String, Object> tags = new HashMap<>();

	public void m_128356_(String key, long value) {
		tags.put(key, value);
	}

	public void m_128376_(String key, short value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public void m_128365_(String key, Tag value) {
		tags.put(key, value);
	}

	public long m_128454_(String key) {
		return tags.get(key) instanceof Number value ? value.longValue() : 0;
	}

	public boolean m_128471_(String key) {
		return m_128454_(key) != 0;
	}

	public short getShort(String key) {
		return (short) m_128454_(key);
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String value ? value : "";
	}

	/** The tag under the key, or a new empty one (not stored) when there is none. */
	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	/** The list under the key, or a new empty one (not stored) when there is none; the stand-in's lists hold compound tags (type 10). */
	public ListTag m_128437_(String key, int type) {
		return tags.get(key) instanceof ListTag value ? value : new ListTag();
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.copy() : value));
		return copy;
	}
}

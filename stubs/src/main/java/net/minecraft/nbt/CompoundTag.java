// Stand-in for Minecraft 1.20.1's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
	public Tag m_128423_(String key) { return tags.get(key); }
	public Set<String> m_128431_() { return tags.keySet(); }
	public boolean m_128441_(String key) { return tags.containsKey(key); }

	public boolean m_128425_(String key, int type) {
		Tag tag = tags.get(key);
		return tag != null && (tag.m_7060_() == type || type == 99 && tag instanceof NumericTag);
	}

	public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }
	public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
	public void m_128405_(String key, int value) { tags.put(key, new NumericTag((byte) 3, value)); }
	public void m_128356_(String key, long value) { tags.put(key, new NumericTag((byte) 4, value)); }
	public void m_128350_(String key, float value) { tags.put(key, new NumericTag((byte) 5, value)); }
	public int m_128451_(String key) { return number(key).intValue(); }
	public long m_128454_(String key) { return number(key).longValue(); }
	public float m_128457_(String key) { return number(key).floatValue(); }

	public void m_128362_(String key, UUID id) {
		long most = id.getMostSignificantBits();
		long least = id.getLeastSignificantBits();
		tags.put(key, new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
	}

	public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.values().length == 4; }

	public UUID m_128342_(String key) {
		int[] v = ((IntArrayTag) tags.get(key)).values();
		return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
	}

	public ListTag m_128437_(String key, int elementType) {
		return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.m_7264_() == elementType) ? list : new ListTag();
	}

	private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.value() : 0; }

	@Override
	public byte m_7060_() { return 10; }

	/**
	 * Java map text with = between key and tag, unlike Minecraft's SNBT with colons.
	 */
	@Override
	public String m_7916_() { return tags.toString(); }
}

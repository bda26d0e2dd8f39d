// Stand-in for Minecraft 1.20.1's ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	public CompoundTag m_128728_(int index) {
		return index >= 0 && index < size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public byte m_7264_() { return list.isEmpty() ? 0 : list.get(0).m_7060_(); }

	@Override
	public Tag get(int index) { return list.get(index); }

	@Override
	public Tag set(int index, Tag tag) { return list.set(index, tag); }

	/**
	 * Accepts any tag type; Minecraft rejects one unlike the list's element type.
	 */
	@Override
	public void add(int index, Tag tag) { list.add(index, tag); }

	@Override
	public Tag remove(int index) { return list.remove(index); }

	@Override
	public int size() { return list.size(); }

	@Override
	public byte m_7060_() { return 9; }

	@Override
	public String m_7916_() { return list.toString(); }
}

// Stand-in for Minecraft 1.20.1's IntArrayTag.
package net.minecraft.nbt;

import java.util.Arrays;

public record IntArrayTag(int[] values) implements Tag {
	@Override
	public byte m_7060_() { return 11; }

	/**
	 * Minecraft writes [I;1,2] instead.
	 */
	@Override
	public String m_7916_() { return Arrays.toString(values); }
}

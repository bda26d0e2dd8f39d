// Stand-in for Minecraft 1.20.1's numeric tags (int 3, long 4, float 5).
package net.minecraft.nbt;

public record NumericTag(byte type, Number value) implements Tag {
	@Override
	public byte m_7060_() { return type; }

	@Override
	public String m_7916_() { return value.toString(); }
}

// Stand-in for Minecraft 1.20.1's StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
	public static StringTag m_129297_(String value) { return new StringTag(value); }

	@Override
	public byte m_7060_() { return 8; }

	@Override
	public String m_7916_() { return value; }
}

// Stand-in for Minecraft 1.20.1's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos m_7494_() { return m_121945_(Direction.UP); }
	public BlockPos m_7949_() { return this; }

	public BlockPos m_121945_(Direction direction) {
		Vec3i n = direction.m_122436_();
		return new BlockPos(m_123341_() + n.m_123341_(), m_123342_() + n.m_123342_(), m_123343_() + n.m_123343_());
	}
}

// Stand-in for Minecraft 1.20.1's Direction.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final Vec3i normal;

	Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }

	public static Direction m_122366_(double x, double y, double z) {
		Direction nearest = NORTH;
		// A zero vector gives DOWN here; Minecraft starts just above zero and returns NORTH.
		double best = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) {
			double dot = x * d.normal.m_123341_() + y * d.normal.m_123342_() + z * d.normal.m_123343_();
			if (dot > best) {
				best = dot;
				nearest = d;
			}
		}
		return nearest;
	}

	public Axis m_122434_() { return normal.m_123341_() != 0 ? Axis.X : normal.m_123342_() != 0 ? Axis.Y : Axis.Z; }
	public Vec3i m_122436_() { return normal; }

	public enum Axis {
		X, Y, Z;

		public boolean m_122479_() { return this != Y; }
	}
}

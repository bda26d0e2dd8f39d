// Stand-in for Minecraft 1.20.1's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
	public AABB inflate(double amount) { return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount); }

	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		double[] min = {minX, minY, minZ};
		double[] max = {maxX, maxY, maxZ};
		double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
		double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
		double enter = 0;
		double exit = 1;
		boolean entered = false;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(delta[i]) < 1.0E-9) {
				if (start[i] < min[i] || start[i] > max[i]) { return Optional.empty(); }
				continue;
			}
			double t1 = (min[i] - start[i]) / delta[i];
			double t2 = (max[i] - start[i]) / delta[i];
			double near = Math.min(t1, t2);
			if (near >= enter) {
				enter = near;
				entered = true;
			}
			exit = Math.min(exit, Math.max(t1, t2));
		}
		return entered && enter <= exit ? Optional.of(from.m_165921_(to, enter)) : Optional.empty();
	}
}

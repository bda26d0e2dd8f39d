// Stand-in for Minecraft 1.20.1's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		f_82479_ = x;
		f_82480_ = y;
		f_82481_ = z;
	}

	public static Vec3 m_82528_(Vec3i v) { return new Vec3(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

	/**
	 * Uses double-precision Math trig, so results can differ slightly from Minecraft, which
	 * computes this in float through its Mth sine table.
	 */
	public static Vec3 m_82498_(float xRot, float yRot) {
		double yaw = -yRot * Math.PI / 180 - Math.PI;
		double pitch = -xRot * Math.PI / 180;
		double h = -Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * h, Math.sin(pitch), Math.cos(yaw) * h);
	}

	public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }
	public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
	public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
	public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }
	public double m_82556_() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; }
	public double m_82553_() { return Math.sqrt(m_82556_()); }

	public Vec3 m_82541_() {
		double length = m_82553_();
		return length < 1.0E-4 ? f_82478_ : m_82490_(1 / length);
	}

	public double m_82554_(Vec3 v) { return m_82546_(v).m_82553_(); }
	public Vec3 m_165921_(Vec3 to, double delta) { return m_82549_(to.m_82546_(this).m_82490_(delta)); }

	@Override
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", f_82479_, f_82480_, f_82481_); }
}

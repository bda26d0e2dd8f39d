// Stand-in for Minecraft 1.20.1's client Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected double f_107212_, f_107213_, f_107214_;
	protected double f_107215_, f_107216_, f_107217_;
	protected boolean f_107219_ = true;
	protected final RandomSource f_107223_ = RandomSource.m_216327_();
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_107230_ = 1f;
	private boolean removed;

	protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		f_107208_ = level;
		f_107212_ = x;
		f_107213_ = y;
		f_107214_ = z;
		f_107215_ = xd;
		f_107216_ = yd;
		f_107217_ = zd;
		f_107225_ = (int) (4f / (f_107223_.m_188501_() * 0.9f + 0.1f));
	}

	public void m_5989_() {
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		// Motion is added straight to the position; Minecraft's particle moves with block
		// collision and slows further on the ground.
		f_107212_ += f_107215_;
		f_107213_ += f_107216_;
		f_107214_ += f_107217_;
		f_107215_ *= 0.98;
		f_107216_ *= 0.98;
		f_107217_ *= 0.98;
	}

	public abstract ParticleRenderType m_7556_();

	protected void m_107271_(float alpha) { f_107230_ = alpha; }
	public void m_107274_() { removed = true; }
	public boolean m_107276_() { return !removed; }
	public float getAlpha() { return f_107230_; }
	public int getLifetime() { return f_107225_; }
	public Vec3 getPos() { return new Vec3(f_107212_, f_107213_, f_107214_); }
}

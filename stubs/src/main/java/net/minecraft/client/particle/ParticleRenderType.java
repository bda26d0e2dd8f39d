// Stand-in for Minecraft 1.20.1's ParticleRenderType.
package net.minecraft.client.particle;

public class ParticleRenderType {
	/**
	 * Name only; no render setup.
	 */
	public static final ParticleRenderType f_107431_ = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
	private final String name;

	private ParticleRenderType(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}

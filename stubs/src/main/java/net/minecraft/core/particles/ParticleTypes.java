// Stand-in for Minecraft 1.20.1's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
	public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>(false));
	public static final SimpleParticleType f_123797_ = register("crit", new SimpleParticleType(false));

	private ParticleTypes() { }

	private static <T extends ParticleType<?>> T register(String id, T type) {
		Registry.byKey(Registries.f_256890_).register(new ResourceLocation(id), type);
		return type;
	}
}

// Stand-in for Minecraft 1.20.1's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public final class Registries {
	public static final ResourceKey<Registry<SoundEvent>> f_256840_ = ResourceKey.createRegistryKey(new ResourceLocation("sound_event"));
	public static final ResourceKey<Registry<ParticleType<?>>> f_256890_ = ResourceKey.createRegistryKey(new ResourceLocation("particle_type"));
	public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = ResourceKey.createRegistryKey(new ResourceLocation("entity_type"));
	public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));

	private Registries() { }
}

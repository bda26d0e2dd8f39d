// Stand-in for Minecraft 1.20.1's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
	private static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("damage_type"));
	public static final ResourceKey<DamageType> f_268671_ = key("fall");
	public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	public static final ResourceKey<DamageType> THROWN = key("thrown");

	private DamageTypes() { }
	private static ResourceKey<DamageType> key(String id) { return ResourceKey.create(REGISTRY, new ResourceLocation(id)); }
}

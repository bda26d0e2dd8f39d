// Stand-in for JCraft's JRegistries.
package net.arna.jcraft.api;

import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.stand.StandType;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class JRegistries {
	public static final ResourceKey<Registry<MoveType<?>>> MOVE_TYPE_REGISTRY_KEY = ResourceKey.createRegistryKey(JCraft.id("move_type"));
	public static final ResourceKey<Registry<StandType>> STAND_TYPE_REGISTRY_KEY = ResourceKey.createRegistryKey(JCraft.id("stand_type"));

	private JRegistries() { }
}

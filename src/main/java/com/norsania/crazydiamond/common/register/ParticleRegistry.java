/*
 * Registers six simple particle types for coloured hearts in the addon's particle register. Each
 * one goes through the private register helper, so they share one id scheme and the same
 * constructor argument.
 */
package com.norsania.crazydiamond.common.register;

import com.norsania.crazydiamond.CrazyDiamondAddon;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

public interface ParticleRegistry {
    DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(CrazyDiamondAddon.MOD_ID, Registries.f_256890_);

    /**
     * Entries are built in declaration order after REGISTRY, which must stay above them because
     * register reads it.
     */
    RegistrySupplier<SimpleParticleType> CRAZY_DIAMOND_HEART_BLUE = register("crazy_diamond_heart_blue");
    RegistrySupplier<SimpleParticleType> CRAZY_DIAMOND_HEART_GREEN = register("crazy_diamond_heart_green");
    RegistrySupplier<SimpleParticleType> CRAZY_DIAMOND_HEART_ORANGE = register("crazy_diamond_heart_orange");
    RegistrySupplier<SimpleParticleType> CRAZY_DIAMOND_HEART_PINK = register("crazy_diamond_heart_pink");
    RegistrySupplier<SimpleParticleType> CRAZY_DIAMOND_HEART_PURPLE = register("crazy_diamond_heart_purple");
    RegistrySupplier<SimpleParticleType> CRAZY_DIAMOND_HEART_RED = register("crazy_diamond_heart_red");

    private static RegistrySupplier<SimpleParticleType> register(String id) {
        // The empty braces create an anonymous subclass of SimpleParticleType; each supplier call
        // yields a new instance, constructed with false.
        return REGISTRY.register(CrazyDiamondAddon.contentId(id), () -> new SimpleParticleType(false) {});
    }
}

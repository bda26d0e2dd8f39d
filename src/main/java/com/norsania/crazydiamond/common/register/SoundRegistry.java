/*
 * Registers eight sound events in the addon's sound register. The helper gives each event the same
 * resource location that keys its registry entry.
 */
package com.norsania.crazydiamond.common.register;

import com.norsania.crazydiamond.CrazyDiamondAddon;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;

public interface SoundRegistry {
    DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(CrazyDiamondAddon.MOD_ID, Registries.f_256840_);

    RegistrySupplier<SoundEvent> SUMMON = register("cdsummon");
    RegistrySupplier<SoundEvent> BARRAGE = register("cdbarrage");
    RegistrySupplier<SoundEvent> BEARING_SHOT = register("cdbearingshot");
    RegistrySupplier<SoundEvent> HEAVY = register("cdheavy");
    RegistrySupplier<SoundEvent> HEAL = register("cdheal");
    RegistrySupplier<SoundEvent> YO_ANGELO = register("cdyoangelo");
    RegistrySupplier<SoundEvent> YO_ANGELO_HIT = register("yo_angelo_hit");
    RegistrySupplier<SoundEvent> RAGE = register("cdrage");

    private static RegistrySupplier<SoundEvent> register(String id) {
        // contentId(id) is computed twice, once for the key and once for SoundEvent.m_262824_, so
        // the two always match; for example, HEAL is keyed and located at contentId("cdheal").
        return REGISTRY.register(CrazyDiamondAddon.contentId(id), () -> SoundEvent.m_262824_(CrazyDiamondAddon.contentId(id)));
    }
}

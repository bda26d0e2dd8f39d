/*
 * Registers the single crazy_diamond stand type in JCraft's stand type registry. It pairs the
 * stand's content id with the EntityTypeRegistry.CRAZY_DIAMOND supplier, which is passed as is and
 * not resolved with get().
 */
package com.norsania.crazydiamond.common.register;

import com.norsania.crazydiamond.CrazyDiamondAddon;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.arna.jcraft.api.JRegistries;
import net.arna.jcraft.api.stand.StandType;

public interface StandTypeRegistry {
    DeferredRegister<StandType> REGISTRY = DeferredRegister.create(
        CrazyDiamondAddon.MOD_ID, JRegistries.STAND_TYPE_REGISTRY_KEY
    );

    RegistrySupplier<StandType> CRAZY_DIAMOND = REGISTRY.register(
        CrazyDiamondAddon.contentId("crazy_diamond"),
        () -> StandType.of(CrazyDiamondAddon.contentId("crazy_diamond"), EntityTypeRegistry.CRAZY_DIAMOND)
    );
}

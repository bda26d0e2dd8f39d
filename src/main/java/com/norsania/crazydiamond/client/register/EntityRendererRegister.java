/*
 * Binds the addon's two entity types to their renderers through a registrar supplied by the
 * caller, so this code decides which renderer goes with which type and the caller decides how the
 * binding is done.
 */
package com.norsania.crazydiamond.client.register;

import com.norsania.crazydiamond.client.renderer.CrazyDiamondBloodProjectileRenderer;
import com.norsania.crazydiamond.client.renderer.CrazyDiamondStandRenderer;
import com.norsania.crazydiamond.common.register.EntityTypeRegistry;

import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public interface EntityRendererRegister {

    /**
     * The shared T ties each entity type to a renderer provider for the same entity class. Passing
     * the type as a Supplier lets the registrar resolve it when it chooses.
     */
    @FunctionalInterface
    interface EntityRendererRegistrar {
        <T extends Entity> void register(Supplier<? extends EntityType<? extends T>> type, EntityRendererProvider<T> provider);
    }

    static void register(EntityRendererRegistrar registrar) {
        registrar.register(EntityTypeRegistry.CRAZY_DIAMOND, CrazyDiamondStandRenderer::new);
        registrar.register(EntityTypeRegistry.CRAZY_DIAMOND_BLOOD, CrazyDiamondBloodProjectileRenderer::new);
    }
}

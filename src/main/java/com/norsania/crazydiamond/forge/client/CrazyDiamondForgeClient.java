/*
 * Connects client-only Forge mod-bus events to the shared client code. Client setup runs the
 * common client initialisation. Particle registration binds each of six coloured heart particle
 * types to the same sprite-set factory. Renderer registration adapts the shared renderer
 * register's callback interface to Forge's renderer event. All handlers are static and are
 * subscribed automatically, so nothing calls them directly.
 */
package com.norsania.crazydiamond.forge.client;

import com.norsania.crazydiamond.CrazyDiamondAddon;
import com.norsania.crazydiamond.client.CrazyDiamondAddonClient;
import com.norsania.crazydiamond.client.particle.CrazyDiamondHeartParticle;
import com.norsania.crazydiamond.client.register.EntityRendererRegister;
import com.norsania.crazydiamond.common.register.ParticleRegistry;

import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Restricting the subscriber to Dist.CLIENT keeps these handlers, and the client classes they
 * reference, from loading on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = CrazyDiamondAddon.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CrazyDiamondForgeClient {
    private CrazyDiamondForgeClient() {
    }

    @SubscribeEvent
    public static void handleClientSetup(FMLClientSetupEvent event) {
        CrazyDiamondAddonClient.init();
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Every colour is a separate particle type sharing one factory class; each type gets its
        // own sprite set, so the colours differ only in the sprites handed to the factory.
        event.registerSpriteSet(ParticleRegistry.CRAZY_DIAMOND_HEART_BLUE.get(), CrazyDiamondHeartParticle.Factory::new);
        event.registerSpriteSet(ParticleRegistry.CRAZY_DIAMOND_HEART_GREEN.get(), CrazyDiamondHeartParticle.Factory::new);
        event.registerSpriteSet(ParticleRegistry.CRAZY_DIAMOND_HEART_ORANGE.get(), CrazyDiamondHeartParticle.Factory::new);
        event.registerSpriteSet(ParticleRegistry.CRAZY_DIAMOND_HEART_PINK.get(), CrazyDiamondHeartParticle.Factory::new);
        event.registerSpriteSet(ParticleRegistry.CRAZY_DIAMOND_HEART_PURPLE.get(), CrazyDiamondHeartParticle.Factory::new);
        event.registerSpriteSet(ParticleRegistry.CRAZY_DIAMOND_HEART_RED.get(), CrazyDiamondHeartParticle.Factory::new);
    }

    /**
     * HIGH priority makes this listener run before normal-priority listeners of the same renderer
     * event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Shared code makes its registrations through this anonymous registrar, so it never
        // touches the Forge event type itself.
        EntityRendererRegister.register(new EntityRendererRegister.EntityRendererRegistrar() {
            @Override
            public <T extends Entity> void register(Supplier<? extends EntityType<? extends T>> type, EntityRendererProvider<T> rendererProvider) {
                // The supplier is resolved only here, while the event is firing, so each entity
                // type must already be registered by then.
                event.registerEntityRenderer(type.get(), rendererProvider);
            }
        });
    }

}

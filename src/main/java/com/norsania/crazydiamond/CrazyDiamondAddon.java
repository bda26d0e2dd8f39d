/*
 * Common entry point for the addon. init registers the entity type, stand type, move, particle and
 * sound registries, then sets up config, entity attributes and the damage-debuff and stone-prison
 * handlers. The two helpers build resource locations, id in the mod namespace and contentId in the
 * separate content namespace.
 */
package com.norsania.crazydiamond;

import com.norsania.crazydiamond.common.config.CrazyDiamondConfig;
import com.norsania.crazydiamond.common.register.EntityTypeRegistry;
import com.norsania.crazydiamond.common.register.MoveTypeRegistry;
import com.norsania.crazydiamond.common.register.ParticleRegistry;
import com.norsania.crazydiamond.common.register.SoundRegistry;
import com.norsania.crazydiamond.common.register.StandTypeRegistry;
import com.norsania.crazydiamond.common.util.CrazyDiamondDamageDebuffHandler;
import com.norsania.crazydiamond.common.util.TemporaryStonePrisonHandler;

import net.minecraft.resources.ResourceLocation;

public final class CrazyDiamondAddon {
    public static final String MOD_ID = "jcraft_crazy_diamond_addon";
    public static final String CONTENT_NAMESPACE = "jcraft_cd";
    public static final String BASE_CONTROLLER = "base_controller";

    /**
     * The order is fixed here: every registry is registered before
     * EntityTypeRegistry.registerAttributes runs, and CrazyDiamondConfig.init runs before both
     * handler inits.
     */
    public static void init() {
        EntityTypeRegistry.REGISTRY.register();
        StandTypeRegistry.REGISTRY.register();
        MoveTypeRegistry.REGISTRY.register();
        ParticleRegistry.REGISTRY.register();
        SoundRegistry.REGISTRY.register();
        CrazyDiamondConfig.init();
        EntityTypeRegistry.registerAttributes();
        CrazyDiamondDamageDebuffHandler.init();
        TemporaryStonePrisonHandler.init();
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    /**
     * Uses jcraft_cd rather than MOD_ID. For example, the stand renderer's
     * contentId("animations/crazy_diamond.animation.json") gives
     * jcraft_cd:animations/crazy_diamond.animation.json.
     */
    public static ResourceLocation contentId(String path) {
        return new ResourceLocation(CONTENT_NAMESPACE, path);
    }
}

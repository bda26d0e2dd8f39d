/*
 * Renders the Crazy Diamond stand from one config built per renderer. The model comes from
 * JCraft's geo file, the animation comes from the addon's content namespace, and the texture is
 * chosen per stand from its skin number. The render type is derived from that same texture, so
 * both follow the skin.
 */
package com.norsania.crazydiamond.client.renderer;

import com.norsania.crazydiamond.CrazyDiamondAddon;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;

import java.util.function.Function;

import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.arna.jcraft.JCraft;
import net.arna.jcraft.client.renderer.entity.StandEntityModelRenderer;
import net.arna.jcraft.client.renderer.entity.stands.StandEntityRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class CrazyDiamondStandRenderer extends StandEntityRenderer<CrazyDiamondEntity> {
    private static final ResourceLocation MODEL = JCraft.id("geo/crazy_diamond.geo.json");
    /**
     * Unlike the model and textures, the animation is loaded from the jcraft_cd namespace.
     */
    private static final ResourceLocation ANIMATION = CrazyDiamondAddon.contentId("animations/crazy_diamond.animation.json");

    public CrazyDiamondStandRenderer(EntityRendererProvider.Context renderManager) {
        super(createConfig(), renderManager);
    }

    private static AzEntityRendererConfig<CrazyDiamondEntity> createConfig() {
        return AzEntityRendererConfig.builder(stand -> MODEL, CrazyDiamondStandRenderer::getTexture)
                .setAnimatorProvider(() -> new StandAnimator(ANIMATION, false, false, 0.0f, 0.0f, 90.0f))
                .setModelRenderer(StandEntityModelRenderer::new)
                .setRenderType((Function<CrazyDiamondEntity, RenderType>) stand -> renderTypeOf(stand, getTexture(stand)))
                .setPrerenderEntry(preRenderEntry())
                .build();
    }

    /**
     * Skin 0 maps to default.png and any other value n maps to skinn.png. For example, skin 2
     * gives textures/entity/stands/crazy_diamond/skin2.png in JCraft's namespace.
     */
    private static ResourceLocation getTexture(CrazyDiamondEntity stand) {
        int skin = stand.getSkin();
        return JCraft.id("textures/entity/stands/crazy_diamond/" + (skin == 0 ? "default" : "skin" + skin) + ".png");
    }
}

/*
 * Draws a healing-points gauge on the HUD while the local player's stand is a CrazyDiamondEntity.
 * `init` hooks `render` into the HUD render event. Each frame, `render` draws the empty texture at
 * full size and then the full texture cropped to the stand's fill ratio.
 */
package com.norsania.crazydiamond.client.hud;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.architectury.event.events.client.ClientGuiEvent;

import net.arna.jcraft.JCraft;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

public final class CrazyDiamondHudOverlay {
    private static final ResourceLocation EMPTY_GAUGE = JCraft.id("textures/gui/empty_gauge.png");
    private static final ResourceLocation FULL_GAUGE = JCraft.id("textures/gui/full_gauge.png");
    private static final int GAUGE_WIDTH = 42;
    private static final int GAUGE_HEIGHT = 5;

    private CrazyDiamondHudOverlay() {
    }

    public static void init() {
        // The tick-delta argument is ignored because the gauge has no animation.
        ClientGuiEvent.RENDER_HUD.register((ctx, tickDelta) -> render(ctx));
    }

    private static void render(GuiGraphics ctx) {
        Minecraft client = Minecraft.m_91087_();
        LocalPlayer player = client.f_91074_;
        // The pattern match binds `stand` only for a CrazyDiamondEntity, so every other stand, or
        // no stand, draws nothing.
        if (player == null || player.m_5833_() || !(JUtils.getStand(player) instanceof CrazyDiamondEntity stand)) {
            return;
        }

        // Subtracting 21, half of GAUGE_WIDTH, centres the gauge horizontally.
        int x = (client.m_91268_().m_85445_() / 2) - 21;
        int y = client.m_91268_().m_85446_() - 71;
        int value = Math.round(stand.getHealingPoints());

        RenderSystem.setShader(GameRenderer::m_172817_);
        // The tint applies to both textures, so the shader colour is reset to white after drawing.
        RenderSystem.setShaderColor(0.47f, 0.03f, 0.12f, 1f);
        ctx.m_280163_(EMPTY_GAUGE, x, y, 0.0f, 0.0f, GAUGE_WIDTH, GAUGE_HEIGHT, GAUGE_WIDTH, GAUGE_HEIGHT);
        // Integer division sets the filled width. For example, value 0 gives width 0, and value
        // equal to MAX_HEALING_POINTS gives the full 42 pixels.
        ctx.m_280163_(FULL_GAUGE, x, y, 0.0f, 0.0f, (GAUGE_WIDTH * value) / CrazyDiamondEntity.MAX_HEALING_POINTS, GAUGE_HEIGHT, GAUGE_WIDTH, GAUGE_HEIGHT);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }
}

/*
 * Renders the addon's blood projectile with JCraft's projectile renderer. The animator, the
 * trailing id argument and the texture path all use the same ID.
 */
package com.norsania.crazydiamond.client.renderer;

import com.norsania.crazydiamond.common.entity.projectile.CrazyDiamondBloodProjectile;

import net.arna.jcraft.JCraft;
import net.arna.jcraft.client.renderer.entity.AbstractEntityRenderer;
import net.arna.jcraft.client.renderer.entity.projectiles.ProjectileRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CrazyDiamondBloodProjectileRenderer extends ProjectileRenderer<CrazyDiamondBloodProjectile> {
    private static final String ID = "bloodprojectile";
    /**
     * The texture sits in JCraft's namespace, not the addon's, at
     * textures/entity/projectiles/bloodprojectile.png. The render type is built once and shared by
     * every renderer instance.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_110473_(JCraft.id("textures/entity/projectiles/" + ID + ".png"));

    public CrazyDiamondBloodProjectileRenderer(EntityRendererProvider.Context context) {
        super(context, () -> new AbstractEntityRenderer.EntityAnimator(ID), builder -> builder.setRenderType(RENDER_TYPE), ID);
    }
}

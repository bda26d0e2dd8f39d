// Stand-in for JCraft's AbstractEntityRenderer.
package net.arna.jcraft.client.renderer.entity;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import net.arna.jcraft.JCraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class AbstractEntityRenderer<T extends Entity> extends AzEntityRenderer<T> {
	protected AbstractEntityRenderer(AzEntityRendererConfig<T> config, EntityRendererProvider.Context context) { super(config, context); }

	public static class EntityAnimator {
		private final ResourceLocation animation;

		public EntityAnimator(String id) { animation = JCraft.id("animations/" + id + ".animation.json"); }
		public ResourceLocation getAnimationLocation() { return animation; }
	}
}

// Stand-in for JCraft's StandEntityRenderer.
package net.arna.jcraft.client.renderer.entity.stands;

import java.util.function.Consumer;
import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import net.arna.jcraft.api.stand.StandEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class StandEntityRenderer<T extends StandEntity<?, ?>> extends AzEntityRenderer<T> {
	public StandEntityRenderer(AzEntityRendererConfig<T> config, EntityRendererProvider.Context context) { super(config, context); }

	protected static <T extends StandEntity<?, ?>> RenderType renderTypeOf(T stand, ResourceLocation texture) {
		return RenderType.m_110473_(texture);
	}

	protected static <T extends StandEntity<?, ?>> Consumer<T> preRenderEntry() {
		return stand -> {};
	}

	public static class StandAnimator {
		private final ResourceLocation animation;

		public StandAnimator(ResourceLocation animation, boolean a, boolean b, float x, float y, float z) { this.animation = animation; }
		public ResourceLocation getAnimationLocation() { return animation; }
	}
}

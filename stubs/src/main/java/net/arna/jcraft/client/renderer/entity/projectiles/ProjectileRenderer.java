// Stand-in for JCraft's ProjectileRenderer.
package net.arna.jcraft.client.renderer.entity.projectiles;

import java.util.function.Consumer;
import java.util.function.Supplier;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import net.arna.jcraft.JCraft;
import net.arna.jcraft.client.renderer.entity.AbstractEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ProjectileRenderer<T extends Entity> extends AbstractEntityRenderer<T> {
	public ProjectileRenderer(EntityRendererProvider.Context context,
			Supplier<? extends AbstractEntityRenderer.EntityAnimator> animator,
			Consumer<AzEntityRendererConfig.Builder<T>> configurer, String id) {
		super(config(animator, configurer, id), context);
	}

	private static <T extends Entity> AzEntityRendererConfig<T> config(Supplier<? extends EntityAnimator> animator,
			Consumer<AzEntityRendererConfig.Builder<T>> configurer, String id) {
		ResourceLocation model = JCraft.id("geo/" + id + ".geo.json");
		ResourceLocation texture = JCraft.id("textures/entity/projectiles/" + id + ".png");
		AzEntityRendererConfig.Builder<T> builder = AzEntityRendererConfig.<T>builder(entity -> model, entity -> texture)
				.setAnimatorProvider(animator);
		configurer.accept(builder);
		return builder.build();
	}
}

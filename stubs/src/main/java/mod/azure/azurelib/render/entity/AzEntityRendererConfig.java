// Stand-in for AzureLib's AzEntityRendererConfig.
package mod.azure.azurelib.render.entity;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class AzEntityRendererConfig<T extends Entity> {
	private final Builder<T> settings;

	private AzEntityRendererConfig(Builder<T> settings) { this.settings = settings; }

	public static <T extends Entity> Builder<T> builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
		return new Builder<>(modelLocation, textureLocation);
	}

	public ResourceLocation modelLocation(T entity) { return settings.modelLocation.apply(entity); }
	public ResourceLocation textureLocation(T entity) { return settings.textureLocation.apply(entity); }
	public RenderType renderType(T entity) { return settings.renderType.apply(entity); }
	public Object createAnimator() { return settings.animatorProvider.get(); }

	public static class Builder<T extends Entity> {
		private final Function<T, ResourceLocation> modelLocation;
		private final Function<T, ResourceLocation> textureLocation;
		private Supplier<?> animatorProvider = () -> null;
		private Function<T, RenderType> renderType = entity -> null;

		private Builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
			this.modelLocation = modelLocation;
			this.textureLocation = textureLocation;
		}

		public Builder<T> setAnimatorProvider(Supplier<?> provider) {
			animatorProvider = provider;
			return this;
		}

		/**
		 * This stub drops the model renderer here and the prerender entry below; AzureLib's
		 * builder keeps both for rendering.
		 */
		public Builder<T> setModelRenderer(Supplier<?> modelRenderer) { return this; }
		public Builder<T> setRenderType(RenderType renderType) { return setRenderType(entity -> renderType); }

		public Builder<T> setRenderType(Function<T, RenderType> renderType) {
			this.renderType = renderType;
			return this;
		}

		public Builder<T> setPrerenderEntry(Consumer<T> entry) { return this; }
		public AzEntityRendererConfig<T> build() { return new AzEntityRendererConfig<>(this); }
	}
}

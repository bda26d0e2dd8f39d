// Stand-in for AzureLib's AzEntityRenderer.
package mod.azure.azurelib.render.entity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

/**
 * Renders nothing here, unlike AzureLib; it only keeps the config.
 */
public abstract class AzEntityRenderer<T extends Entity> extends EntityRenderer<T> {
	private final AzEntityRendererConfig<T> config;

	protected AzEntityRenderer(AzEntityRendererConfig<T> config, EntityRendererProvider.Context context) {
		super(context);
		this.config = config;
	}

	public AzEntityRendererConfig<T> getConfig() { return config; }
}

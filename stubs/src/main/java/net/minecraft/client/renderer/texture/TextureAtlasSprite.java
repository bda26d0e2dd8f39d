// Stand-in for Minecraft 1.20.1's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name) { this.name = name; }
	public ResourceLocation getName() { return name; }
}

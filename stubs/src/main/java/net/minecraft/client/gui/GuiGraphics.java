// Stand-in for Minecraft 1.20.1's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final List<Blit> blits = new ArrayList<>();

	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) { }

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) {
		// Only records the call; Minecraft draws the texture.
		blits.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight));
	}

	public List<Blit> blits() { return blits; }
}

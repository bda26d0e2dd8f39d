// Stand-in for Blaze3D's RenderSystem: nothing is rendered here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
	private RenderSystem() { }
	public static void setShader(Supplier<ShaderInstance> supplier) { }
	public static void setShaderColor(float r, float g, float b, float a) { }
}

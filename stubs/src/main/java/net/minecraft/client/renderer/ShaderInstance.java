// Stand-in for Minecraft 1.20.1's ShaderInstance.
package net.minecraft.client.renderer;

public class ShaderInstance {
	private final String name;

	public ShaderInstance(String name) { this.name = name; }
	public String getName() { return name; }
}

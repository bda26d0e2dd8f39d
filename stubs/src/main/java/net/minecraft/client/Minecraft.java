// Stand-in for Minecraft 1.20.1's client Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	/**
	 * Built eagerly here, unlike Minecraft's launch-time instance.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	private final Window window = new Window();

	private Minecraft() { }
	public static Minecraft m_91087_() { return INSTANCE; }
	public Window m_91268_() { return window; }
}

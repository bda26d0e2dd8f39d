// Stand-in for Blaze3D's Window.
package com.mojang.blaze3d.platform;

public class Window {
	private int width;
	private int height;

	public int m_85445_() { return width; }
	public int m_85446_() { return height; }

	/**
	 * Sets the scaled size directly; the game's Window derives it from framebuffer size and GUI
	 * scale.
	 */
	public void setGuiScaledSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

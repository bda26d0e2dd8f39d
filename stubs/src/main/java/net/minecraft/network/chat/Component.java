// Stand-in for Minecraft 1.20.1's Component.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
	/**
	 * Keeps the key as plain text; Minecraft's getString translates it.
	 */
	static MutableComponent m_237115_(String key) { return new MutableComponent(key); }

	String getString();
}

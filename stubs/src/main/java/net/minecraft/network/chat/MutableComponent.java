// Stand-in for Minecraft 1.20.1's MutableComponent.
package net.minecraft.network.chat;

public record MutableComponent(String getString) implements Component {
}

// Stand-in for Architectury's ClientGuiEvent.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.gui.GuiGraphics;

public interface ClientGuiEvent {
	Event<RenderHud> RENDER_HUD = new Event<>(listeners -> (graphics, tickDelta) -> listeners.forEach(l -> l.renderHud(graphics, tickDelta)));

	interface RenderHud {
		void renderHud(GuiGraphics graphics, float tickDelta);
	}
}

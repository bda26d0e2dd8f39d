// Stand-in for Architectury's TickEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.level.ServerLevel;

public interface TickEvent {
	Event<ServerLevelTick> SERVER_LEVEL_POST = new Event<>(listeners -> level -> listeners.forEach(l -> l.tick(level)));

	interface ServerLevelTick {
		void tick(ServerLevel level);
	}
}

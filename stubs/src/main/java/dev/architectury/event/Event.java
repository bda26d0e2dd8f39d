// Stand-in for Architectury's Event.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }
	public T invoker() { return invoker; }
	/**
	 * No unregister exists here, unlike Architectury's Event.
	 */
	public void register(T listener) { listeners.add(listener); }
}

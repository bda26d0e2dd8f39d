// Stand-in for Minecraft 1.20.1's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Map<Integer, Object> values = new HashMap<>();

	/**
	 * Ids come from one global counter here and owner is ignored, unlike Minecraft, which numbers
	 * data ids per entity class.
	 */
	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
		if (values.putIfAbsent(accessor.id(), value) != null) { throw new IllegalArgumentException("Duplicate id value for " + accessor.id()); }
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> accessor) { return (T) values.get(accessor.id()); }

	public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
		if (!values.containsKey(accessor.id())) { throw new IllegalStateException("Unknown data id " + accessor.id()); }
		values.put(accessor.id(), value);
	}
}

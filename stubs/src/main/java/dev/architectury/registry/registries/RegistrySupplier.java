// Stand-in for Architectury's RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistrySupplier<T> implements Supplier<T> {
	private final ResourceLocation id;
	private T value;

	RegistrySupplier(ResourceLocation id) { this.id = id; }
	void set(T value) { this.value = value; }
	public ResourceLocation getId() { return id; }
	public boolean isPresent() { return value != null; }

	@Override
	public T get() {
		if (value == null) { throw new NullPointerException("Registry entry not present: " + id); }
		return value;
	}
}

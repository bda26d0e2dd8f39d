// Stand-in for Architectury's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
	private final ResourceKey<Registry<T>> key;
	private final Map<RegistrySupplier<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ResourceKey<Registry<T>> key) { this.key = key; }
	/**
	 * The mod id is ignored here, unlike Architectury.
	 */
	public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) { return new DeferredRegister<>(key); }

	public <R extends T> RegistrySupplier<R> register(ResourceLocation id, Supplier<? extends R> supplier) {
		RegistrySupplier<R> entry = new RegistrySupplier<>(id);
		entries.put(entry, supplier);
		return entry;
	}

	/**
	 * Registers everything at once here; Architectury waits for the platform's registry event.
	 */
	@SuppressWarnings("unchecked")
	public void register() {
		Registry<T> registry = Registry.byKey(key);
		entries.forEach((entry, supplier) -> {
			T value = supplier.get();
			registry.register(entry.getId(), value);
			((RegistrySupplier<T>) entry).set(value);
		});
	}
}

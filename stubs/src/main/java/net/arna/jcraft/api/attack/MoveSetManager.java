// Stand-in for JCraft's MoveSetManager.
package net.arna.jcraft.api.attack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import dev.architectury.registry.registries.RegistrySupplier;
import net.arna.jcraft.api.stand.StandType;
import net.minecraft.resources.ResourceLocation;

public final class MoveSetManager {
	private static final Map<ResourceLocation, MoveSet<?, ?>> MOVE_SETS = new HashMap<>();

	private MoveSetManager() { }

	public static <A, S extends Enum<S>> MoveSet<A, S> create(RegistrySupplier<StandType> type, Consumer<MoveMap<A, S>> registrar, Class<S> stateClass) {
		MoveSet<A, S> moveSet = new MoveSet<>(registrar);
		MOVE_SETS.put(type.getId(), moveSet);
		return moveSet;
	}

	public static MoveSet<?, ?> get(ResourceLocation standTypeId) { return MOVE_SETS.get(standTypeId); }
}

// Stand-in for Architectury's EntityAttributeRegistry.
package dev.architectury.registry.level.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public final class EntityAttributeRegistry {
	private static final Map<Supplier<? extends EntityType<? extends LivingEntity>>, Supplier<AttributeSupplier.Builder>> ATTRIBUTES = new HashMap<>();

	private EntityAttributeRegistry() { }

	public static void register(Supplier<? extends EntityType<? extends LivingEntity>> type, Supplier<AttributeSupplier.Builder> attributes) {
		ATTRIBUTES.put(type, attributes);
	}

	/**
	 * Architectury's registry has no such lookup; here a type that was never registered gives
	 * null.
	 */
	public static AttributeSupplier.Builder get(EntityType<?> type) {
		return ATTRIBUTES.entrySet().stream().filter(e -> e.getKey().get() == type).map(e -> e.getValue().get()).findFirst().orElse(null);
	}
}

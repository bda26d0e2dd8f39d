// Stand-in for JCraft's StandType.
package net.arna.jcraft.api.stand;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class StandType {
	private final ResourceLocation id;
	private final Supplier<? extends EntityType<? extends StandEntity<?, ?>>> entityType;

	private StandType(ResourceLocation id, Supplier<? extends EntityType<? extends StandEntity<?, ?>>> entityType) {
		this.id = id;
		this.entityType = entityType;
	}

	public static StandType of(ResourceLocation id, Supplier<? extends EntityType<? extends StandEntity<?, ?>>> entityType) {
		return new StandType(id, entityType);
	}

	public ResourceLocation getId() { return id; }
	public EntityType<? extends StandEntity<?, ?>> getEntityType() { return entityType.get(); }
}

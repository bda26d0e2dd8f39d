// Stand-in for JCraft's IAttacker.
package net.arna.jcraft.api.attack;

import net.minecraft.world.entity.LivingEntity;

public interface IAttacker<A extends IAttacker<A, S>, S extends Enum<S>> {
	LivingEntity getBaseEntity();
}

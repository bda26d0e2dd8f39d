// Stand-in for Minecraft 1.20.1's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
	public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob); }
	public DamageSource m_269390_(Entity projectile, Entity owner) { return new DamageSource(DamageTypes.THROWN, projectile, owner); }
}

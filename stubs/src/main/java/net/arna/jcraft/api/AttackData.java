// Stand-in for JCraft's AttackData.
package net.arna.jcraft.api;

import net.arna.jcraft.api.component.living.CommonHitPropertyComponent;
import net.arna.jcraft.common.util.JParticleType;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record AttackData(Vec3 knockback, int stun, int stunType, boolean overrideStun, float damage, boolean lift,
						 int blockstun, DamageSource source, Entity attacker, CommonHitPropertyComponent.HitAnimation hitAnimation,
						 JParticleType hitSpark, boolean canBackstab, boolean unblockable, boolean ignoresArmor) { }

// Stand-in for JCraft's AbstractUppercutAttack.
package net.arna.jcraft.api.attack.moves;

import java.util.Set;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractUppercutAttack<M extends AbstractUppercutAttack<M, A>, A extends IAttacker<? extends A, ?>> extends AbstractSimpleAttack<M, A> {
	private final float strength;

	protected AbstractUppercutAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset, float strength) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
		this.strength = strength;
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		Set<LivingEntity> targets = super.perform(attacker, user);
		targets.forEach(target -> JUtils.addVelocity(target, new Vec3(0, strength, 0)));
		return targets;
	}

	public float getStrength() { return strength; }
}

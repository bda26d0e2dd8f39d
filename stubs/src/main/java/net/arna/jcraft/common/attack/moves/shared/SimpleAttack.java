// Stand-in for JCraft's SimpleAttack.
package net.arna.jcraft.common.attack.moves.shared;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.moves.AbstractSimpleAttack;

public class SimpleAttack<A extends IAttacker<? extends A, ?>> extends AbstractSimpleAttack<SimpleAttack<A>, A> {
	public SimpleAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
	}

	public static <A extends IAttacker<? extends A, ?>> SimpleAttack<A> lightAttack(int windup, int duration, float moveDistance, float damage, int stun, float knockback, float offset) {
		return new SimpleAttack<>(0, windup, duration, moveDistance, damage, stun, 1.5f, knockback, offset);
	}

	@Override
	protected SimpleAttack<A> getThis() { return this; }

	@Override
	public SimpleAttack<A> copy() {
		return copyExtras(new SimpleAttack<>(getCooldown(), getWindup(), getDuration(), getMoveDistance(), getDamage(), getStun(), getHitboxSize(), getKnockback(), getOffset()));
	}
}

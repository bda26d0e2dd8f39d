// Stand-in for JCraft's SimpleUppercutAttack.
package net.arna.jcraft.common.attack.moves.shared;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.moves.AbstractUppercutAttack;

public class SimpleUppercutAttack<A extends IAttacker<? extends A, ?>> extends AbstractUppercutAttack<SimpleUppercutAttack<A>, A> {
	public SimpleUppercutAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset, float strength) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset, strength);
	}

	@Override
	protected SimpleUppercutAttack<A> getThis() { return this; }

	@Override
	public SimpleUppercutAttack<A> copy() {
		return copyExtras(new SimpleUppercutAttack<>(getCooldown(), getWindup(), getDuration(), getMoveDistance(), getDamage(), getStun(), getHitboxSize(), getKnockback(), getOffset(), getStrength()));
	}
}

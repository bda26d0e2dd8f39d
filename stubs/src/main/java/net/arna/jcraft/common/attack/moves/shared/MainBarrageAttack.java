// Stand-in for JCraft's MainBarrageAttack.
package net.arna.jcraft.common.attack.moves.shared;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.moves.AbstractSimpleAttack;
import net.arna.jcraft.common.util.JUtils;

public class MainBarrageAttack<A extends IAttacker<? extends A, ?>> extends AbstractSimpleAttack<MainBarrageAttack<A>, A> {
	private final int interval;
	private final float maxHardness;

	public MainBarrageAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset, int interval, float maxHardness) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
		this.interval = interval;
		this.maxHardness = maxHardness;
	}

	@Override
	public void activeTick(A attacker, int moveStun) {
		int elapsed = getDuration() - moveStun;
		if (elapsed > Math.max(1, getWindup()) && (elapsed - getWindup()) % interval == 0) {
			perform(attacker, JUtils.getUserIfStand(attacker.getBaseEntity()));
		}
	}

	@Override
	protected MainBarrageAttack<A> getThis() { return this; }

	@Override
	public MainBarrageAttack<A> copy() {
		return copyExtras(new MainBarrageAttack<>(getCooldown(), getWindup(), getDuration(), getMoveDistance(), getDamage(), getStun(), getHitboxSize(), getKnockback(), getOffset(), interval, maxHardness));
	}
}

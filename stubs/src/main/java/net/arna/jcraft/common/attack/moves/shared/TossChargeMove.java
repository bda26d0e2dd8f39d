// Stand-in for JCraft's TossChargeMove.
package net.arna.jcraft.common.attack.moves.shared;

import java.util.Set;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.enums.MoveClass;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.arna.jcraft.api.stand.StandEntity;
import net.minecraft.world.entity.LivingEntity;

public class TossChargeMove<A extends IAttacker<? extends A, ?>> extends AbstractMove<TossChargeMove<A>, A> {
	private final int minimumCharge;

	public TossChargeMove(int cooldown, int windup, int duration, float moveDistance, int minimumCharge) {
		super(cooldown, windup, duration, moveDistance);
		this.minimumCharge = minimumCharge;
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		if (attacker.getBaseEntity() instanceof StandEntity<?, ?> stand) { stand.tryFollowUp(MoveClass.TOSS, MoveClass.TOSS); }
		return Set.of();
	}

	@Override
	protected TossChargeMove<A> getThis() { return this; }

	@Override
	public TossChargeMove<A> copy() {
		return copyExtras(new TossChargeMove<>(getCooldown(), getWindup(), getDuration(), getMoveDistance(), minimumCharge));
	}
}

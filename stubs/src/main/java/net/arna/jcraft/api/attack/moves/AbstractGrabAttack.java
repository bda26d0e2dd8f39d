// Stand-in for JCraft's AbstractGrabAttack.
package net.arna.jcraft.api.attack.moves;

import java.util.Map;
import java.util.Set;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function13;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.JRegistries;
import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.StateContainer;
import net.arna.jcraft.api.stand.StandEntity;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class AbstractGrabAttack<M extends AbstractGrabAttack<M, A, S>, A extends IAttacker<? extends A, ?>, S extends Enum<S>> extends AbstractSimpleAttack<M, A> {
	private final AbstractMove<?, ? super A> hitMove;
	private final StateContainer<S> hitState;
	private final int grabDuration;
	private final double grabOffset;

	protected AbstractGrabAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset,
								 AbstractMove<?, ? super A> hitMove, StateContainer<S> hitState, int grabDuration, double grabOffset) {
		super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
		this.hitMove = hitMove;
		this.hitState = hitState;
		this.grabDuration = grabDuration;
		this.grabOffset = grabOffset;
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		Set<LivingEntity> targets = super.perform(attacker, user);
		LivingEntity base = attacker.getBaseEntity();
		targets.forEach(target -> {
			target.m_146884_(base.m_20182_().m_82549_(base.m_20154_().m_82490_(grabOffset)));
			JCraft.stun(target, grabDuration, 0, user);
		});
		if (!targets.isEmpty() && base instanceof StandEntity<?, ?> stand) { stand.startMove(hitMove, hitState); }
		return targets;
	}

	public AbstractMove<?, ? super A> getHitMove() { return hitMove; }
	public StateContainer<S> getHitState() { return hitState; }
	public int getGrabDuration() { return grabDuration; }
	public double getGrabOffset() { return grabOffset; }

	@SuppressWarnings({"rawtypes", "unchecked"})
	public abstract static class Type<M extends AbstractGrabAttack<M, ?, ?>> extends AbstractSimpleAttack.Type<M> {
		private static final Codec<AbstractMove> MOVE = input -> {
			Object type = input instanceof Map<?, ?> map ? map.get("type") : null;
			MoveType<?> moveType = type == null ? null : Registry.byKey(JRegistries.MOVE_TYPE_REGISTRY_KEY).get(new ResourceLocation(type.toString()));
			if (moveType == null) { throw new IllegalArgumentException("Unknown move type: " + type); }
			return moveType.getCodec().parse(input);
		};

		protected App<RecordCodecBuilder.Mu<M>, M> grabFullDefault(RecordCodecBuilder.Instance<M> instance,
				Function13<Integer, Integer, Integer, Float, Float, Integer, Float, Float, Float, AbstractMove, StateContainer, Integer, Double, M> constructor) {
			RecordCodecBuilder<M, AbstractMove> hitMove = MOVE.fieldOf("hit_move").forGetter(move -> move.getHitMove());
			RecordCodecBuilder<M, StateContainer> hitState = Codec.STRING.<StateContainer>xmap(StateContainer::new, StateContainer::name)
					.fieldOf("hit_state").forGetter(move -> move.getHitState());
			return instance.group(extras(), attackExtras(), cooldown(), windup(), duration(), moveDistance(), damage(), stun(), hitboxSize(), knockback(), offset(),
							hitMove, hitState, Codec.INT.fieldOf("grab_duration").forGetter(AbstractGrabAttack::getGrabDuration),
							Codec.DOUBLE.fieldOf("grab_offset").forGetter(AbstractGrabAttack::getGrabOffset))
					.apply(instance, (extras, attackExtras, cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset, move, state, grabDuration, grabOffset)
							-> attackExtras.apply(extras.apply(constructor.apply(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset,
							move, state, grabDuration, grabOffset))));
		}
	}
}

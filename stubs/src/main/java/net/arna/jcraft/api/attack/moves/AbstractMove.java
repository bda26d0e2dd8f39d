// Stand-in for JCraft's AbstractMove.
package net.arna.jcraft.api.attack.moves;

import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.enums.MobilityType;
import net.arna.jcraft.common.attack.core.data.BaseMoveExtras;
import net.arna.jcraft.common.util.JUtils;
import net.arna.jcraft.common.util.StandAnimationState;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractMove<M extends AbstractMove<M, A>, A extends IAttacker<? extends A, ?>> {
	private final int cooldown;
	private final int windup;
	private final int duration;
	private final float moveDistance;
	protected boolean ranged;
	protected MobilityType mobilityType;
	private boolean hyperArmor;
	private StandAnimationState<? super A> anim;
	private Supplier<SoundEvent> sound;
	private Component name;
	private Component description;
	private AbstractMove<?, ? super A> crouchingVariant;
	private AbstractMove<?, ? super A> followup;

	protected AbstractMove(int cooldown, int windup, int duration, float moveDistance) {
		this.cooldown = cooldown;
		this.windup = windup;
		this.duration = duration;
		this.moveDistance = moveDistance;
	}

	public MoveType<M> getMoveType() { return null; }

	public abstract Set<LivingEntity> perform(A attacker, LivingEntity user);

	protected abstract M getThis();

	public abstract M copy();

	public static boolean mayBreak(Level level, LivingEntity owner, BlockPos pos, Predicate<BlockState> predicate) {
		return JUtils.mayAlter(level, owner, pos, predicate);
	}

	public boolean conditionsMet(A attacker) { return true; }

	public void onInitiate(A attacker) {
		if (sound != null) { attacker.getBaseEntity().m_5496_(sound.get(), 1f, 1f); }
	}

	public void activeTick(A attacker, int moveStun) { }

	public void playAnimation(A attacker) {
		if (anim != null) { anim.playAnimation(attacker); }
	}

	protected M copyExtras(M copy) {
		AbstractMove<M, A> target = copy;
		target.hyperArmor = hyperArmor;
		target.anim = anim;
		target.sound = sound;
		target.name = name;
		target.description = description;
		target.crouchingVariant = crouchingVariant;
		target.followup = followup;
		return copy;
	}

	public M withAnim(StandAnimationState<? super A> anim) {
		this.anim = anim;
		return getThis();
	}

	public M withSound(Supplier<SoundEvent> sound) {
		this.sound = sound;
		return getThis();
	}

	public M withInfo(Component name, Component description) {
		this.name = name;
		this.description = description;
		return getThis();
	}

	public M withCrouchingVariant(AbstractMove<?, ? super A> crouchingVariant) {
		this.crouchingVariant = crouchingVariant;
		return getThis();
	}

	public M withFollowup(AbstractMove<?, ? super A> followup) {
		this.followup = followup;
		return getThis();
	}

	public M withHyperArmor() {
		hyperArmor = true;
		return getThis();
	}

	public int getCooldown() { return cooldown; }
	public int getWindup() { return windup; }
	public int getDuration() { return duration; }
	public float getMoveDistance() { return moveDistance; }
	public boolean hasHyperArmor() { return hyperArmor; }
	public Component getName() { return name; }
	public Component getDescription() { return description; }
	public AbstractMove<?, ? super A> getCrouchingVariant() { return crouchingVariant; }
	public AbstractMove<?, ? super A> getFollowup() { return followup; }

	public abstract static class Type<M extends AbstractMove<M, ?>> implements MoveType<M> {
		@Override
		public Codec<M> getCodec() { return RecordCodecBuilder.create(this::buildCodec); }

		protected abstract App<RecordCodecBuilder.Mu<M>, M> buildCodec(RecordCodecBuilder.Instance<M> instance);

		protected RecordCodecBuilder<M, BaseMoveExtras> extras() {
			return Codec.BOOL.optionalFieldOf("hyper_armor", false).xmap(BaseMoveExtras::new, BaseMoveExtras::hyperArmor)
					.forGetter(move -> new BaseMoveExtras(move.hasHyperArmor()));
		}

		protected RecordCodecBuilder<M, Integer> cooldown() { return Codec.INT.fieldOf("cooldown").forGetter(AbstractMove::getCooldown); }
		protected RecordCodecBuilder<M, Integer> windup() { return Codec.INT.fieldOf("windup").forGetter(AbstractMove::getWindup); }
		protected RecordCodecBuilder<M, Integer> duration() { return Codec.INT.fieldOf("duration").forGetter(AbstractMove::getDuration); }

		protected RecordCodecBuilder<M, Float> moveDistance() {
			return Codec.FLOAT.fieldOf("move_distance").forGetter(AbstractMove::getMoveDistance);
		}

		protected Products.P5<RecordCodecBuilder.Mu<M>, BaseMoveExtras, Integer, Integer, Integer, Float> baseDefault(RecordCodecBuilder.Instance<M> instance) {
			return instance.group(extras(), cooldown(), windup(), duration(), moveDistance());
		}

		protected App<RecordCodecBuilder.Mu<M>, M> baseDefault(RecordCodecBuilder.Instance<M> instance, Function4<Integer, Integer, Integer, Float, M> constructor) {
			return baseDefault(instance).apply(instance, applyExtras(constructor));
		}

		protected Function5<BaseMoveExtras, Integer, Integer, Integer, Float, M> applyExtras(Function4<Integer, Integer, Integer, Float, M> constructor) {
			return (extras, cooldown, windup, duration, moveDistance) -> extras.apply(constructor.apply(cooldown, windup, duration, moveDistance));
		}

		protected Function6<BaseMoveExtras, Integer, Integer, Integer, Float, Float, M> applyExtras(Function5<Integer, Integer, Integer, Float, Float, M> constructor) {
			return (extras, a, b, c, d, e) -> extras.apply(constructor.apply(a, b, c, d, e));
		}

		protected Function7<BaseMoveExtras, Integer, Integer, Integer, Float, Float, Float, M> applyExtras(Function6<Integer, Integer, Integer, Float, Float, Float, M> constructor) {
			return (extras, a, b, c, d, e, f) -> extras.apply(constructor.apply(a, b, c, d, e, f));
		}
	}
}

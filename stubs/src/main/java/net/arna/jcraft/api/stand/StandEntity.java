// Stand-in for JCraft's StandEntity.
package net.arna.jcraft.api.stand;

import org.joml.Vector3f;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.MoveMap;
import net.arna.jcraft.api.attack.MoveSet;
import net.arna.jcraft.api.attack.MoveSetManager;
import net.arna.jcraft.api.attack.StateContainer;
import net.arna.jcraft.api.attack.enums.MoveClass;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.arna.jcraft.common.util.StandAnimationState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class StandEntity<E extends StandEntity<E, S>, S extends Enum<S> & StandAnimationState<E>> extends Mob implements IAttacker<E, S> {
	protected final Vector3f[] auraColors = {new Vector3f(1f, 1f, 1f)};
	private final StandType standType;
	private LivingEntity user;
	private int skin;
	private AbstractMove<?, ? super E> currentMove;
	private MoveClass currentMoveClass;
	private int moveStun;

	protected StandEntity(StandType standType, Level level) {
		super(standType.getEntityType(), level);
		this.standType = standType;
		m_20242_(true);
	}

	public abstract E getThis();

	protected abstract S[] getStateValues();

	public abstract S getBlockState();

	public void playSummonAnimation() { }

	@Override
	public LivingEntity getBaseEntity() { return this; }
	public void setUser(LivingEntity user) { this.user = user; }
	public LivingEntity getUser() { return user; }
	public boolean hasUser() { return user != null; }

	public LivingEntity getUserOrThrow() {
		if (user == null) { throw new IllegalStateException("Stand has no user"); }
		return user;
	}

	public int getSkin() { return skin; }
	public void setSkin(int skin) { this.skin = skin; }
	public AbstractMove<?, ? super E> getCurrentMove() { return currentMove; }

	@SuppressWarnings("unchecked")
	public MoveSet<E, S> getMoveSet() { return (MoveSet<E, S>) MoveSetManager.get(standType.getId()); }

	public boolean initMove(MoveClass moveClass) {
		MoveMap.Entry<E, S> entry = getMoveSet().getMoveMap().get(moveClass);
		if (entry == null || currentMove != null || !hasUser()) { return false; }
		AbstractMove<?, ? super E> move = entry.getMove();
		S state = entry.getState();
		if (user.m_6144_() && move.getCrouchingVariant() != null) {
			move = move.getCrouchingVariant();
			state = entry.getCrouchingState();
		}
		if (!move.conditionsMet(getThis())) { return false; }
		startMove(move, state, moveClass);
		return true;
	}

	public boolean tryFollowUp(MoveClass pressed, MoveClass required) {
		if (pressed != required || currentMoveClass != required || currentMove == null || currentMove.getFollowup() == null) { return false; }
		startMove(currentMove.getFollowup(), getMoveSet().getMoveMap().get(required).getFollowupState(), required);
		return true;
	}

	@SuppressWarnings("unchecked")
	public void startMove(AbstractMove<?, ?> move, StateContainer<?> state) {
		S found = null;
		for (S value : getStateValues()) { found = value.name().equals(state.name()) ? value : found; }
		startMove((AbstractMove<?, ? super E>) move, found, currentMoveClass);
	}

	private void startMove(AbstractMove<?, ? super E> move, S state, MoveClass moveClass) {
		currentMove = move;
		currentMoveClass = moveClass;
		moveStun = move.getDuration();
		if (state != null) {
			state.playAnimation(getThis());
		} else {
			move.playAnimation(getThis());
		}
		move.onInitiate(getThis());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_9236_().m_5776_() || user == null) { return; }
		if (!user.m_6084_()) {
			m_146870_();
			return;
		}
		Vec3 forward = Vec3.m_82498_(0f, user.m_146908_());
		m_146884_(user.m_20182_().m_82549_(forward.m_82490_(currentMove == null ? -1 : currentMove.getMoveDistance())));
		m_146922_(user.m_146908_());
		m_146926_(user.m_146909_());
		AbstractMove<?, ? super E> move = currentMove;
		if (move == null) { return; }
		moveStun--;
		move.activeTick(getThis(), moveStun);
		if (currentMove == move && move.getDuration() - moveStun == Math.max(1, move.getWindup())) { move.perform(getThis(), user); }
		if (currentMove == move && moveStun <= 0) {
			currentMove = null;
			currentMoveClass = null;
		}
	}
}

// Stand-in for JCraft's MoveMap.
package net.arna.jcraft.api.attack;

import java.util.EnumMap;
import java.util.Map;

import net.arna.jcraft.api.attack.enums.MoveClass;
import net.arna.jcraft.api.attack.moves.AbstractMove;

public class MoveMap<A, S> {
	private final Map<MoveClass, Entry<A, S>> entries = new EnumMap<>(MoveClass.class);

	public Entry<A, S> register(MoveClass moveClass, AbstractMove<?, ? super A> move, S state) {
		Entry<A, S> entry = new Entry<>(move, state);
		entries.put(moveClass, entry);
		return entry;
	}

	public Entry<A, S> registerImmediate(MoveClass moveClass, AbstractMove<?, ? super A> move, S state) { return register(moveClass, move, state); }
	public Entry<A, S> get(MoveClass moveClass) { return entries.get(moveClass); }

	public static class Entry<A, S> {
		private final AbstractMove<?, ? super A> move;
		private final S state;
		private S crouchingState;
		private S followupState;

		Entry(AbstractMove<?, ? super A> move, S state) {
			this.move = move;
			this.state = state;
		}

		public Entry<A, S> withCrouchingVariant(S state) {
			crouchingState = state;
			return this;
		}

		public Entry<A, S> withFollowup(S state) {
			followupState = state;
			return this;
		}

		public AbstractMove<?, ? super A> getMove() { return move; }
		public S getState() { return state; }
		public S getCrouchingState() { return crouchingState; }
		public S getFollowupState() { return followupState; }
	}
}

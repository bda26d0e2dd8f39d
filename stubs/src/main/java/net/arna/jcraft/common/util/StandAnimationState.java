// Stand-in for JCraft's StandAnimationState.
package net.arna.jcraft.common.util;

public interface StandAnimationState<A> {
	void playAnimation(A attacker);
}

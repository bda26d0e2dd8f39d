// Stand-in for JCraft's BaseMoveExtras.
package net.arna.jcraft.common.attack.core.data;

import net.arna.jcraft.api.attack.moves.AbstractMove;

public record BaseMoveExtras(boolean hyperArmor) {
	public <M extends AbstractMove<M, ?>> M apply(M move) { return hyperArmor ? move.withHyperArmor() : move; }
}

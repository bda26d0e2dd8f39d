// Stand-in for JCraft's AttackMoveExtras.
package net.arna.jcraft.common.attack.core.data;

import net.arna.jcraft.api.attack.moves.AbstractSimpleAttack;

public record AttackMoveExtras(int blockStun) {
	public <M extends AbstractSimpleAttack<M, ?>> M apply(M move) { return move.withBlockStun(blockStun); }
}

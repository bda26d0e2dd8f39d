// Stand-in for JCraft's MoveSet.
package net.arna.jcraft.api.attack;

import java.util.function.Consumer;

public class MoveSet<A, S> {
	private final Consumer<MoveMap<A, S>> registrar;
	private MoveMap<A, S> moveMap;

	MoveSet(Consumer<MoveMap<A, S>> registrar) { this.registrar = registrar; }

	public MoveMap<A, S> getMoveMap() {
		if (moveMap == null) {
			moveMap = new MoveMap<>();
			registrar.accept(moveMap);
		}
		return moveMap;
	}
}

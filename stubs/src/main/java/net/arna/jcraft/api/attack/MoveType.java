// Stand-in for JCraft's MoveType.
package net.arna.jcraft.api.attack;

import com.mojang.serialization.Codec;

import net.arna.jcraft.api.attack.moves.AbstractMove;

public interface MoveType<M extends AbstractMove<M, ?>> {
	Codec<M> getCodec();
}

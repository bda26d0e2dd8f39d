/*
 * Defines a move whose only effect is calling startEnraged on the stand when it begins, gated on a
 * level check; perform hits nothing.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Starts enrage on the server when initiated.
 */
public final class StupidHairMove extends AbstractMove<StupidHairMove, CrazyDiamondEntity> {
    public StupidHairMove(int cooldown, int windup, int duration, float moveDistance) {
        super(cooldown, windup, duration, moveDistance);
    }

    @Override
    public void onInitiate(CrazyDiamondEntity attacker) {
        // The parent's initiation runs first, so enrage is added on top of the normal start rather
        // than replacing it.
        super.onInitiate(attacker);
        // startEnraged runs only when attacker.m_9236_().m_5776_() returns false.
        if (!attacker.m_9236_().m_5776_()) {
            attacker.startEnraged();
        }
    }

    @Override
    public @NotNull MoveType<StupidHairMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        // There is no hitbox here, so an empty immutable set is returned every time.
        return Set.of();
    }

    @Override
    protected @NotNull StupidHairMove getThis() {
        return this;
    }

    @Override
    public @NotNull StupidHairMove copy() {
        return copyExtras(new StupidHairMove(getCooldown(), getWindup(), getDuration(), getMoveDistance()));
    }

    public static class Type extends AbstractMove.Type<StupidHairMove> {
        public static final Type INSTANCE = new Type();

        @Override
        protected @NotNull App<RecordCodecBuilder.Mu<StupidHairMove>, StupidHairMove> buildCodec(RecordCodecBuilder.Instance<StupidHairMove> instance) {
            // baseDefault supplies the four base fields, matching the constructor's parameter
            // order.
            return baseDefault(instance, StupidHairMove::new);
        }
    }
}

/*
 * Defines a grab attack that runs the inherited grab and then hands one of the caught entities to
 * the Crazy Diamond stand through rememberBeatdownTarget. The constructor, copy and codec all
 * carry the same thirteen settings straight through to the parent. perform adds only a
 * target-picking step after the parent has resolved its hits, and it returns the parent's set
 * unchanged.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Comparator;
import java.util.Set;

import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.StateContainer;
import net.arna.jcraft.api.attack.moves.AbstractGrabAttack;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public final class CrazyBeatdownGrabMove extends AbstractGrabAttack<CrazyBeatdownGrabMove, CrazyDiamondEntity, CrazyDiamondEntity.State> {
    public CrazyBeatdownGrabMove(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset, AbstractMove<?, ? super CrazyDiamondEntity> hitMove, StateContainer<CrazyDiamondEntity.State> hitState, int grabDuration, double grabOffset) {
        super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset, hitMove, hitState, grabDuration, grabOffset);
    }

    @Override
    public @NotNull MoveType<CrazyBeatdownGrabMove> getMoveType() {
        // Every instance reports the one shared Type, and that Type's codec is what serializes
        // this move.
        return Type.INSTANCE;
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        // Only one member of this set is singled out below; the set itself is returned exactly as
        // the parent built it.
        Set<LivingEntity> results = super.perform(attacker, user);
        // Picks the entity with the smallest user.m_20280_ value. With an empty set, orElse yields
        // null and nothing is remembered.
        LivingEntity target = results.stream().min(Comparator.comparingDouble(user::m_20280_)).orElse(null);

        // Only a target passing m_6084_ is stored. One that fails is skipped outright, without
        // falling back to the next candidate in the set.
        if (target != null && target.m_6084_()) {
            attacker.rememberBeatdownTarget(target);
        }

        return results;
    }

    @Override
    protected @NotNull CrazyBeatdownGrabMove getThis() {
        return this;
    }

    @Override
    public @NotNull CrazyBeatdownGrabMove copy() {
        // Rebuilds the move from the thirteen getters in constructor order, and copyExtras is
        // applied to that new instance.
        return copyExtras(new CrazyBeatdownGrabMove(
                getCooldown(),
                getWindup(),
                getDuration(),
                getMoveDistance(),
                getDamage(),
                getStun(),
                getHitboxSize(),
                getKnockback(),
                getOffset(),
                getHitMove(),
                getHitState(),
                getGrabDuration(),
                getGrabOffset()));
    }

    public static class Type extends AbstractGrabAttack.Type<CrazyBeatdownGrabMove> {
        public static final Type INSTANCE = new Type();

        @Override
        protected @NotNull App<RecordCodecBuilder.Mu<CrazyBeatdownGrabMove>, CrazyBeatdownGrabMove> buildCodec(RecordCodecBuilder.Instance<CrazyBeatdownGrabMove> instance) {
            // grabFullDefault hands the lambda the thirteen fields in constructor order. If either
            // the constructor or this parameter list changes, the other must change with it or
            // values land in the wrong slots.
            return grabFullDefault(instance, (cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset,
                                      hitMove, hitState,
                                      grabDuration, grabOffset)
                    -> new CrazyBeatdownGrabMove(
                    cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset,
                    hitMove, hitState,
                    grabDuration, grabOffset));
        }
    }
}
